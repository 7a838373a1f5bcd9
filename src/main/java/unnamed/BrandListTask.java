/*
 * Runnable from the event detail page's script bridge that starts the brand list web screen.
 */
package unnamed;

import android.content.Intent;
import com.alvobex.colortailor.ui.activity.web.BrandListWebActivity;
import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;

public class BrandListTask implements Runnable {
    public final EventDetailSubActivity.JsBridge bridge;

    public BrandListTask(EventDetailSubActivity.JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        // The bridge's activity serves as both the intent context and the starter.
        bridge.activity.startActivity(new Intent(bridge.activity, BrandListWebActivity.class));
    }
}
