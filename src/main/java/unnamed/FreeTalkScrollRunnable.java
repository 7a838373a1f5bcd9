/*
 * A runnable that smoothly scrolls the given scroll view to the stored vertical offset when it
 * runs.
 */
package unnamed;

import android.widget.ScrollView;
import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;

/**
 * 스크롤뷰를 주어진 위치로 부드럽게 옮긴다.
 */
public class FreeTalkScrollRunnable implements Runnable {
    public final FreeTalkWriteActivity activity;
    public final ScrollView scrollView;
    public final int offset;

    public FreeTalkScrollRunnable(FreeTalkWriteActivity activity, ScrollView scrollView, int offset) {
        this.activity = activity;
        this.scrollView = scrollView;
        this.offset = offset;
    }

    @Override
    public void run() {
        // The x position stays 0, so only the vertical offset moves the view.
        scrollView.smoothScrollTo(0, offset);
    }
}
