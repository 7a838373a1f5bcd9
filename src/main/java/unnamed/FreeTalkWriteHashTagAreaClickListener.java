/*
 * Opens the hashtag input when the hashtag area is tapped. It resets the tag being edited, shows
 * and selects the input row, focuses the empty field, and requests the keyboard. It then scrolls
 * the hashtag icon into view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class FreeTalkWriteHashTagAreaClickListener implements View.OnClickListener {
    public final FreeTalkWriteActivity activity;

    public FreeTalkWriteHashTagAreaClickListener(FreeTalkWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$8", "onClick");
        // An empty hashTagInput tells the submit listener that the next tag is new and should be
        // appended, not swapped for an edited one.
        activity.hashTagInput = "";
        activity.hashTagInputLayout.setVisibility(View.VISIBLE);
        activity.hashTagArea.setSelected(true);

        activity.hashTagEdit.setText("");
        activity.hashTagEdit.requestFocus();

        // The InputMethodManager is fetched again and stored on the activity before showSoftInput
        // asks for the keyboard on the just-focused field.
        activity.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        activity.inputMethodManager.showSoftInput(activity.hashTagEdit, InputMethodManager.SHOW_IMPLICIT);

        // Scrolling to the hashtag icon keeps the opened input row visible above the keyboard.
        activity.scrollToView(activity.hashtagIcon, activity.scrollView, 0);
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$8", "onClick");
    }
}
