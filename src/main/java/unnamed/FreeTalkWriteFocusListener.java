package unnamed;

import android.view.View;
import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;

/**
 * 제목 / 본문 입력창 포커스
 */
public class FreeTalkWriteFocusListener implements View.OnFocusChangeListener {
    public final FreeTalkWriteActivity activity;

    public FreeTalkWriteFocusListener(FreeTalkWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 입력창에 포커스가 오면 해시태그 입력창을 닫고 그 입력창이 보이도록 스크롤한다.
        if (hasFocus) {
            activity.closeTagBox();
            activity.scrollToView(v, activity.scrollView, 0);
        }
    }
}
