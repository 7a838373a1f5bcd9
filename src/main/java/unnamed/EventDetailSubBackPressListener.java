/*
 * Hides the comment input of EventDetailSubActivity when the back key reaches the
 * EditTextBackPress field, so pressing back closes the input.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;
import com.alvobex.colortailor.utils.EditTextBackPress;

public class EventDetailSubBackPressListener implements EditTextBackPress.OnBackPressListener {
    public final EventDetailSubActivity activity;

    public EventDetailSubBackPressListener(EventDetailSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackPress() {
        activity.hideCommentInput();
    }
}
