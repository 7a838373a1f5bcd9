/*
 * Handles the choice made in MyActivity's profile photo dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.alvobex.colortailor.ui.activity.my.MyActivity;

public class MyProfilePhotoDialogListener implements DialogInterface.OnClickListener {
    public final MyActivity activity;

    public MyProfilePhotoDialogListener(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {

        // Item 0 checks storage permission and item 1 deletes the profile image. Any other index
        // throws, so a new dialog entry needs a new case here.
        switch (item) {
            case 0:
                activity.checkStoragePermission();
                break;
            case 1:
                activity.deleteProfileImage();
                break;
            default:
                throw new RuntimeException("item unknown");
        }
    }
}
