/*
 * Version-check callback that picks the splash's next step. A network failure shows a
 * non-cancelable error dialog whose confirm button goes to FinishOnClickListener. A forced update
 * shows the update dialog and stops there. Otherwise the stored login token decides between auto
 * sign-in and the banned-word request.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.SplashActivity;
import com.alvobex.colortailor.vo.VersionCheckV2;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Version check: a forced update stops the splash at the update dialog; otherwise a stored login
 * token signs in again, or the splash goes on to the banned words.
 */
public class SplashVersionCallback implements IResponseRetrofitCallBack {
    public final SplashActivity splashActivity;

    public SplashVersionCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        new AlertDialog.Builder(splashActivity)
                .setMessage(R.string.error_network)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, new FinishOnClickListener(this))
                .show();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        VersionCheckV2 version = (VersionCheckV2) response.body();
        // Only an exact "Y" forces the update; a missing body or missing version info falls
        // through to the normal path. The popup image URL is passed as null when there is no popup
        // info.
        if (version != null && version.getVersionInfo() != null && "Y".equals(version.getVersionInfo().getForceUpdate())) {
            SplashActivity.showForcedUpdateDialogFor(splashActivity, version.getPopupInfo() == null ? null : version.getPopupInfo().getImageUrl());
            return;
        }
        String loginToken = SplashActivity.getPreferences(splashActivity).getData("apct_token");
        // An empty stored token skips auto sign-in. Otherwise the token and the stored time stamp
        // are sent with the auto-login flag set to true.
        if (loginToken.length() > 0) {
            SplashActivity.autoSignInFor(splashActivity, loginToken, SplashActivity.getPreferences(splashActivity).getData("time_stamp"), true);
        } else {
            SplashActivity.requestBanWordsFor(splashActivity);
        }
    }
}
