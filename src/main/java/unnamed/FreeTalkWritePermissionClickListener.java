/*
 * Click handler for the permission dialog on the free-talk write screen. When
 * AppUtils.checkReadWritePermission passes, it opens the gallery with the activity's
 * pendingMediaType, between IMQA start and end events.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class FreeTalkWritePermissionClickListener implements View.OnClickListener {
	
	public final FreeTalkWriteActivity freeTalkWriteActivity;
	public final AlertDialog permissionDialog;
	
	public FreeTalkWritePermissionClickListener(FreeTalkWriteActivity freeTalkWriteActivity, AlertDialog permissionDialog) {
		this.freeTalkWriteActivity = freeTalkWriteActivity;
		this.permissionDialog = permissionDialog;
	}
	
	@Override
	public void onClick(View v) {
		IMQAMpmAgent.getInstance()
				.startEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$25", "onClick");
		// If the check fails, nothing opens from this click; dismiss below runs either way, and
		// pendingMediaType is read at click time rather than when the listener is built.
		if (AppUtils.checkReadWritePermission(freeTalkWriteActivity,
				500))
			freeTalkWriteActivity.openGallery(1, freeTalkWriteActivity.pendingMediaType);
		permissionDialog.dismiss();
		IMQAMpmAgent.getInstance()
				.endEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$25", "onClick");
	}
	
}
