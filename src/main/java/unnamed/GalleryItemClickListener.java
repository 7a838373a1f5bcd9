/*
 * Click listener tied to one adapter position. It forwards that position and the clicked view to
 * the adapter's item listener, between a start and an end performance event.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.common.gallery.adapter.GalleryListDataAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class GalleryItemClickListener implements View.OnClickListener {

    public final GalleryListDataAdapter adapter;
    public final int position;

    public GalleryItemClickListener(GalleryListDataAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        // Both events use the same class and method keys so the agent can pair them. If
        // onItemClick throws, endEvent is not reached.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/common/gallery/adapter/GalleryListDataAdapter$1", "onClick");
        // position is fixed when this listener is created.
        adapter.clickListener.onItemClick(position, v);
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/common/gallery/adapter/GalleryListDataAdapter$1", "onClick");
    }
}
