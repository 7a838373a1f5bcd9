/*
 * Loads the next page of product search results once the list reaches its end, using the
 * fragment's loading flag, current page and total page.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.ui.activity.search.fragments.SearchingProductFragment;

/**
 * 제품 검색결과 목록 끝까지 스크롤하면 다음 페이지를 불러온다.
 */
public class ProductScrollListener extends RecyclerView.OnScrollListener {
    public final SearchingProductFragment fragment;

    public ProductScrollListener(SearchingProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // canScrollVertically(1) is false only at the bottom, and the loading check stops repeated
        // scroll events from requesting again.
        if (SearchingProductFragment.isLoading(fragment) || recyclerView.canScrollVertically(1)) {
            return;
        }
        // Both are numeric strings, and parseInt throws on anything else. Example: page "2" of "3"
        // loads more, while "3" of "3" loads nothing.
        if (Integer.parseInt(SearchingProductFragment.getPageNo(fragment)) < Integer.parseInt(SearchingProductFragment.getTotalPage(fragment))) {
            // The flag is set first, so later scroll events return early until it is cleared.
            SearchingProductFragment.setLoading(fragment, true);
            SearchingProductFragment.loadProducts(fragment, true);
        }
    }
}
