/*
 * The reply does not carry the new consent state. On "S" the callback inverts the checkbox's
 * current state, so the box must still show the value from before the request when the reply
 * arrives. Non-"S" codes, unsuccessful responses and transport failures leave the box and the
 * stored value as they were.
 */
package unnamed;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.module.network.gson.ResponseDataV4;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.setting.SettingActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 개인정보(민감정보) 수신동의 응답 콜백.
 * On code "S" the consent box is flipped and stored as user_terms_sensitive; a new consent shows the
 * notice popup, a withdrawal the server's message.
 */
public class PersonalAgreeCallback implements IResponseRetrofitCallBack {
    public final SettingActivity activity;

    public PersonalAgreeCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // Any exception thrown while handling the body, including a failed cast to ResponseDataV4,
        // is caught and logged through NetworkLog instead of propagating.
        try {
            if (response.isSuccessful() && response.body() != null) {
                ResponseDataV4 responseData = (ResponseDataV4) response.body();
                if ("S".equals(responseData.getCode())) {
                    // Example: the box was unchecked when the request went out, so agreed is true,
                    // the box becomes checked, "Y" is saved and showPersonalAgreeOk runs. If the
                    // box was checked, agreed is false, "N" is saved and the server message is
                    // shown.
                    boolean agreed = !activity.personalAgreeCheck.isChecked();
                    activity.personalAgreeCheck.setChecked(agreed);
                    activity.preference.saveData("user_terms_sensitive", agreed ? "Y" : "N");
                    if (agreed) {
                        activity.showPersonalAgreeOk();
                    } else {
                        // The alert is shown on the static BaseCompatActivity.mContext, not on
                        // this SettingActivity.
                        GlobalApplication.getInstance().showAlert(BaseCompatActivity.mContext, responseData.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            NetworkLog.e(e.toString());
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
