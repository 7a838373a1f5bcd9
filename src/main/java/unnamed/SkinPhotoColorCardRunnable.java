package unnamed;

import com.alvobex.colortailor.ui.activity.personalcolor.PersonalColorActivity;

/**
 * 퍼스널컬러 웹페이지의 컬러카드를 든 사진 진단 요청: 민감정보 동의를 확인한 뒤 진단을 시작한다.
 */
public class SkinPhotoColorCardRunnable implements Runnable {
    public final PersonalColorActivity.JsBridge bridge;

    public SkinPhotoColorCardRunnable(PersonalColorActivity.JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        PersonalColorActivity.callCheckPhotoTerms(bridge.activity, true);
    }
}
