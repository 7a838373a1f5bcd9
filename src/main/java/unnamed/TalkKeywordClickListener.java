package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.KeywordItem;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.TalkSearchKeywordAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TalkKeywordClickListener implements View.OnClickListener {
    public final TalkSearchKeywordAdapter adapter;
    public final int position;
    public final KeywordItem item;

    public TalkKeywordClickListener(TalkSearchKeywordAdapter talkSearchKeywordAdapter, int position, KeywordItem keywordItem) {
        this.adapter = talkSearchKeywordAdapter;
        this.position = position;
        this.item = keywordItem;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/adapter/TalkSearchKeywordAdapter$1", "onClick");
        // Skips the adapter's listener when it is unset, but endEvent still runs so start and end
        // stay paired; position and item are the values captured when this listener was built.
        if (this.adapter.clickListener != null) {
            this.adapter.clickListener.onItemClick(this.position, this.item, view);
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/adapter/TalkSearchKeywordAdapter$1", "onClick");
    }
}
