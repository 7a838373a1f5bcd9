/*
 * Shows the server's message after a Retrofit reply. A successful response with a non-null body is
 * cast to ResponseDataV4, and its message goes to the application's showAlert using the static
 * BaseCompatActivity.mContext, not the stored activity. Network failures are ignored.
 */
package unnamed;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.module.network.gson.ResponseDataV4;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class AlertResponseCallback implements IResponseRetrofitCallBack {
    public final BaseCompatActivity activity;
    
    public AlertResponseCallback(BaseCompatActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFailure(Call call, Throwable e) {
    }
    
    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // Any exception, such as a ClassCastException when the body is not a ResponseDataV4, is
        // logged and not rethrown.
        label0: try {
            boolean successful = response.isSuccessful();
            label1: {
                // An unsuccessful status or an empty body leaves the method with no alert and no
                // log entry.
                if (!successful) {
                    break label1;
                }
                if (response.body() == null) {
                    break label1;
                }
                ResponseDataV4 data = (ResponseDataV4)response.body();
                GlobalApplication.getInstance().showAlert(BaseCompatActivity.mContext, data.getMessage());
                break label0;
            }
        } catch(Exception e) {
            NetworkLog.e(e.toString());
        }
    }
}
