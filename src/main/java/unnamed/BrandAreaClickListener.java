package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.search.fragments.SearchingProductFragment;

/**
 * 검색결과 상단 브랜드 영역 클릭: 브랜드 상세로 이동 (영역 tag 에 브랜드 코드).
 */
public class BrandAreaClickListener implements View.OnClickListener {
    public final SearchingProductFragment fragment;

    public BrandAreaClickListener(SearchingProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SearchingProductFragment.showBrandDetail(fragment, String.valueOf(v.getTag()),
                SearchingProductFragment.getBrandName(fragment).getText().toString());
    }
}
