package unnamed;

import com.alvobex.colortailor.ui.activity.home.HomeActivity;

/**
 * 홈 첫 onResume 1초 뒤 이벤트 팝업을 요청한다.
 */
public class EventPopupRunnable implements Runnable {
    public final HomeActivity activity;

    public EventPopupRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HomeActivity.showEventPopup(activity);
    }
}
