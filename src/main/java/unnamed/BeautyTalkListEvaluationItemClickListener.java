/*
 * One click handler serves several views of an evaluation row. It reads the row's adapter position
 * and bound adapter, then dispatches on the view id to the adapter's list listener. Clicks are
 * dropped when the holder has no adapter, when no listener is set, or when the position is
 * RecyclerView.NO_POSITION.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.list.adapter.BeautyTalkListAdapter;

/**
 * Clicks on an evaluation row of the beauty-talk list: profile, product, body, like and scrap.
 */
public class BeautyTalkListEvaluationItemClickListener implements View.OnClickListener {
    public final BeautyTalkListAdapter.EvaluationViewHolder holder;

    public BeautyTalkListEvaluationItemClickListener(BeautyTalkListAdapter.EvaluationViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The position is read when the click happens, not when the row was bound, so the listener
        // gets the row's current index.
        int adapterPosition = holder.getAdapterPosition();
        BeautyTalkListAdapter adapter = (BeautyTalkListAdapter) holder.getBindingAdapter();
        if (adapter == null || adapter.mBeautyTalkListListener == null || RecyclerView.NO_POSITION == adapterPosition) {
            return;
        }
        // When ClickGuard returns false for this view within its 1000 ms window, the click ends
        // with no action.
        if (!ClickGuard.getInstance().isAvailableClick(view, 1000L)) {
            return;
        }
        // View ids not listed here fall through without any action.
        switch (view.getId()) {
            case R.id.clProfile:
                adapter.mBeautyTalkListListener.showProfile(adapterPosition);
                break;
            case R.id.clEvaluationProduct:
                adapter.mBeautyTalkListListener.showProductDetail(adapterPosition);
                break;
            case R.id.clEvaluation:
                adapter.mBeautyTalkListListener.showTalkDetail(adapterPosition, "R");
                break;
            case R.id.ivLike:
                adapter.mBeautyTalkListListener.selectedLike(adapterPosition);
                break;
            case R.id.ivScrap:
                adapter.mBeautyTalkListListener.selectedScrap(adapterPosition);
                break;
        }
    }
}
