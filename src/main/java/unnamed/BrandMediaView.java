/*
 * Callbacks a brand media screen implements: play the video for one adapter view holder, toggle
 * the contents area, and show or hide the sound icon.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.home.adapter.BrandMediaDetailAdapter;

public interface BrandMediaView {
    void playBrandMediaVideo(BrandMediaDetailAdapter.MediaViewHolder viewHolder);

    void showAndHideContentsArea();

    void showAndHideSoundIcon(boolean show);
}
