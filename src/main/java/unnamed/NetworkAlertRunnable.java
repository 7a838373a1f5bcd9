/*
 * Shows the splash screen's no-network alert, whose single button is handled by a
 * NetworkAlertExitHandler built with this runnable.
 */
package unnamed;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.SplashActivity;

public class NetworkAlertRunnable implements Runnable {

    public final SplashMainDataCallback host;

    public NetworkAlertRunnable(SplashMainDataCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Skipped once the activity is finishing; failures while showing the dialog are logged,
        // not rethrown.
        if (!host.activity.isFinishing()) {
            try {
                GlobalApplication.getInstance().showAlert(SplashActivity.getContext(host.activity),
                        host.activity.getString(R.string.button_notice_text),
                        "컬러테일러는 네트워크에\n연결이 되어 있어야 \n사용할 수 있어요.",
                        "앱 종료하기", new NetworkAlertExitHandler(this));
            } catch (Exception e) {
                NetworkLog.e(e.toString());
            }

        }
    }


}
