package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvobex.colortailor.ui.activity.SplashActivity;

/**
 * The update button opens the app's store page.
 */
public class ForcedUpdateClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public ForcedUpdateClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
