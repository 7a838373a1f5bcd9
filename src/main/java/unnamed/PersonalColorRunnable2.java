package unnamed;

import com.alvobex.colortailor.ui.activity.personalcolor.PersonalColorActivity;

/**
 * Passes a bridge request to handleBridgeRequest on the activity that the bridge holds.
 */
public class PersonalColorRunnable2 implements Runnable {
    public final PersonalColorActivity.JsBridge host;

    public PersonalColorRunnable2(PersonalColorActivity.JsBridge jsBridge) {
        this.host = jsBridge;
    }

    @Override // java.lang.Runnable
    public void run() {
        PersonalColorActivity.handleBridgeRequest(this.host.activity);
    }
}
