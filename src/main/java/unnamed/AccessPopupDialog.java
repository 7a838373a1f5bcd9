/*
 * Shows a notice dialog that cannot be cancelled and dims the background lightly. Its OK text view
 * calls a DialogClickListener that is built with this dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvobex.colortailor.R;

/**
 * <p><b>알림 dialog</b></p>
 *
 */
public class AccessPopupDialog extends Dialog {
    public TextView okButton;
    /**
     * Created when the object is built and read only in onCreate, so replacing it before onCreate
     * runs changes what the OK button does.
     */
    public View.OnClickListener okClickListener = new DialogClickListener(this);

    public AccessPopupDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.1f;
        getWindow().setAttributes(lpWindow);

        // Back-key dismissal is blocked, so closing the dialog is left to okClickListener.
        setCancelable(false);

        setContentView(R.layout.activity_access_popup);

        okButton = (TextView) findViewById(R.id.tvOk);
        okButton.setOnClickListener(okClickListener);
    }
}
