/*
 * Opens the media viewer for a tapped thumbnail of an evaluation row by asking the holder's bound
 * adapter for its list listener. Taps on a holder with no adapter, or when no listener is set, are
 * dropped. "R" is the article subtype used for evaluation rows, as in the list's detail click.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.list.adapter.BeautyTalkListAdapter;

/**
 * A thumbnail of an evaluation row opens the media screen at that position.
 */
public class BeautyTalkEvaluationThumbnailListener implements ThumbnailSelectListener {
    public final BeautyTalkListAdapter.EvaluationViewHolder holder;

    public BeautyTalkEvaluationThumbnailListener(BeautyTalkListAdapter.EvaluationViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void selectTalkThumbnail(int position) {
        BeautyTalkListAdapter adapter = (BeautyTalkListAdapter) holder.getBindingAdapter();
        if (adapter == null || adapter.mBeautyTalkListListener == null)
            return;
        adapter.mBeautyTalkListListener.showTalkMedia(holder.articleNo(), position, "R");
    }
}
