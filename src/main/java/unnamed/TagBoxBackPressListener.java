/*
 * Handles a back press in the tag input field. It closes the tag box only when the hashtag input
 * area is visible or invisible, so a back press with the area already gone does nothing.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;
import com.alvobex.colortailor.utils.EditTextBackPress;

public class TagBoxBackPressListener implements EditTextBackPress.OnBackPressListener {
    public final BeautyTalkTipWriteActivity activity;

    public TagBoxBackPressListener(BeautyTalkTipWriteActivity beautyTalkTipWriteActivity) {
        this.activity = beautyTalkTipWriteActivity;
    }

    public void onBackPress() {
        // 8 is View.GONE
        if (8 != this.activity.hashTagInputArea.getVisibility()) {
            this.activity.closeTagBox();
        }
    }
}
