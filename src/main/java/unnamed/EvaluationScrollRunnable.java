/*
 * A Runnable that smoothly scrolls the given ScrollView to a fixed vertical offset when it runs.
 */
package unnamed;

import android.widget.ScrollView;

import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;

public class EvaluationScrollRunnable implements Runnable {
    public final BeautyTalkEvaluationWriteActivity activity;
    public final ScrollView scrollView;
    public final int scrollY;
    public EvaluationScrollRunnable(BeautyTalkEvaluationWriteActivity activity, ScrollView scrollView, int scrollY) {
        this.activity = activity;
        this.scrollView = scrollView;
        this.scrollY = scrollY;
    }

    @Override
    public void run() {
        // The x offset stays 0, so only the vertical position captured at construction changes.
        scrollView.smoothScrollTo(0, scrollY);
    }
}
