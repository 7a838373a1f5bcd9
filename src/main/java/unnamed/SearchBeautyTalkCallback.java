/*
 * Retrofit callback for one page of beauty-talk search results, which writes paging state and list
 * data into SearchingBeautyTalkFragment fields. appendResults chooses between adding a further
 * page to the adapter and replacing the list; in the replace case, a null or empty list switches
 * to the no-result layout. Both callbacks clear the fragment's loading flag and hide the search
 * progress.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.BeautyTalkListV4Object;
import com.alvobex.colortailor.module.network.gson.Page;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;
import com.alvobex.colortailor.ui.activity.search.fragments.SearchingBeautyTalkFragment;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class SearchBeautyTalkCallback implements IResponseRetrofitCallBack {
	
	public final SearchingBeautyTalkFragment fragment;
	public final boolean appendResults;
	
	public SearchBeautyTalkCallback(SearchingBeautyTalkFragment fragment, boolean appendResults) {
		this.fragment = fragment;
		this.appendResults = appendResults;
	}
	
	@Override
	public void onFailure(Call call, Throwable t) {
		fragment.loading = false;
		if (fragment.getActivity() != null) {
			((SearchingActivity) fragment.getActivity()).searchProgressHide();
		}
	}
	
	@Override
	public void onResponse(Call call,
						   Response response) throws JSONException {
		if (response.isSuccessful() && response.body() != null) {
			final BeautyTalkListV4Object beautyTalkListV4Object = (BeautyTalkListV4Object) response.body();
			final Page page = beautyTalkListV4Object.getPage();
			// Paging values are copied from the server response before any list update, so a reply
			// with pageNo 2 and totalPage 5 leaves those numbers in the fragment even when its
			// list is empty.
			fragment.totalPage = page.getTotalPage();
			fragment.pageNo = page.getPageNo();
			fragment.pageSize = page.getPageSize();
			
			if (appendResults) {
				// Appending skips the empty check and the layout switch, and passes the data list
				// to addBeautyTalkList exactly as returned.
				fragment.adapter.addBeautyTalkList(beautyTalkListV4Object.getDataList());
			} else {
				if (beautyTalkListV4Object.getDataList() != null
						&& beautyTalkListV4Object.getDataList().size() > 0) {
					fragment.noResultLayout.setVisibility(View.GONE);
					fragment.beautyTalkArea.setVisibility(View.VISIBLE);
					fragment.adapter.setBeautyTalkList(beautyTalkListV4Object.getDataList());
				} else {
					fragment.beautyTalkArea.setVisibility(View.GONE);
					fragment.noResultLayout.setVisibility(View.VISIBLE);
				}
			}
		}
		// This also runs for unsuccessful responses, so loading is reset after any reply that
		// reaches this point; getActivity() is null once the fragment is detached, hence the
		// check.
		fragment.loading = false;
		if (fragment.getActivity() != null) {
			((SearchingActivity) fragment.getActivity()).searchProgressHide();
		}
	}
	
}
