package unnamed;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.login.PasswordTempChangeActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 패스워드 입력 필드의 포커스 변경 리스너.
 * 포커스 획득/해제 시 입력란 배경 색상을 변경한다.
 * 포커스 획득 시 검은색(#000000), 포커스 해제 시 회색(#cccccc).
 */
public class PasswordFocusListener implements View.OnFocusChangeListener {
    public final PasswordTempChangeActivity activity;

    public PasswordFocusListener(PasswordTempChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        // Every path must reach endEvent with the same key so the agent event is closed.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/login/PasswordTempChangeActivity$3", "onFocusChange");
        // The tint always goes to the repeat-password field, not to the view passed in, whichever
        // field fired the event.
        if (!focused) {
            // Reset the background to be gray
            activity.passwordRepeatEdit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_cccccc));
        } else {
            // Set the background tint to be black
            activity.passwordRepeatEdit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_000000));
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/login/PasswordTempChangeActivity$3", "onFocusChange");
    }
}
