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
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/common/gallery/adapter/GalleryListDataAdapter$1", "onClick");
        // clickListener is static, so all adapters share it. position is fixed when this listener
        // is created.
        GalleryListDataAdapter.clickListener.onItemClick(position, v);
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/common/gallery/adapter/GalleryListDataAdapter$1", "onClick");
    }
}
