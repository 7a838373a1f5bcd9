/*
 * Click handler for the permission dialog on the tip write screen. When
 * AppUtils.checkReadWritePermission passes, it opens the image chooser with the activity's
 * maxMediaCount and mediaType, between IMQA start and end events.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TipWritePermissionClickListener implements View.OnClickListener {
	
	public final BeautyTalkTipWriteActivity tipWriteActivity;
	public final AlertDialog permissionDialog;
	
	public TipWritePermissionClickListener(BeautyTalkTipWriteActivity tipWriteActivity, AlertDialog permissionDialog) {
		this.tipWriteActivity = tipWriteActivity;
		this.permissionDialog = permissionDialog;
	}
	
	@Override
	public void onClick(View v) {
		IMQAMpmAgent.getInstance()
				.startEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkTipWriteActivity$20",
						"onClick");
		// Both arguments are read from the activity at click time, so changes made after the
		// dialog was built are used.
		if (AppUtils.checkReadWritePermission(tipWriteActivity, 500))
			tipWriteActivity.showImageChooser(tipWriteActivity.maxMediaCount, tipWriteActivity.mediaType);
		
		// The dialog is dismissed whether or not the permission check passed.
		permissionDialog.dismiss();
		IMQAMpmAgent.getInstance()
				.endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkTipWriteActivity$20",
						"onClick");
	}
	
}
