/*
 * Remove button on one media thumbnail. It tells the adapter's callback which Media is being
 * removed, then deletes it at the position captured when the listener was made, then redraws the
 * whole list.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.Media;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.MediaAddThumbnailAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class MediaThumbnailRemoveListener implements View.OnClickListener {
    public final MediaAddThumbnailAdapter adapter;
    public final int position;

    public MediaThumbnailRemoveListener(MediaAddThumbnailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/write/adapter/MediaAddThumbnailAdapter$1",
                "onClick");
        Media item = adapter.items.get(position);
        // The callback runs before the removal, so the item is still in the list when the owner
        // reacts.
        adapter.callBack.onClick(item);
        adapter.items.remove(position);
        // A full refresh rebinds every row, because the positions after the removed index have
        // shifted.
        adapter.notifyDataSetChanged();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/write/adapter/MediaAddThumbnailAdapter$1",
                "onClick");
    }
}
