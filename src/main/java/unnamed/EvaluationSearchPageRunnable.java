/*
 * Runnable that moves the searched product adapter to the page after pageIndex and then asks the
 * activity to load more results.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.write.EvaluationSearchProductActivity;

/**
 * EvaluationSearchProductActivity — loads the page after the given one.
 */
public class EvaluationSearchPageRunnable implements Runnable {

    public final EvaluationSearchController controller;
    public final int pageIndex;

    public EvaluationSearchPageRunnable(EvaluationSearchController controller, int pageIndex) {
        this.controller = controller;
        this.pageIndex = pageIndex;
    }

    @Override
    public void run() {
        // The page number is set before loadMoreProductSearch runs; with pageIndex 2 the adapter
        // is set to page 3.
        controller.activity.searchedProductAdapter.setPageNo(pageIndex + 1);

        // 다음 페이지 조회
        controller.activity.loadMoreProductSearch();
    }
}
