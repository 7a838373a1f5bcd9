/*
 * Writes one fixed encoding percentage into the progress text of the fragment's ratingDialog. For
 * example, a task built with 42 shows "42%".
 */
package unnamed;

import android.widget.TextView;
import com.alvobex.colortailor.R;

/**
 * 인코딩 진행률을 표시한다.
 */
public class ProgressUpdateTask implements Runnable {
    public final ShortClipEditFragment fragment;
    public final int progress;

    public ProgressUpdateTask(ShortClipEditFragment fragment, int progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public void run() {
        // The dialog may be null, or the view lookup may find nothing. In either case the task
        // does nothing instead of throwing.
        if (fragment.ratingDialog != null) {
            TextView progressText = fragment.ratingDialog.findViewById(R.id.shortclip_progress_text);
            if (progressText != null) {
                progressText.setText(progress + "%");
            }
        }
    }
}
