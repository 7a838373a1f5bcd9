/*
 * Opens the comment input on the event detail screen. It focuses the field, puts the cursor after
 * the last character, shows the soft keyboard and then shows the comment view.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

public class EventDetailFocusRunnable implements Runnable {

    public final EventDetailCommentClickListener host;

    public EventDetailFocusRunnable(EventDetailCommentClickListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        this.host.activity.commentInput.requestFocus();
        // move cursor to end
        this.host.activity.commentInput.setSelection(this.host.activity.commentInput.getText().length());
        // Focus is requested first because the input method manager shows the keyboard for the
        // focused view; with a five-character comment the caret sits at index 5.
        this.host.activity.inputMethodManager.showSoftInput(this.host.activity.commentInput, 0);
        this.host.activity.showCommentView();
    }

}
