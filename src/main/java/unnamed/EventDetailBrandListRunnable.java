/*
 * Runnable that opens BrandListWebActivity from the activity reached through the WebBridge it was
 * built with, so the start happens on whatever thread runs it.
 */
package unnamed;

import android.content.Intent;
import com.alvobex.colortailor.ui.activity.web.BrandListWebActivity;
import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

/**
 * 브랜드 목록 페이지 연결
 */
public class EventDetailBrandListRunnable implements Runnable {
    public final EventDetailActivity.WebBridge bridge;

    public EventDetailBrandListRunnable(EventDetailActivity.WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.activity.startActivity(new Intent(bridge.activity, BrandListWebActivity.class));
    }
}
