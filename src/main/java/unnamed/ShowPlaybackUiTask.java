/*
 * Runnable that builds a non-cancelable progress dialog on the fragment while it is encoding and
 * shows it. The dialog is kept in the fragment's ratingDialog field, so later runs reuse it.
 */
package unnamed;

import android.widget.TextView;
import androidx.appcompat.app.AppCompatDialog;
import com.alvobex.colortailor.R;

/**
 * 인코딩 진행률 창을 보여준다.
 */
public class ShowPlaybackUiTask implements Runnable {
    public final ShortClipEditFragment fragment;

    public ShowPlaybackUiTask(ShortClipEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // 인코딩이 시작되면 진행률 창을 띄운다.
        if (!fragment.encoding || fragment.getActivity() == null) {
            return;
        }
        // The dialog is built only once. Its text view carries the shortclip_progress_text id so
        // the percentage can be found by that id, and a tap on it goes to
        // EncodeCancelClickListener.
        if (fragment.ratingDialog == null) {
            fragment.ratingDialog = new AppCompatDialog(fragment.getActivity());
            fragment.ratingDialog.setCancelable(false);
            TextView progressText = new TextView(fragment.getActivity());
            progressText.setId(R.id.shortclip_progress_text);
            progressText.setPadding(48, 48, 48, 48);
            progressText.setText("0%");
            progressText.setOnClickListener(new EncodeCancelClickListener(fragment));
            fragment.ratingDialog.setContentView(progressText);
        }
        // This guard stops repeated runs from showing the same dialog twice.
        if (!fragment.ratingDialog.isShowing()) {
            fragment.ratingDialog.show();
        }
    }
}
