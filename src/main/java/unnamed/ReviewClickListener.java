/*
 * Each instance is tied to one adapter position. A click passes that position, the adapter's whole
 * list and the clicked view to the adapter's clickListener, or does nothing when none is set.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.product.adapter.RatingReviewAdapter;

/**
 * 평점 리뷰 미디어 썸네일 클릭 -> 어댑터 리스너에 위치와 목록 전달
 */
public class ReviewClickListener implements View.OnClickListener {
    public final RatingReviewAdapter adapter;
    public final int position;

    public ReviewClickListener(RatingReviewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            // adapter.list is read at click time, so the listener receives the list as it is then.
            adapter.clickListener.onItemClick(position, adapter.list, v);
        }
    }
}
