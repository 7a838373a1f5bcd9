// Stand-in for the Naver login SDK's progress dialog manager.
package com.nhn.android.naverlogin.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class OAuthLoginDialogMng {
    private ProgressDialog dialog;

    public void showProgressDlg(Context context, String message, DialogInterface.OnCancelListener cancelListener) {
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
    }

    public boolean hideProgressDlg() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
