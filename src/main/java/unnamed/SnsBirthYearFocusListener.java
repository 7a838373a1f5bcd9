/*
 * Focus listener for the SNS sign-up birth-year field that tints the field's background by focus
 * state. The color resources are looked up through the application instance.
 */
package unnamed;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.login.SnsLoginActivity;

/**
 * SNS 가입 생년 입력란의 포커스 리스너. 포커스가 있으면 검은색(#000000), 없으면 회색(#cccccc) 밑줄.
 */
public class SnsBirthYearFocusListener implements View.OnFocusChangeListener {
    public final SnsLoginActivity activity;

    public SnsBirthYearFocusListener(SnsLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        // Losing focus resets the tint to the grey resource, and gaining focus switches it to the
        // black one.
        if (!focused) {
            activity.birthYearEdit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_cccccc));
        } else {
            activity.birthYearEdit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_000000));
        }
    }
}
