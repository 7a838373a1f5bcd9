package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;

/**
 * Focuses the reply field, puts the cursor at its end and shows the keyboard.
 */
public class FocusSoftInputRunnable implements Runnable {

    public final EventDetailReplyClickListener owner;

    public FocusSoftInputRunnable(EventDetailReplyClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        EventDetailSubActivity.getReplyEdit(owner.activity).requestFocus();
        EventDetailSubActivity.getReplyEdit(owner.activity).setSelection(EventDetailSubActivity.getReplyEdit(owner.activity).getText().length());
        // Focus is requested first because showSoftInput expects the view to hold focus.
        owner.activity.inputMethodManager.showSoftInput(EventDetailSubActivity.getReplyEdit(owner.activity), 0);
        EventDetailSubActivity.afterSoftInputShown(owner.activity);
    }
}
