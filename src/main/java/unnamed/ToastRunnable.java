package unnamed;

import android.widget.Toast;
import com.alvobex.colortailor.ui.activity.web.CommonWebActivity;

public class ToastRunnable implements Runnable {
    public final CommonWebActivity.CommonBridge bridge;
    public final String text;

    public ToastRunnable(CommonWebActivity.CommonBridge bridge, String text) {
        this.bridge = bridge;
        this.text = text;
    }

    @Override
    public void run() {
        Toast.makeText(bridge.activity, text, Toast.LENGTH_SHORT).show();
    }
}
