/*
 * Holds one row's position and KeywordItem, both captured when the listener is created. On click,
 * it passes them with the clicked view to adapter.clickListener.onItemClick, between IMQA start
 * and end events.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.KeywordItem;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.TalkSearchKeywordAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Forwards a keyword row click to the adapter's click listener.
 */
public class SearchKeywordClickListener implements View.OnClickListener {
	
	public final TalkSearchKeywordAdapter adapter;
	public final int position;
	public final KeywordItem keywordItem;
	
	public SearchKeywordClickListener(TalkSearchKeywordAdapter adapter, int position, KeywordItem keywordItem) {
		this.adapter = adapter;
		this.position = position;
		this.keywordItem = keywordItem;
	}
	
	@Override
	public void onClick(View v) {
		IMQAMpmAgent.getInstance()
				.startEvent("com/alvobex/colortailor/ui/activity/talk/write/adapter/TalkSearchKeywordAdapter$2",
						"onClick");
		// The adapter's clickListener is read at click time, so a listener set after this row was
		// bound is still used; when it is null, the click only records the IMQA events.
		if (adapter.clickListener != null)
			adapter.clickListener.onItemClick(position, keywordItem, v);
		IMQAMpmAgent.getInstance()
				.endEvent("com/alvobex/colortailor/ui/activity/talk/write/adapter/TalkSearchKeywordAdapter$2",
						"onClick");
	}
	
}
