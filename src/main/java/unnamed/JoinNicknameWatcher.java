/*
 * Checks the nickname on the join screen after every edit and enables the duplicate-check button
 * only for an acceptable value. Every edit also clears the checked flag and greys the start
 * button, so any change needs a new duplicate check.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.login.JoinActivity;

public class JoinNicknameWatcher implements TextWatcher{

    public final JoinActivity activity;

    public JoinNicknameWatcher(JoinActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable editable) {

        // A nickname passes with 2 to 10 characters and no space. "a", an 11-character name and
        // "ab c" fail, while "abc" passes.
        if(editable.toString().contains(" ")||editable.length()<= 1||editable.length() > 10){
            activity.duplicationView.setBackgroundResource(R.drawable.bg_box_stroke_ededed_2dp_solid_f7f7f7);
            activity.duplicationView.setTextAppearance(R.style.t_14dp_cccccc_3dp);
            activity.duplicationView.setClickable(false);

            activity.nickNameErrorView.setVisibility(View.VISIBLE);
            activity.nickNameErrorView.setText(R.string.join_nickname_hint);
            activity.nickNameErrorView.setTextAppearance(R.style.t_12dp_999999_3dp);
        }
        else{
            activity.duplicationView.setBackgroundResource(R.drawable.bg_box_stroke_000000_2dp);
            activity.duplicationView.setTextAppearance(R.style.t_14dp_000000_3dp);
            activity.duplicationView.setClickable(true);

            activity.nickNameErrorView.setVisibility(View.INVISIBLE);
        }
        // Cleared for valid and invalid input alike, so a nickname checked earlier and then edited
        // cannot pass as checked.
        activity.nickNameChecked = false;
        activity.startButton.setBackgroundResource(R.color.color_cccccc);
    }
}
