/*
 * Moves focus into the event-detail comment field, places the caret after its last character and
 * asks the input method to show the keyboard. It then opens the comment input area, all through
 * the activity held by the reply-click listener.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;

public class FocusSoftInputRunnable implements Runnable {

    public final EventDetailReplyClickListener owner;

    public FocusSoftInputRunnable(EventDetailReplyClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.commentEditText.requestFocus();
        // Putting the selection at the text length makes new typing append after any prefilled
        // text.
        owner.activity.commentEditText.setSelection(owner.activity.commentEditText.getText().length());
        owner.activity.inputMethodManager.showSoftInput(owner.activity.commentEditText, 0);
        owner.activity.showCommentInput();
    }
}
