/*
 * Runnable that shows a notice alert on the owning activity, with one button whose clicks go to a
 * DialogListener bound to this runnable. Nothing is shown when that activity is already finishing.
 */
package unnamed;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.SplashActivity;

public class NetworkErrorDialog implements Runnable {
    public final WeeklyBrandCallback host;
    
    public NetworkErrorDialog(WeeklyBrandCallback rsp) {
        this.host = rsp;
    }

    @Override
    public void run() {
        if(this.host.owner.isFinishing()) {
            return;
        }

        // Any exception while building or showing the alert is logged and does not propagate out
        // of run.
        try {
            GlobalApplication.getInstance().showAlert(SplashActivity.getContext(this.host.owner),
                    this.host.owner.getString(R.string.button_notice_text),
                    "\uceec\ub7ec\ud14c\uc77c\ub7ec\ub294 \ub124\ud2b8\uc6cc\ud06c\uc5d0\n\uc5f0\uacb0\uc774 \ub418\uc5b4 \uc788\uc5b4\uc57c \n\uc0ac\uc6a9\ud560 \uc218 \uc788\uc5b4\uc694.",
                    "앱 종료하기",
                    new DialogListener(this));
        }catch (Exception ex) {
            NetworkLog.e(ex.toString());
        }
    }
}
