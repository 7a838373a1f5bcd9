/*
 * Runs later to put the notice screen's comment field into editing: it focuses the field, moves
 * the cursor to the end of the text, shows the soft keyboard and dims the background.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;

public class DelayedUpdateTask implements Runnable {

    public final NoticeCommentEditClickListener owner;

    public DelayedUpdateTask(NoticeCommentEditClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.etComment.requestFocus();
        owner.activity.etComment
                .setSelection(owner.activity.etComment.getText().length());
        owner.activity.inputMethodManager.showSoftInput(owner.activity.etComment, 0);
        owner.activity.showDimLayout();
    }
}
