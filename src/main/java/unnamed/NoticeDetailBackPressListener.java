/*
 * Back-press callback from EditTextBackPress that asks the notice detail activity to hide its
 * comment layer. It makes no other call.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;
import com.alvobex.colortailor.utils.EditTextBackPress;

public class NoticeDetailBackPressListener implements EditTextBackPress.OnBackPressListener {
    public final NoticeDetailActivity activity;
    public NoticeDetailBackPressListener(NoticeDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onBackPress() {
        activity.hideCommentLayer();
    }
}
