/*
 * Runnable that, unless the splash screen is finishing, shows a notice alert with a fixed network
 * message and a single button handled by FinishClickListener.
 */
package unnamed;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.SplashActivity;

public class NetworkAlertTask implements Runnable {
    public final SplashNewLinesResponseCallback host;

    public NetworkAlertTask(SplashNewLinesResponseCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Checking isFinishing avoids opening an alert over a screen that is already closing.
        if(!host.activity.isFinishing()) {
            try {
                GlobalApplication.getInstance().showAlert(SplashActivity.getContext(host.activity), host.activity.getString(R.string.button_notice_text), "컬러테일러는 네트워크에\n연결이 되어 있어야 \n사용할 수 있어요.", "앱 종료하기", new FinishClickListener(this));
            } catch(Exception e) {
                NetworkLog.e(e.toString());
            }
        }
    }
}
