package unnamed;

import com.alvobex.colortailor.ui.activity.personalcolor.PersonalColorActivity;

/**
 * 퍼스널컬러 웹페이지의 사진 진단(컬러카드 없이) 요청: 민감정보 동의를 확인한 뒤 진단을 시작한다.
 */
public class SkinPhotoRunnable implements Runnable {
    public final PersonalColorActivity.JsBridge bridge;

    public SkinPhotoRunnable(PersonalColorActivity.JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        PersonalColorActivity.callCheckPhotoTerms(bridge.activity, false);
    }
}
