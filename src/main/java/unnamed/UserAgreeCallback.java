/*
 * Handles the result of saving sensitive-information consent before personal color diagnosis.
 * Progress is turned off first. On a 2xx response with a body, the receive value is stored under
 * "user_terms_sensitive", and when it equals YES the diagnosis chosen by reqType starts. Any other
 * response, or a transport failure, shows the error dialog.
 */
package unnamed;

import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.personalcolor.PersonalColorActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 퍼스널컬러 진단 전 민감정보 동의 저장 결과: 동의 값을 저장하고, 동의했으면 요청한 진단을 시작한다.
 */
public class UserAgreeCallback implements IResponseRetrofitCallBack {
    public final PersonalColorActivity activity;
    public final String receive;
    public final String reqType;

    public UserAgreeCallback(PersonalColorActivity activity, String receive, String reqType) {
        this.activity = activity;
        this.receive = receive;
        this.reqType = reqType;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // Progress is turned off before the branch, so it ends on every path of both methods.
        activity.progressOFF();
        if (response.isSuccessful() && response.body() != null) {
            activity.preference.saveData("user_terms_sensitive", receive);
            // A value other than YES is still saved but starts no diagnosis.
            if (AppConstants.YES.equals(receive)) {
                // Any reqType other than "req_type_text", including null, takes the photo-terms
                // path with the card flag.
                if ("req_type_text".equals(reqType)) {
                    PersonalColorActivity.callStartTextDiagnosis(activity);
                } else {
                    PersonalColorActivity.callCheckPhotoTerms(activity, PersonalColorActivity.isCardIncluded(activity));
                }
            }
        } else {
            PersonalColorActivity.callShowErrorDialog(activity);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.progressOFF();
        PersonalColorActivity.callShowErrorDialog(activity);
    }
}
