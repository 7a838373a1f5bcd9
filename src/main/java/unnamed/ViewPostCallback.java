/*
 * Handles the result of a request made from a pouch fragment. A successful response posts the
 * image-adding runnable through a new Handler. On a network failure, the failure runnable runs on
 * the host activity's UI thread, but only while that activity exists and is not finishing.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class ViewPostCallback implements IResponseRetrofitCallBack {
    public final BasePouchFragment owner;
    public final View anchorView;

    public ViewPostCallback(BasePouchFragment owner, View anchorView) {
        this.owner = owner;
        this.anchorView = anchorView;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Skipping a missing or finishing activity keeps the failure runnable off a screen that is
        // being closed.
        if (BasePouchFragment.getHostActivity(owner) != null && !BasePouchFragment.getHostActivity(owner).isFinishing()) {
            BasePouchFragment.getHostActivity(owner).runOnUiThread(new FailureUiRunnable(this));
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // Only a successful response posts the image runnable. new Handler() uses the calling
        // thread's Looper.
        if (response.isSuccessful()) {
            new Handler().post(new PouchAddImageRunnable(this));
        }
    }
}
