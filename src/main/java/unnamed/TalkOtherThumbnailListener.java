/*
 * Routes a thumbnail selection in an evaluation row to the listener of the row's bound
 * TalkOtherEvaluationListAdapter, along with the row's article number.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.list.adapter.TalkOtherEvaluationListAdapter;

public class TalkOtherThumbnailListener implements ThumbnailSelectListener
{
    public final TalkOtherEvaluationListAdapter.EvaluationViewHolder owner;

    public TalkOtherThumbnailListener(TalkOtherEvaluationListAdapter.EvaluationViewHolder owner)
    {
        this.owner = owner;
    }

    @Override
    public void selectTalkThumbnail(int position)
    {
        // The adapter is looked up through getBindingAdapter on each call. When no listener is
        // set, the selection is ignored.
        if (((TalkOtherEvaluationListAdapter) owner.getBindingAdapter()).mOtherEvaluationListListener == null) { return; }

        ((TalkOtherEvaluationListAdapter) owner.getBindingAdapter()).mOtherEvaluationListListener.showTalkMedia(owner.getArticleNo(), position);
    }
}
