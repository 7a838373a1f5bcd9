/*
 * Runnable that, when run, smoothly scrolls the given ScrollView to the stored vertical offset,
 * with the horizontal target fixed at 0.
 */
package unnamed;

import android.widget.ScrollView;

import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;

public class ScrollToRunnable implements Runnable {
  public final BeautyTalkTipWriteActivity activity;

  public final ScrollView scrollView;

  public final int scrollY;

  public ScrollToRunnable(BeautyTalkTipWriteActivity activity, ScrollView scrollView, int scrollY) {
    this.activity = activity;
    this.scrollView = scrollView;
    this.scrollY = scrollY;
  }

  @Override
  public void run() {
    this.scrollView.smoothScrollTo(0, this.scrollY);
  }
}
