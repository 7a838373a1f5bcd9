/*
 * Runnable that does nothing when run; it only holds the FAQ bridge it was made with.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.FAQListActivity;

public class FaqListNoOpRunnable implements Runnable {
    public final FAQListActivity.LoadedBridge owner;

    public FaqListNoOpRunnable(FAQListActivity.LoadedBridge owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
