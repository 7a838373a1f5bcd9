/*
 * Decides, when a hash-tag chip is touched, whether to remove or edit its tag. It compares the
 * release x position with the measured width of the chip text plus 8dp.
 */
package unnamed;

import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;

/**
 * 해시태그 칩 터치 : 닫기 아이콘이면 삭제, 글자면 수정
 */
public class FreeTalkTagTouchListener implements View.OnTouchListener {
    public final FreeTalkWriteActivity activity;

    public FreeTalkTagTouchListener(FreeTalkWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The cast expects this listener to be set only on TextView chips.
            TextView tv = (TextView) v;
            String text = tv.getText().toString();
            // If the text measures 100px and 8dp is 16px, a release at x=120 removes the tag and
            // one at x=110 edits it.
            Paint p = tv.getPaint();
            // 글자 끝에서 8dp 보다 오른쪽(닫기 아이콘)을 누르면 삭제, 아니면 수정
            if (event.getX() > p.measureText(text) + ConvertUtils.DpToPixel(activity.mContext, 8)) {
                activity.removeHashTag(text);
            } else {
                activity.showHashTagInput(text);
            }
        }
        // Returning true consumes every event, including DOWN, so the chip receives the whole
        // gesture and acts only on UP.
        return true;
    }
}
