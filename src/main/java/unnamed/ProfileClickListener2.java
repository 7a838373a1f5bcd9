package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

/**
 * The author area opens the author's profile.
 */
public class ProfileClickListener2 implements View.OnClickListener {
    public final FreeTalkDetailActivity activity;

    public ProfileClickListener2(FreeTalkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openProfile(null);
    }
}
