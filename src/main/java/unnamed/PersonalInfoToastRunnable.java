/*
 * Takes the bridge and the message at construction so the toast can be shown later, when the
 * runnable executes. Toast creation needs a thread with a Looper, so run is expected to execute on
 * the main thread.
 */
package unnamed;

import android.widget.Toast;

import com.alvobex.colortailor.ui.activity.web.PersonalInfoModifyActivity;

/**
 * Shows the bridge's message as a short toast over the bridge's activity.
 */
public class PersonalInfoToastRunnable implements Runnable {
    public final PersonalInfoModifyActivity.PersonalInfoBridge owner;
    public final String message;

    public PersonalInfoToastRunnable(PersonalInfoModifyActivity.PersonalInfoBridge owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(owner.activity, message, Toast.LENGTH_SHORT).show();
    }
}
