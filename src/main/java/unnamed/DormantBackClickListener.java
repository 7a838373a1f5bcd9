package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.login.DormantActivity;

/**
 * 뒤로 버튼은 뒤로 가기 키와 같게 휴면 해제 중단 팝업을 띄운다.
 */
public class DormantBackClickListener implements View.OnClickListener {
    public final DormantActivity activity;

    public DormantBackClickListener(DormantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.ErrorDormantDlg();
    }
}
