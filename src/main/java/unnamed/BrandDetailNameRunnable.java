/*
 * When run, casts the JS interface's context to BrandDetailActivity and opens product detail with
 * the stored brand name; that context must be a BrandDetailActivity, or the cast throws
 * ClassCastException.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.search.BrandDetailActivity;

public class BrandDetailNameRunnable implements Runnable {
	
	public final BrandDetailActivity.BrandJsInterface brandDetailTask;
	public final String brandName;
	
	public BrandDetailNameRunnable(BrandDetailActivity.BrandJsInterface brandDetailTask, String brandName) {
		this.brandDetailTask = brandDetailTask;
		this.brandName = brandName;
	}
	
	@Override
	public void run() {
		((BrandDetailActivity) brandDetailTask.context).openProductDetail(brandName);
	}
	
}
