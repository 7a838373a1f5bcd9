/*
 * Callbacks for switching the sound icon by mute state and playing a holder's video.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.trendlip.adapter.VoteMediaDetailAdapter;

public interface VoteMediaListener {
    void showAndHideSoundIcon(boolean isMuted);
    void playVoteMediaVideo(VoteMediaDetailAdapter.MediaViewHolder voteMediaHolder);
}
