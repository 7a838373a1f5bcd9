package unnamed;

import com.alvobex.colortailor.ui.activity.web.NewSNSActivity;

/**
 * 페이지 로딩 완료 알림: 할 일 없음
 */
public class NewSNSRunnable implements Runnable {
    public final NewSNSActivity.LoadedBridge bridge;

    public NewSNSRunnable(NewSNSActivity.LoadedBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
    }
}
