package unnamed;

import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

/**
 * A thumbnail of the tip opens its media at that position.
 */
public class ThumbnailSelectCallback implements ThumbnailSelectListener {
    public final BeautyTalkTipDetailActivity activity;

    public ThumbnailSelectCallback(BeautyTalkTipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void selectTalkThumbnail(int position) {
        activity.goPhotoDetail(position);
    }
}
