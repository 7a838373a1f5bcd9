/*
 * ProductItemSelectListener that forwards each product selected in the image search result list to
 * ImageSearchResultFragment.dispatchOpenProductDetail, together with the fragment it was built
 * for.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.Product;

/**
 * 립컬러 결과 목록의 제품 선택: 제품 상세로 이동.
 */
public class ResultProductSelectListener implements ProductItemSelectListener {
    public final ImageSearchResultFragment fragment;

    public ResultProductSelectListener(ImageSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void selectedItem(Product entry) {
        ImageSearchResultFragment.dispatchOpenProductDetail(fragment, entry);
    }
}
