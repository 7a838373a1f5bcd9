package unnamed;

import com.alvobex.colortailor.ui.activity.personalcolor.PersonalColorActivity;

/**
 * 퍼스널컬러 웹페이지의 onPopClose: 웹페이지가 자기 팝업을 닫았다는 알림. 앱에서 할 일은 없고 기록만 남긴다.
 */
public class PopCloseRunnable implements Runnable {
    public final PersonalColorActivity.JsBridge bridge;
    public final String popupType;
    public final String popupCode;

    public PopCloseRunnable(PersonalColorActivity.JsBridge bridge, String popupType, String popupCode) {
        this.bridge = bridge;
        this.popupType = popupType;
        this.popupCode = popupCode;
    }

    @Override
    public void run() {
        NetworkLog.d("PersonalColorActivity", "onPopClose " + popupType + " " + popupCode);
    }
}
