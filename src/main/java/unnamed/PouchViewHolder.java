/*
 * Retrofit callback that reports a request's outcome on the UI thread of BasePouchFragment's host
 * activity. A successful HTTP response posts PouchAddIconRunnable. An error status or a transport
 * failure posts FailureRunnable. Nothing is posted when the host activity is null or finishing.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class PouchViewHolder implements IResponseRetrofitCallBack {

    public final BasePouchFragment host;

    public final View view;

    public PouchViewHolder(BasePouchFragment host, View view) {
        this.host = host;
        this.view = view;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The host activity is looked up again for each check and call, and the guard skips
        // posting once it is gone or finishing.
        if(BasePouchFragment.getHostActivity(host) != null && !BasePouchFragment.getHostActivity(host).isFinishing())
            BasePouchFragment.getHostActivity(host).runOnUiThread(new FailureRunnable(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if(BasePouchFragment.getHostActivity(host) != null && !BasePouchFragment.getHostActivity(host).isFinishing()) {
            // A successful response posts the add-icon update; an error status is handled as a failure.
            if (response != null && response.isSuccessful())
                BasePouchFragment.getHostActivity(host).runOnUiThread(new PouchAddIconRunnable(this));
            else
                BasePouchFragment.getHostActivity(host).runOnUiThread(new FailureRunnable(this));
        }
    }
}
