/*
 * Runnable that calls the personal color activity's static callOpenProductDetail with the bridge's
 * activity and the stored value.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.personalcolor.PersonalColorActivity;

public class PersonalColorRunnable implements Runnable {
    public final PersonalColorActivity.JsBridge task;
    public final String value;

    public PersonalColorRunnable(PersonalColorActivity.JsBridge jsBridge, String value) {
        task = jsBridge;
        this.value = value;
    }

    @Override public void run() {
        PersonalColorActivity.callOpenProductDetail(task.activity, value);
    }
}
