/*
 * Dialog key listener that returns false for every key, so the dialog's own key handling always
 * proceeds.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class DialogBackKeyListener implements DialogInterface.OnKeyListener {

    public final DialogOwner owner;

    public DialogBackKeyListener(DialogOwner owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }
}
