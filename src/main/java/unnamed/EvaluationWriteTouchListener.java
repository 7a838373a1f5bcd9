/*
 * Touch listener that calls hideAllSoftKeyboard on the write activity for every touch event it
 * gets, down, move and up alike.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;

/**
 * 작성 영역을 터치하면 키보드와 해시태그 입력창을 닫는다. 터치는 소비하지 않는다.
 */
public class EvaluationWriteTouchListener implements View.OnTouchListener {
    public final BeautyTalkEvaluationWriteActivity activity;

    public EvaluationWriteTouchListener(BeautyTalkEvaluationWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideAllSoftKeyboard();
        // Returning false leaves the event unconsumed, so the touched view still scrolls or clicks
        // as usual.
        return false;
    }
}
