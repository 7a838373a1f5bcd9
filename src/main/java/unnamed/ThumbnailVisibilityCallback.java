/*
 * Handler callback that shows the holder's thumbnail when the message's what is 1 and hides it for
 * any other value. It always reports the message as handled.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import com.alvobex.colortailor.ui.activity.home.adapter.WeeklyHotlipContentsAdapter;

/**
 * 썸네일이 로드되면(1) 보이고, 실패하면(0) 감춘다.
 */
public class ThumbnailVisibilityCallback implements android.os.Handler.Callback {
    public final WeeklyHotlipContentsAdapter adapter;
    public final WeeklyHotlipContentsAdapter.TalkViewHolder holder;

    public ThumbnailVisibilityCallback(WeeklyHotlipContentsAdapter adapter, WeeklyHotlipContentsAdapter.TalkViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // GONE also removes the thumbnail's space from the row layout.
        holder.ivThumbnail.setVisibility(msg.what == 1 ? View.VISIBLE : View.GONE);
        return true;
    }
}
