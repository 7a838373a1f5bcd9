package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

public class EventDetailFocusRunnable implements Runnable {

    public final EventDetailCommentClickListener host;

    public EventDetailFocusRunnable(EventDetailCommentClickListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Focus has to come first, since showSoftInput opens the keyboard only for the focused
        // view. The comment view is shown last.
        EventDetailActivity.getCommentInput(this.host.activity).requestFocus();
        // move cursor to end
        EventDetailActivity.getCommentInput(this.host.activity).setSelection(EventDetailActivity.getCommentInput(this.host.activity).getText().length());
        this.host.activity.inputMethodManager.showSoftInput(EventDetailActivity.getCommentInput(this.host.activity), 0);
        EventDetailActivity.showCommentViewStatic(this.host.activity);
    }

}
