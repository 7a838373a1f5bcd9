/*
 * Holds a JsBridge and an event code. When run, it passes the bridge's activity and the code to
 * PersonalColorActivity.callOpenEventDetail, unchanged and with no null or empty check.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.personalcolor.PersonalColorActivity;

/**
 * 퍼스널컬러 웹페이지의 onEventDetail: 이벤트 상세를 연다.
 */
public class PersonalColorEventDetailRunnable implements Runnable {
    public final PersonalColorActivity.JsBridge bridge;
    public final String eventCode;

    public PersonalColorEventDetailRunnable(PersonalColorActivity.JsBridge bridge, String eventCode) {
        this.bridge = bridge;
        this.eventCode = eventCode;
    }

    @Override
    public void run() {
        PersonalColorActivity.callOpenEventDetail(bridge.activity, eventCode);
    }
}
