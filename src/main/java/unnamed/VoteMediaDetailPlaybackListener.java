/*
 * Passes the adapter's media callbacks to the vote media detail screen: a holder whose video
 * should play goes to the activity's playVideo, and the sound icon is shown or hidden on request.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.trendlip.VoteMediaDetailActivity;
import com.alvobex.colortailor.ui.activity.trendlip.adapter.VoteMediaDetailAdapter;

public class VoteMediaDetailPlaybackListener implements VoteMediaListener {

    public final VoteMediaDetailActivity activity;

    public VoteMediaDetailPlaybackListener(VoteMediaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void playVoteMediaVideo(VoteMediaDetailAdapter.MediaViewHolder holder) {
        // The activity decides how the holder's video plays; this listener holds nothing but the
        // activity.
        activity.playVideo(holder);
    }

    @Override
    public void showAndHideSoundIcon(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden sound icon takes no layout space.
        activity.soundIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
