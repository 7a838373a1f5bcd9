/*
 * When run, asks the personal color activity to open the pouch matching screen for the user number
 * captured at construction, using the bridge's activity.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.personalcolor.PersonalColorActivity;

/**
 * 퍼스널컬러 웹페이지의 onPouchMatching: 파우치 매칭 웹화면을 연다.
 */
public class PouchMatchingRunnable implements Runnable {
    public final PersonalColorActivity.JsBridge bridge;
    public final String userNo;

    public PouchMatchingRunnable(PersonalColorActivity.JsBridge bridge, String userNo) {
        this.bridge = bridge;
        this.userNo = userNo;
    }

    @Override
    public void run() {
        PersonalColorActivity.callOpenPouchMatching(bridge.activity, userNo);
    }
}
