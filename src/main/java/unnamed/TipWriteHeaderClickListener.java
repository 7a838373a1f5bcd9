/*
 * Dispatches header clicks on the tip write screen by view id. Close hides the keyboard and goes
 * back. Register disables its button and submits. The register-check area shows a toast asking for
 * media.
 */
package unnamed;

import android.view.View;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;

/**
 * 팁 작성 : 닫기, 등록, 등록 확인 버튼
 */
public class TipWriteHeaderClickListener implements View.OnClickListener {
    public final BeautyTalkTipWriteActivity activity;

    public TipWriteHeaderClickListener(BeautyTalkTipWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                // Close uses a 1000 ms click guard, while register uses 2000 ms, so a quick double
                // tap cannot submit twice.
                if (!ClickGuard.getInstance().isAvailableClick(v, 1000L)) {
                    return;
                }
                activity.hideAllSoftKeyboard();
                activity.onBackPressed();
                break;
            case R.id.tvRegist:
                if (!ClickGuard.getInstance().isAvailableClick(v, 2000L)) {
                    return;
                }
                // The button is disabled before submitting. The tip upload callback enables it
                // again on upload error or cancel.
                activity.registerButton.setEnabled(false);
                activity.hideAllSoftKeyboard();
                activity.submitTalk();
                break;
            // This case has no click guard, so every tap posts the toast.
            case R.id.vRegCheck:
                // 등록 버튼이 비활성일 때 : 미디어가 하나도 없다.
                activity.postDelayedToast(activity.getString(R.string.talk_write_please_add_media));
                break;
        }
    }
}
