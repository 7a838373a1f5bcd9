/*
 * Handles a tap on a hashtag in the beauty-talk list. It passes the tag this listener was built
 * with to the adapter's list listener, inside one timing event under the adapter's onClick name.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.list.adapter.BeautyTalkListAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

// 해시태그 클릭

public class BeautyTalkListHashTagClickListener implements View.OnClickListener {
    public final BeautyTalkListAdapter adapter;
    public final String hashTag;

    public BeautyTalkListHashTagClickListener(BeautyTalkListAdapter adapter, String hashTag) {
        this.adapter = adapter;
        this.hashTag = hashTag;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/list/adapter/BeautyTalkListAdapter$1", "onClick");
        // There is no null check, so the adapter's mBeautyTalkListListener must be set before any
        // tag is tapped.
        adapter.mBeautyTalkListListener.selectedHashTag(hashTag);
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/list/adapter/BeautyTalkListAdapter$1", "onClick");
    }
}
