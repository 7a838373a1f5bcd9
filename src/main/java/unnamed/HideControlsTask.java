/*
 * Dismisses the fragment's ratingDialog when it exists and is showing.
 */
package unnamed;



/**
 * 인코딩 진행률 창을 닫는다.
 */
public class HideControlsTask implements Runnable {
    public final ShortClipEditFragment fragment;

    public HideControlsTask(ShortClipEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The null check covers a dialog never created, and isShowing skips one already closed.
        if (fragment.ratingDialog != null && fragment.ratingDialog.isShowing()) {
            fragment.ratingDialog.dismiss();
        }
    }
}
