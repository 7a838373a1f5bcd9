/*
 * Opens BrandDetailActivity for a clicked recommended brand, passing its code and name under
 * "intent_brand_code" and "intent_brand_name".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.module.network.gson.MainDataV4_Brand;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.home.adapter.MainBrandAdapter;
import com.alvobex.colortailor.ui.activity.search.BrandDetailActivity;

/**
 * 홈 컬러리스트 추천 브랜드 클릭 -> 브랜드 상세
 */
public class RecommendBrandItemClickListener implements MainBrandAdapter.BrandItemClickListener {
    public final HomeActivity activity;

    public RecommendBrandItemClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int pos, MainDataV4_Brand brand, View v) {
        // A null brand returns before any intent is built, so nothing opens.
        if (brand == null) return;
        Intent intent = new Intent(activity, BrandDetailActivity.class);
        // The extras are read from the brand as they are, so a null code or name is passed on as
        // null.
        intent.putExtra("intent_brand_code", brand.getBrandCode());
        intent.putExtra("intent_brand_name", brand.getBrandName());
        activity.startActivity(intent);
    }
}
