/*
 * On a tap of the hashtag area, asks the write activity to open its hashtag input, passing an
 * empty string.
 */
package unnamed;

import android.view.View;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;

/**
 * 해시태그 영역을 누르면 입력창을 연다.
 */
public class HashTagClickListener implements View.OnClickListener {
    public final BeautyTalkTipWriteActivity activity;

    public HashTagClickListener(BeautyTalkTipWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The empty argument is the only text passed here; this listener has no other source of
        // tag text.
        activity.openHashTagInput("");
    }
}
