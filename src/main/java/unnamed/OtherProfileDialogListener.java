/*
 * Acts on the two-item profile photo dialog on another user's profile screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;

public class OtherProfileDialogListener implements DialogInterface.OnClickListener {

    public final OtherProfileActivity activity;

    public OtherProfileDialogListener(OtherProfileActivity otherProfileActivity) {
        this.activity = otherProfileActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped item index: 0 checks gallery permission, 1 deletes the profile
        // photo, and any other index throws.
        switch (which) {
            case 0:
                this.activity.checkGalleryPermission();
                return;
            case 1:
                this.activity.deleteProfilePhoto();
                return;
            default:
                throw new RuntimeException("item unknown");
        }
    }
}
