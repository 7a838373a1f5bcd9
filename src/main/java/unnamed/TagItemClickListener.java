/*
 * Forwards a tone tag click to the adapter's tagClickListener. It passes the position fixed at
 * construction and the tag stored at that index in tagList, inside a monitoring start/end event
 * pair.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.home.adapter.ToneTagAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Passes a tone tag click to the adapter's listener with the tag at the bound position.
 */
public class TagItemClickListener implements View.OnClickListener {
    public final ToneTagAdapter adapter;
    public final int position;

    public TagItemClickListener(ToneTagAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/home/adapter/ToneTagAdapter$1", "onClick");
        // With no listener set, only the two monitoring events are recorded.
        if (adapter.tagClickListener != null) {
            adapter.tagClickListener.onItemClick(position, adapter.tagList.get(position), view);
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/adapter/ToneTagAdapter$1", "onClick");
    }
}
