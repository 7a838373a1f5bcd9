package unnamed;

import android.widget.Toast;
import com.alvobex.colortailor.ui.activity.talk.write.EvaluationSearchProductActivity;
import com.alvobex.colortailor.ui.activity.web.CommonWebActivity;

/**
 * Shows a short toast with the given text. Each constructor sets exactly one owner and leaves the
 * other null.
 */
public class ToastRunnable implements Runnable {
    public final CommonWebActivity.CommonBridge bridge;
    public final String text;
    public final EvaluationSearchProductActivity searchActivity;

    public ToastRunnable(CommonWebActivity.CommonBridge bridge, String text) {
        this.bridge = bridge;
        this.text = text;
        this.searchActivity = null;
    }

    public ToastRunnable(EvaluationSearchProductActivity searchActivity, String text) {
        this.bridge = null;
        this.text = text;
        this.searchActivity = searchActivity;
    }

    @Override
    public void run() {
        // When a bridge is present, its activity supplies the Context. Otherwise the search
        // activity does.
        Toast.makeText(bridge != null ? bridge.activity : searchActivity, text, Toast.LENGTH_SHORT).show();
    }
}
