/*
 * Forwards a thumbnail tap on the free-talk detail screen to the activity, which opens the media
 * detail for that position.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

public class FreeTalkThumbnailSelectListener implements ThumbnailSelectListener {
    public final FreeTalkDetailActivity activity;

    public FreeTalkThumbnailSelectListener(FreeTalkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void selectTalkThumbnail(int position) {
        activity.openMediaDetail(position);
    }
}
