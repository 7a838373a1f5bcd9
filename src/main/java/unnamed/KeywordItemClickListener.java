/*
 * Routes a tap in the autocomplete list: brand items open the brand detail screen with the brand's
 * code and name as extras, and other items run the activity's search with the item's keyword.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.module.network.gson.KeywordItem;
import com.alvobex.colortailor.ui.activity.search.BrandDetailActivity;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;
import com.alvobex.colortailor.ui.activity.search.adapter.SearchingKeywordAdapter;

/**
 * 자동완성 목록 클릭: 브랜드 항목은 브랜드 상세로, 키워드 항목은 그 키워드로 검색한다.
 */
public class KeywordItemClickListener implements SearchingKeywordAdapter.KeywordClickListener {
    public final SearchingActivity activity;

    public KeywordItemClickListener(SearchingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, KeywordItem item, View v, boolean isBrandItem) {
        // Both the flag and a non-null brand are needed; a brand-flagged item without brand data
        // falls back to a keyword search.
        if (isBrandItem && item.getBrand() != null) {
            Intent intent = new Intent(activity.mContext, BrandDetailActivity.class);
            intent.putExtra("intent_brand_code", item.getBrand().getBrandCode());
            intent.putExtra("intent_brand_name", item.getBrand().getBrandName());
            activity.startActivity(intent);
        } else {
            activity.search(item.getKeyword());
        }
    }
}
