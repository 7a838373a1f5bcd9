/*
 * Handles the follow-status reply for OtherProfileActivity. The body is read as an Integer: a
 * positive count marks the profile as followed and zero or less as not followed. In both cases
 * isFollow is set before updateFollowButton redraws the button from it.
 */
package unnamed;

import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * OtherProfileActivity 팔로우 상태 응답 콜백.
 * 응답 값에 따라 팔로우 여부를 설정하고 팔로우 버튼을 갱신한다.
 */
public class FollowCheckResponseCallback implements IResponseRetrofitCallBack {
    public final OtherProfileActivity activity;

    public FollowCheckResponseCallback(OtherProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        Integer result = (Integer) response.body();
        // A null body leaves isFollow and the button as they were.
        if (result == null) {
            return;
        }

        if (result > 0) {
            activity.isFollow = true;
            activity.updateFollowButton();
        } else {
            activity.isFollow = false;
            activity.updateFollowButton();
        }
    }

    /**
     * A failed call changes nothing, so the button keeps its current state.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        // intentionally does nothing
    }
}
