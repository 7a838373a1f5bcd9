/*
 * Changes the underline tint of the activity's nickname field on focus change. It ignores the view
 * argument and always tints nickNameEdit, so attaching it to another field still recolors the
 * nickname box.
 */
package unnamed;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.login.JoinActivity;

/**
 * 회원가입 닉네임 입력란의 포커스 리스너. 포커스가 있으면 검은색(#000000), 없으면 회색(#cccccc) 밑줄.
 */
public class JoinNickNameFocusListener implements View.OnFocusChangeListener {
    public final JoinActivity activity;

    public JoinNickNameFocusListener(JoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        if (!focused) {
            // Both tints are color state lists looked up from resources through the application
            // instance.
            activity.nickNameEdit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_cccccc));
        } else {
            activity.nickNameEdit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_000000));
        }
    }
}
