/*
 * One click handler for two holder types. Each constructor sets only its own holder field, so
 * onClick tests mediaHolder for null to choose the branch. A brand media row toggles the content
 * area through the adapter's listener, and a thumbnail row reports its position to the talk list
 * listener.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.home.adapter.BrandMediaDetailAdapter;
import com.alvobex.colortailor.ui.activity.home.adapter.WeeklyReviewThumbnailAdapter;

/**
 * Media row clicks: a brand media page shows or hides the content area; a weekly review thumbnail
 * selects that thumbnail.
 */
public class MediaItemClickListener implements View.OnClickListener {
    public BrandMediaDetailAdapter.MediaViewHolder mediaHolder;
    public WeeklyReviewThumbnailAdapter.ThumbnailViewHolder thumbnailHolder;

    public MediaItemClickListener(BrandMediaDetailAdapter.MediaViewHolder holder) {
        this.mediaHolder = holder;
    }

    public MediaItemClickListener(WeeklyReviewThumbnailAdapter.ThumbnailViewHolder holder) {
        this.thumbnailHolder = holder;
    }

    @Override
    public void onClick(View v) {
        if (mediaHolder != null) {
            if (mediaHolder.adapter.mBrandMediaDetailListener != null) {
                mediaHolder.adapter.mBrandMediaDetailListener.showAndHideContentsArea();
            }
        } else if (thumbnailHolder.adapter.talkListThumbnailListener != null) {
            // getAdapterPosition is read at click time, so it reflects changes since binding. It
            // can be RecyclerView.NO_POSITION (-1) while a layout is pending.
            thumbnailHolder.adapter.talkListThumbnailListener.selectTalkThumbnail(thumbnailHolder.getAdapterPosition());
        }
    }
}
