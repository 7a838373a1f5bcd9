/*
 * Handles the close, register and register-check controls of the evaluation write screen by view
 * id. Close and register are throttled through ClickGuard, at 1000 ms and 2000 ms. Register
 * disables its button before submitting. The check view reports only the first missing item, in
 * the order rating, question answers, then good text.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;
import com.alvobex.colortailor.module.network.gson.TalkRatingItem;

/**
 * 평가 작성 : 닫기, 등록, 등록 확인(빠진 항목 안내) 버튼
 */
public class BeautyTalkWriteActionClickListener implements View.OnClickListener {
    public final BeautyTalkEvaluationWriteActivity activity;

    public BeautyTalkWriteActionClickListener(BeautyTalkEvaluationWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                if (!ClickGuard.getInstance().isAvailableClick(v, 1000L)) {
                    return;
                }
                // The keyboard is hidden before the back navigation.
                activity.hideAllSoftKeyboard();
                activity.onBackPressed();
                break;
            case R.id.tvRegist:
                if (!ClickGuard.getInstance().isAvailableClick(v, 2000L)) {
                    return;
                }
                activity.registerButton.setEnabled(false);
                activity.hideAllSoftKeyboard();
                activity.submitTalk();
                break;
            case R.id.vRegCheck:
                // 등록 버튼이 비활성일 때 : 빠진 항목을 안내한다.
                if (TextUtils.isEmpty(activity.getTalkWrite().getUserRating()) || Integer.parseInt(activity.getTalkWrite().getUserRating()) < 1) {
                    // The rating is parsed as an integer, so a non-empty rating string must hold
                    // digits. A value of "0" counts as missing, the same as an empty one.
                    activity.showMessage(activity.getString(R.string.talk_write_please_select_rating));
                    return;
                }
                if (!activity.allRatingsScored()) {
                    activity.showMessage(activity.getString(R.string.talk_write_please_answer_questions));
                    return;
                }
                // Good text shorter than 30 characters counts as missing; for example, 29
                // characters shows the message and 30 does not. This is the last check, so it
                // needs no return.
                if (TextUtils.isEmpty(activity.getTalkWrite().getGood()) || activity.getTalkWrite().getGood().length() < 30) {
                    activity.showMessage(activity.getString(R.string.talk_write_please_input_good));
                }
                break;
        }
    }
}
