/*
 * Re-validates the SNS sign-up nickname after every edit and restyles the duplicate-check button
 * and hint to match. Every edit, valid or not, clears the activity's nickNameChecked flag and
 * grays the start button, so a fresh duplicate check is needed before continuing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.login.SnsLoginActivity;

/**
 * SNS 가입 닉네임 입력란 감시. 형식에 맞을 때만 중복 확인 버튼을 켠다.
 */
public class NickNameTextWatcher implements TextWatcher {
    public final SnsLoginActivity activity;

    public NickNameTextWatcher(SnsLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // 공백 없이 2~10자만 통과
        if (editable.toString().contains(" ") || editable.length() <= 1 || editable.length() > 10) {
            // Invalid input, such as "a" (too short), "ab c" (has a space) or an 11-character
            // name, makes the button gray and unclickable and shows the format hint again.
            activity.duplicationText.setBackgroundResource(R.drawable.bg_box_stroke_ededed_2dp_solid_f7f7f7);
            activity.duplicationText.setTextAppearance(R.style.t_14dp_cccccc_3dp);
            activity.duplicationText.setClickable(false);
            activity.nickNameSubText.setVisibility(View.VISIBLE);
            activity.nickNameSubText.setText(R.string.join_nickname_hint);
            activity.nickNameSubText.setTextAppearance(R.style.t_12dp_999999_3dp);
        } else {
            // Valid input, such as "ab" or a 10-character name, makes the button black and
            // clickable. The hint is hidden as INVISIBLE, so it keeps its layout space.
            activity.duplicationText.setBackgroundResource(R.drawable.bg_box_stroke_000000_2dp);
            activity.duplicationText.setTextAppearance(R.style.t_14dp_000000_3dp);
            activity.duplicationText.setClickable(true);
            activity.nickNameSubText.setVisibility(View.INVISIBLE);
        }
        // 닉네임이 바뀌면 중복 확인을 다시 해야 한다.
        activity.nickNameChecked = false;
        // This runs after both branches, so even a valid edit leaves the start button gray until
        // the check passes again.
        activity.startButton.setBackgroundResource(R.color.color_cccccc);
    }
}
