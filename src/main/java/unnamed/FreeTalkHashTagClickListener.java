/*
 * Each hash tag in a free-talk list row gets one of these listeners. It holds that tag's text and
 * hands it to the adapter's list listener when tapped.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.list.adapter.FreeTalkListAdapter;

/**
 * A hash tag of a free-talk row opens the hash-tag search.
 */
public class FreeTalkHashTagClickListener implements View.OnClickListener {
    public final FreeTalkListAdapter adapter;
    public final String hashTag;

    public FreeTalkHashTagClickListener(FreeTalkListAdapter adapter, String hashTag) {
        this.adapter = adapter;
        this.hashTag = hashTag;
    }

    @Override
    public void onClick(View view) {
        adapter.mFreeTalkListListener.selectedHashTag(hashTag);
    }
}
