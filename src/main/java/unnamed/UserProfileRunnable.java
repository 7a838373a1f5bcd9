/*
 * Defers one call, openUserProfile with the stored url on the bridge's activity, until whoever
 * receives this Runnable runs it.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;

/**
 * NoticeDetailWebBridge에서 받은 값으로 NoticeDetailActivity의 사용자 프로필을 연다.
 */
public class UserProfileRunnable implements Runnable {
    public final NoticeDetailActivity.NoticeDetailWebBridge bridge;
    public final String url;

    public UserProfileRunnable(NoticeDetailActivity.NoticeDetailWebBridge bridge, String url) {
        this.bridge = bridge;
        this.url = url;
    }

    @Override
    public void run() {
        // The activity is read through the bridge at run time, not at construction, so the bridge
        // must still hold it when this runs.
        bridge.activity.openUserProfile(url);
    }
}
