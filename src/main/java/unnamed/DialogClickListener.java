/*
 * Dismisses the dialog it was built with on any click, with no other effect.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * 팝업의 확인 버튼: 팝업을 닫는다.
 */
public class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
