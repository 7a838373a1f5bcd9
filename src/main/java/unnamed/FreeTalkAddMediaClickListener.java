/*
 * Handles the add-media click on the free talk write screen, between a matching start and end
 * performance event. It hides the keyboard and clears edit focus. It then works out how many media
 * slots are left under a limit of 10. If none are left it shows a limit alert. Otherwise it marks
 * the pending type as a basic image and opens the image picker dialog.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class FreeTalkAddMediaClickListener implements View.OnClickListener {
    public final FreeTalkWriteActivity activity;

    public FreeTalkAddMediaClickListener(FreeTalkWriteActivity freeTalkWriteActivity) {
        this.activity = freeTalkWriteActivity;
    }

    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$15", "onClick");
        this.activity.hideAllSoftKeyboard();
        this.activity.clearEditFocus();
        int currentMediaCount = this.activity.thumbnailAdapter.getItemCount();
        // The result is stored on the activity rather than in a local. Example: 7 thumbnails leave
        // 3 slots. Ten or more thumbnails give 0 or less, which leads to the alert.
        this.activity.maxMediaCount = 10 - currentMediaCount;
        if (this.activity.maxMediaCount <= 0) {
            GlobalApplication.getInstance().showAlert(this.activity.mContext, this.activity.getString(R.string.talk_media_add_maximum_title), this.activity.getString(R.string.talk_media_add_maximum_desc));
        } else {
            // Set before the picker dialog is shown.
            this.activity.pendingMediaType = AppConstants.BASIC_IMAGE;
            this.activity.showPickImageDialog();
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$15", "onClick");
    }
}
