package unnamed;

import android.content.DialogInterface;

import com.alvobex.colortailor.ui.activity.home.HomeActivity;

/**
 * 최초 실행 안내 팝업이 닫히면 first_start 를 저장해 다음부터는 띄우지 않는다.
 */
public class FirstStartDismissListener implements DialogInterface.OnDismissListener {
    public final HomeActivity activity;

    public FirstStartDismissListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.preference.saveData("first_start", true);
    }
}
