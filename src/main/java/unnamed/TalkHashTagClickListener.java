/*
 * Click listener bound to one hashtag that passes that tag to the adapter's
 * mOtherEvaluationListListener.selectedHashTag. The call sits between IMQAMpmAgent start and end
 * events keyed by the same class string.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.list.adapter.TalkOtherEvaluationListAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TalkHashTagClickListener implements View.OnClickListener {
    public final TalkOtherEvaluationListAdapter adapter;
    public final String hashTag;

    public TalkHashTagClickListener(TalkOtherEvaluationListAdapter adapter, String hashTag) {
        this.adapter = adapter;
        this.hashTag = hashTag;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/list/adapter/TalkOtherEvaluationListAdapter$1", "onClick");
        // The adapter's listener field is read at click time, not at construction, so it must be
        // non-null when the click arrives, and a later replacement takes effect.
        adapter.mOtherEvaluationListListener.selectedHashTag(this.hashTag);
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/list/adapter/TalkOtherEvaluationListAdapter$1", "onClick");
    }
}
