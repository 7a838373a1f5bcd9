/*
 * Handles a tap on an artist hashtag by opening SearchingActivity in hashtag-search mode with the
 * tapped name as the keyword, then finishing the current screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.ui.activity.list.adapter.ArtistColorListAdapter;
import com.alvobex.colortailor.ui.activity.list.adapter.ArtistColorTagAdapter;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;

public class ArtistTagClickListener implements ArtistColorTagAdapter.OnTagItemClickListener {
    public final ArtistColorListAdapter adapter;
    public ArtistTagClickListener(ArtistColorListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * adapter.mContext must be an Activity; the cast runs after startActivity, so a failed cast
     * still leaves the search screen started.
     */
    @Override public void onItemClick(int position, String hashtagName, View v) {
        Intent intent = new Intent(adapter.mContext, SearchingActivity.class);
        intent.putExtra("intent_searching_in_hashtag", true);
        intent.putExtra("intent_searching_keyword", hashtagName);
        adapter.mContext.startActivity(intent);
        ((Activity)adapter.mContext).finish();
    }
}
