/*
 * Click handler for the dialog builder's positive button: it runs the stored positive listener, if
 * one is set, then dismisses the dialog, with monitoring start and end events around the work.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CustomDialogButtonClickListener implements View.OnClickListener {
    public final CustomDialogBuilder builder;
    public final androidx.appcompat.app.AlertDialog.Builder params;

    public CustomDialogButtonClickListener(CustomDialogBuilder builder, androidx.appcompat.app.AlertDialog.Builder params) {
        this.builder = builder;
        this.params = params;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/common/dialog/CustomDialogBuilder$2", "onClick");
        DialogInterface.OnClickListener onClickListener = params.positiveListener;
        if (onClickListener != null) {
            // -1 is DialogInterface.BUTTON_POSITIVE, so the listener sees an ordinary
            // positive-button click on the builder's dialog.
            onClickListener.onClick(CustomDialogBuilder.getDialog(builder), -1);
        }
        // Dismissal happens whether or not a listener was set.
        CustomDialogBuilder.dismissDialog(builder);

        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/common/dialog/CustomDialogBuilder$2", "onClick");
    }
}
