/*
 * On a tap of the hashtag area, opens the evaluation activity's hashtag input with an empty
 * string.
 */
package unnamed;

import android.view.View;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;

/**
 * 해시태그 영역을 누르면 입력창을 연다.
 */
public class HashtagAreaClickListener implements View.OnClickListener {
    public final BeautyTalkEvaluationWriteActivity activity;

    public HashtagAreaClickListener(BeautyTalkEvaluationWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty argument, unlike HashtagTouchListener, which passes an existing chip's text to
        // open it for editing.
        activity.showHashtagInput("");
    }
}
