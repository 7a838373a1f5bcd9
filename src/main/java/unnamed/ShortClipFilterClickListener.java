/*
 * Handles a click on one filter item of a ShortClipFilterLayout: it reads the item's position from
 * the view tag, marks that item selected, and then forwards the position to the layout's item
 * click listener.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ShortClipFilterClickListener implements View.OnClickListener {
    public final ShortClipFilterLayout layout;

    public ShortClipFilterClickListener(ShortClipFilterLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/common/shortclip/ShortClipFilterLayout$1", "onClick");
        // The tag must hold an Integer; a missing tag fails on unboxing.
        int position = (Integer) v.getTag(R.id.shortclip_filter_title);

        layout.setItemSelectedAt(position, v);
        layout.onItemClickListener.onClick(position);
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/common/shortclip/ShortClipFilterLayout$1", "onClick");
    }
}
