/*
 * Delayed task that focuses the cast detail's comment field, moves the cursor to the end of its
 * text, shows the soft keyboard and then shows the dim layer.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;

public class CastCommentDelayedRunnable implements Runnable {
    public final CastCommentDialogListener holder;

    public CastCommentDelayedRunnable(CastCommentDialogListener holder) {
        this.holder = holder;
    }

    @Override 
    public void run() {
        holder.activity.commentEditText.requestFocus();
        // Setting the selection at the text length puts the cursor after any mention or draft
        // already in the field.
        holder.activity.commentEditText.setSelection(holder.activity.commentEditText.getText().length());
        holder.activity.inputMethodManager.showSoftInput(holder.activity.commentEditText, 0);
        holder.activity.showDimLayout();
    }
}
