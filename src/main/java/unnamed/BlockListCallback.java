/*
 * Receives the blocked-user list response and gives its body to the adapter of the block-user
 * settings screen.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.BlockUserList;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.setting.BlockUserSettingActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Hands the blocked-user list to the screen's adapter.
 */
public class BlockListCallback implements IResponseRetrofitCallBack {
    public final BlockUserSettingActivity activity;

    public BlockListCallback(BlockUserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            // The body is cast to BlockUserList, and the adapter is reached through the activity's
            // static getAdapter accessor.
            BlockUserSettingActivity.getAdapter(activity).setBlockUser((BlockUserList) response.body());
        }
    }

    /**
     * Failures are ignored, so the adapter keeps whatever list it had.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
