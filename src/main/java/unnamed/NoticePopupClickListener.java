/*
 * Handles the popup's move button. It lands on the popup link when one is set, then always calls
 * saveStateOf on the dialog.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

/**
 * 팝업의 이동 버튼: 팝업 링크로 이동한 뒤 노출 설정을 저장하고 닫는다.
 */
public class NoticePopupClickListener implements View.OnClickListener {
    public final NoticePopupDialog dialog;

    public NoticePopupClickListener(NoticePopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(NoticePopupDialog.linkUrlOf(dialog))) {
            AppUtils.eventBannerLanding(NoticePopupDialog.contextOf(dialog), NoticePopupDialog.linkUrlOf(dialog), NoticePopupDialog.titleOf(dialog));
        }
        // This runs even when the link is empty, so in that case the tap only performs the save
        // step.
        NoticePopupDialog.saveStateOf(dialog);
    }
}
