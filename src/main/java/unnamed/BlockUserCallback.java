/*
 * Handles the network reply to an unblock request. On a successful reply with a body, it shows a
 * short unblock message and reloads the blocked-user list through the activity it holds.
 */
package unnamed;

import android.widget.Toast;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.setting.BlockUserSettingActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class BlockUserCallback implements IResponseRetrofitCallBack {
    public final BlockUserSettingActivity activity;

    @Override
    public void onResponse(Call call, Response response) throws JSONException {

        try {
            // A successful status and a non-null body are both required; otherwise no message is
            // shown and the list is not reloaded.
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    Toast.makeText(BaseCompatActivity.mContext, activity.getResources().getString(R.string.desc_unblock_user), Toast.LENGTH_SHORT).show();
                    BlockUserSettingActivity.loadBlockUserListStatic(activity);
                }
            }
        } catch (Exception e) {
            // Any exception from the toast or the reload is caught here and only logged.
            NetworkLog.e(e.toString());
        }

    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }

    public BlockUserCallback(BlockUserSettingActivity activity) {
        this.activity = activity;
    }
}
