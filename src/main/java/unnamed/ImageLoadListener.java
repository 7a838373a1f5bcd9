/*
 * Reports each thumbnail outcome to the handler as an empty message, so the reaction runs on the
 * handler's own thread, whichever thread the load callback came from.
 */
package unnamed;

import android.os.Handler;

import com.alvobex.colortailor.ui.activity.home.adapter.WeeklyHotlipContentsAdapter;

/**
 * 썸네일 로드 결과를 handler 로 알린다: 성공 1, 실패 0.
 */
public class ImageLoadListener {
    public final WeeklyHotlipContentsAdapter adapter;
    public final Handler handler;

    public ImageLoadListener(WeeklyHotlipContentsAdapter adapter, Handler handler) {
        this.adapter = adapter;
        this.handler = handler;
    }

    public void onImageLoaded(boolean success) {
        handler.sendEmptyMessage(success ? 1 : 0);
    }
}
