/*
 * Wraps a call to PersonalColorActivity.callCheckTextTerms on the bridge's activity as a Runnable,
 * so it can be posted and run later.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.personalcolor.PersonalColorActivity;

public class PersonalColorRefreshTask implements Runnable {
    public final PersonalColorActivity.JsBridge holder;

    public PersonalColorRefreshTask(PersonalColorActivity.JsBridge holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        PersonalColorActivity.callCheckTextTerms(holder.activity);
    }
}
