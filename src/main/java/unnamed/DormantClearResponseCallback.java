/*
 * Handles the server reply to a dormant account release request started from
 * ClearDormantClickListener. A successful reply with code S or U11 sends an analytics event and
 * shows the release complete dialog. Code F shows the server message and closes the dormant
 * screen. Every other outcome, including a failed call, shows the network error toast.
 */
package unnamed;

import android.widget.Toast;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.ResponseDataV4;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 로그인 응답 콜비
 *
 */
public class DormantClearResponseCallback implements IResponseRetrofitCallBack {

    public final ClearDormantClickListener host;

    public DormantClearResponseCallback(ClearDormantClickListener host) {
        this.host = host;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Toast.makeText(BaseCompatActivity.mContext, host.dormantActivity.getString(R.string.desc_network_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response != null && response.isSuccessful() && response.body() != null) {
            ResponseDataV4 responseDataV4 = (ResponseDataV4) response.body();
            // U11 is handled the same as S here. The early return keeps the fallback toast from
            // also showing.
            if (responseDataV4.getCode().equals("S") || responseDataV4.getCode().equals("U11")) {
                GlobalApplication.getmGaUtils().sendEventName(host.dormantActivity.getString(R.string.category_login_10));
                host.dormantActivity.ClearDormantDlg();
                return;
            } else if (responseDataV4.getCode().equals("F")) {
                Toast.makeText(BaseCompatActivity.mContext, responseDataV4.getMessage().toString(), Toast.LENGTH_SHORT).show();
                host.dormantActivity.finish();
                return;
            }
        }
        // Reached for a null or unsuccessful response, a missing body, or any code other than S,
        // U11 and F.
        Toast.makeText(BaseCompatActivity.mContext, host.dormantActivity.getString(R.string.desc_network_error), Toast.LENGTH_SHORT).show();
    }
}
