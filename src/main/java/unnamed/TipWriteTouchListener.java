/*
 * Touch handler for a hashtag text view in the tip writing screen. On finger up it splits the view
 * into the text and a strip beyond it, measured with the view's own paint. A touch past that point
 * removes the tag, and any other touch opens the tag for editing.
 */
package unnamed;

import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TipWriteTouchListener implements View.OnTouchListener {
    public final BeautyTalkTipWriteActivity activity;
    public TipWriteTouchListener(BeautyTalkTipWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkTipWriteActivity$12", "onTouch");
        // Only the lift is acted on, but the method returns true for every action, so all touches
        // on the view are consumed.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float touch = event.getX();
            TextView tv = (TextView) v;
            String text = tv.getText().toString();
            Paint p = tv.getPaint();
            float txtW = p.measureText(text);
            // A touch more than 8dp past the end of the text counts as a touch on the trailing icon
            if (touch > txtW + ConvertUtils.DpToPixel(this.activity.mContext, 8)) {
                this.activity.removeHashTag(tv.getText().toString());
            } else {
                this.activity.openHashTagInput(tv.getText().toString());
            }

        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkTipWriteActivity$12", "onTouch");
        return true;
    }
}
