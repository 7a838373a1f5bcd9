/*
 * Runs after a video encoding failure. It closes the progress dialog if it is showing, clears the
 * fragment's encoding and busy flags so new work can start, and shows a failure toast.
 */
package unnamed;

import android.widget.Toast;

/**
 * 인코딩 실패 : 진행률 창을 닫고 알린다.
 */
public class DismissProgressTask implements Runnable {
    public final ShortClipEditFragment fragment;

    public DismissProgressTask(ShortClipEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.ratingDialog != null && fragment.ratingDialog.isShowing()) {
            fragment.ratingDialog.dismiss();
        }
        fragment.encoding = false;
        fragment.busy = false;
        Toast.makeText(fragment.getActivity(), "동영상 처리에 실패했습니다.", Toast.LENGTH_SHORT).show();
    }
}
