/*
 * A click on the author area of the free-talk detail screen calls the detail activity's
 * openProfile with a null argument. The listener holds nothing but that activity.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

/**
 * The author area opens the author's profile.
 */
public class FreeTalkDetailProfileClickListener implements View.OnClickListener {
    public final FreeTalkDetailActivity activity;

    public FreeTalkDetailProfileClickListener(FreeTalkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openProfile(null);
    }
}
