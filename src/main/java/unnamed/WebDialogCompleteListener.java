/*
 * Relays a web dialog's completion, with its result bundle and any error, to the static
 * handleDialogComplete of the stored WebDialogHost.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.internal.WebDialog;

public class WebDialogCompleteListener implements WebDialog.c {
    public final WebDialogHost host;

    public WebDialogCompleteListener(WebDialogHost host) {
        this.host = host;
    }

    @Override
    public void onComplete(Bundle bundle, ErrorReportException facebookException) {
        WebDialogHost.handleDialogComplete(this.host, bundle, facebookException);
    }
}
