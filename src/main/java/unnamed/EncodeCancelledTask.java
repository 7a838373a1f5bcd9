/*
 * Runnable for after encoding is cancelled: closes the fragment's ratingDialog, clears its
 * cancelled and busy flags and shows a short toast.
 */
package unnamed;

import android.widget.Toast;

/**
 * 인코딩 취소 완료 : 진행률 창을 닫고 알린다.
 */
public class EncodeCancelledTask implements Runnable {
    public final ShortClipEditFragment fragment;

    public EncodeCancelledTask(ShortClipEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The checks let this run when the dialog was never created or is already closed.
        if (fragment.ratingDialog != null && fragment.ratingDialog.isShowing()) {
            fragment.ratingDialog.dismiss();
        }
        fragment.cancelled = false;
        fragment.busy = false;
        Toast.makeText(fragment.getActivity(), "작업이 취소되었습니다.", Toast.LENGTH_SHORT).show();
    }
}
