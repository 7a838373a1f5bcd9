/*
 * Back-press hook for a custom edit text on the event detail screen: a back press while typing
 * hides the activity's comment view.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;
import com.alvobex.colortailor.utils.EditTextBackPress;

public class EventDetailBackPressListener implements EditTextBackPress.OnBackPressListener {
    public final EventDetailActivity activity;

    public EventDetailBackPressListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackPress() {
        activity.hideCommentView();
    }
}
