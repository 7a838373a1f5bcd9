/*
 * Starts the signup nickname duplicate check. It hides the keypad, then sends the typed nickname
 * with the SNS_CT type through NetworkHelper under "callNickNameOverlapV4"; NicknameCheckCallback
 * receives this listener and shows the result.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.ui.activity.login.JoinActivity;

/**
 * 회원가입 닉네임 중복 확인. 결과는 NicknameCheckCallback 이 화면에 보인다.
 */
public class DuplicationCheckClickListener implements View.OnClickListener {
    public final JoinActivity activity;

    public DuplicationCheckClickListener(JoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyPad();
        NetworkHelper.getInstance().connect("callNickNameOverlapV4", new NicknameCheckCallback(this),
                AppConstants.SNS_CT, activity.nickNameEdit.getText().toString());
    }
}
