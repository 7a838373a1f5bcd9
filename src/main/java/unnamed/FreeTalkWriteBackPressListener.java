/*
 * Back-press callback for the free-talk write screen that closes the tag box through the activity
 * while the hashtag input layout is showing.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;
import com.alvobex.colortailor.utils.EditTextBackPress;

public class FreeTalkWriteBackPressListener implements EditTextBackPress.BackPressCallback {
    public final FreeTalkWriteActivity activity;

    public FreeTalkWriteBackPressListener(FreeTalkWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackPress() {
        // Comparing against GONE means both VISIBLE and INVISIBLE trigger closeTagBox; when GONE,
        // the press does nothing here.
        if (View.GONE != activity.hashTagInputLayout.getVisibility()) {
            activity.closeTagBox();
        }
    }
}
