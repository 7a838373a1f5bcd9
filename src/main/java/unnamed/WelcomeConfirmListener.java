package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;

/**
 * The confirm button closes the dialog.
 */
public class WelcomeConfirmListener implements View.OnClickListener {
    public final GlobalApplication application;
    public final AlertDialog dialog;

    public WelcomeConfirmListener(GlobalApplication application, AlertDialog dialog) {
        this.application = application;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
