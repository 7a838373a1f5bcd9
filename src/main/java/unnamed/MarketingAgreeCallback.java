/*
 * Handles the server reply after the marketing-consent switch on PushSettingActivity is changed.
 * On code "S" it flips the stored agreement4Yn preference and sets the event toggle to match. It
 * then sends the new value to TMS along with the stored push_yn, sets the all-push toggle from
 * isAllPushSet, shows the server message and records an analytics event. Progress is turned off
 * first on both success and failure.
 */
package unnamed;

import android.os.AsyncTask;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.ResponseDataV4;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.module.tms.TMSSetConfigTask;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.setting.PushSettingActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 푸시 수신동의 설정 응답 콜백.
 * PushSettingActivity의 스위치 상태와 수신동의 여부를 갱신한다.
 */
public class MarketingAgreeCallback implements IResponseRetrofitCallBack {
    public final PushSettingActivity activity;

    public MarketingAgreeCallback(PushSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        //실패 반환시
        activity.progressOFF();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        activity.progressOFF();
        try {
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    ResponseDataV4 responseData = (ResponseDataV4) response.body();

                    // Any code other than "S" leaves the preference and both switches unchanged
                    // and shows nothing.
                    if (responseData.getCode().equals("S")) {

                        //수신동의 여부에 따라 수신동의 변경하고 이벤트 토글 변경
                        String agreement4Yn = ((BaseCompatActivity) activity).preference.getData("agreement4Yn");
                        // The saved value is flipped rather than read from the reply: "Y" becomes
                        // "N", and any other value becomes "Y".
                        agreement4Yn = (agreement4Yn.equals("Y")) ? "N" : "Y";
                        ((BaseCompatActivity) activity).preference.saveData("agreement4Yn", agreement4Yn);


                        if (agreement4Yn.equals("Y")) {
                            PushSettingActivity.getEventToggle(activity).setChecked(true);
                        } else {
                            PushSettingActivity.getEventToggle(activity).setChecked(false);
                        }

                        // TMS is informed of the change either way.
                        //TMS에 수신동의 변경을 전송
                        try {
                            // The task runs on the shared thread pool, so this callback does not
                            // wait for it. It is given the new consent value and the "mkt"
                            // argument.
                            new TMSSetConfigTask(
                                    BaseCompatActivity.mContext,
                                    ((BaseCompatActivity) activity).preference.getData("push_yn"),
                                    agreement4Yn,
                                    PushSettingActivity.getCallback(activity),
                                    "mkt"
                            ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                        } catch (Exception e) {
                            // If starting the task throws, the error is logged and the toggle,
                            // alert and analytics steps below still run.
                            NetworkLog.e(e.toString());
                            activity.progressOFF();
                        }
                        // isAllPushSet is checked only after the preference and the event toggle
                        // have been updated.
                        if (activity.isAllPushSet()) {
                            PushSettingActivity.getAllPushToggle(activity).setChecked(true);
                        } else {
                            PushSettingActivity.getAllPushToggle(activity).setChecked(false);
                        }

                        GlobalApplication.getInstance().showAlert(BaseCompatActivity.mContext, responseData.getMessage());

                        // The analytics event records the event toggle's state after the change.
                        PushSettingActivity.trackPushSetting(activity, R.string.category_setting_17,
                                PushSettingActivity.getEventToggle(activity).isChecked());
                    }
                }
            }
        } catch (Exception e) {
            // An exception anywhere above is only logged, because progress was already turned off
            // at the start.
            NetworkLog.e(e.toString());
        }
    }
}
