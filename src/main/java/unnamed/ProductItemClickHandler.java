/*
 * Connects the product selection callback to the search fragment: the selected entry is passed
 * unchanged to the fragment's product detail routine.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.ui.activity.search.fragments.SearchingProductFragment;

/**
 * 제품 검색결과 항목 선택: 제품 상세로 이동.
 */
public class ProductItemClickHandler implements ProductItemSelectListener {
    public final SearchingProductFragment fragment;

    public ProductItemClickHandler(SearchingProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void selectedItem(Product entry) {
        SearchingProductFragment.showProductDetail(fragment, entry);
    }
}
