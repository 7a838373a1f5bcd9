/*
 * Loads the next page of searched products when the list asks for more, by posting an
 * EvaluationSearchPageRunnable with the current page number.
 */
package unnamed;

import android.os.Handler;

import com.alvobex.colortailor.ui.activity.talk.write.EvaluationSearchProductActivity;

public class EvaluationSearchController implements LoadMoreListener {

    public final EvaluationSearchProductActivity activity;

    public EvaluationSearchController(EvaluationSearchProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        int loadedItemCnt = activity.searchedProductAdapter.getItemCount();
        int totalPage = activity.searchedProductAdapter.getTotalPage();
        int pageNo = activity.searchedProductAdapter.getPageNo();
        // A fetch is scheduled only with at least 10 items, a page below the total and the adapter
        // not marked loaded. For example, 20 items on page 2 of 3 schedules one, while 8 items or
        // page 3 of 3 do nothing.
        if (loadedItemCnt >= 10 && pageNo < totalPage
                && !activity.searchedProductAdapter.getLoaded()) {
            // new Handler() binds to the calling thread's Looper, and the runnable runs there 500
            // ms later.
            Handler handler = new Handler();
            handler.postDelayed(new EvaluationSearchPageRunnable(this, pageNo), 500);
        }
    }
}
