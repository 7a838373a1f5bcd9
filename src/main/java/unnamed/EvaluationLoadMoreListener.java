package unnamed;

import android.os.Handler;

import com.alvobex.colortailor.ui.activity.talk.write.EvaluationSearchProductActivity;

public class EvaluationLoadMoreListener implements LoadMoreListener {

    public final EvaluationSearchProductActivity activity;

    public EvaluationLoadMoreListener(EvaluationSearchProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        int loadedItemCnt = EvaluationSearchProductActivity.getSearchedProductAdapter(activity).getItemCount();
        int totalPage = EvaluationSearchProductActivity.getSearchedProductAdapter(activity).getTotalPage();
        int pageNo = EvaluationSearchProductActivity.getSearchedProductAdapter(activity).getPageNo();
        // Another page is requested only when at least 10 items are loaded, pages remain, and the
        // adapter is not already loaded. It runs 500 ms later on this thread's Looper.
        if (loadedItemCnt >= 10 && pageNo < totalPage
                && !EvaluationSearchProductActivity.getSearchedProductAdapter(activity).getLoaded()) {
            Handler handler = new Handler();
            handler.postDelayed(new SearchProductLoadMoreTask(this, pageNo), 500);
        }
    }
}
