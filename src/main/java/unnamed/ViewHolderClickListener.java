/*
 * Routes a click on one part of an evaluation row to the adapter's listener, choosing the call by
 * the clicked view's id and passing the row's adapter position at the moment of the click.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.list.adapter.TalkOtherEvaluationListAdapter;

/**
 * Clicks on an other-evaluation row: profile, product, body, scrap and like.
 */
public class ViewHolderClickListener implements View.OnClickListener {
    public final TalkOtherEvaluationListAdapter.EvaluationViewHolder holder;

    public ViewHolderClickListener(TalkOtherEvaluationListAdapter.EvaluationViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Read at click time rather than at bind time, so it follows rows that moved since
        // binding.
        int position = holder.getAdapterPosition();
        TalkOtherEvaluationListAdapter adapter = (TalkOtherEvaluationListAdapter) holder.getBindingAdapter();
        // Nothing happens while the holder is detached from an adapter, when no listener is set,
        // or when the row has no position, such as during its removal.
        if (adapter == null || adapter.mOtherEvaluationListListener == null || RecyclerView.NO_POSITION == position) {
            return;
        }
        // Ids other than these five match no case and do nothing.
        switch (view.getId()) {
            case R.id.clProfile:
                adapter.mOtherEvaluationListListener.showProfile(position);
                break;
            case R.id.clEvaluationProduct:
                adapter.mOtherEvaluationListListener.showProductDetail(position);
                break;
            case R.id.clEvaluation:
                adapter.mOtherEvaluationListListener.showTalkDetail(position);
                break;
            case R.id.ivScrap:
                adapter.mOtherEvaluationListListener.selectedScrap(position);
                break;
            case R.id.ivLike:
                adapter.mOtherEvaluationListListener.selectedLike(position);
                break;
        }
    }
}
