/*
 * Handles the reply to the SNS sign-up email check and updates SnsLoginActivity's email hint,
 * field tint and start button from it. Only a successful HTTP response with a body changes the
 * screen. Code "S" hides the hint and calls allCheckInfo(false). Any other code shows the server's
 * message and grays the start button.
 */
package unnamed;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.login.SnsLoginActivity;
import com.alvobex.colortailor.module.network.gson.ResponseDataV4;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * SNS 가입 이메일 중복 확인 결과. "S" 면 안내 문구를 숨기고, 아니면 서버 메시지를 오류로 보인다.
 */
public class CheckEmailCallback implements IResponseRetrofitCallBack {
    public final SnsLoginActivity activity;

    public CheckEmailCallback(SnsLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            ResponseDataV4 result = (ResponseDataV4) response.body();
            // Only code "S" counts as accepted. Every other code, including null, takes the error
            // branch.
            if ("S".equals(result.getCode())) {
                activity.emailSubText.setVisibility(View.INVISIBLE);
                activity.emailEdit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_000000));
                activity.allCheckInfo(false);
            } else {
                activity.emailSubText.setVisibility(View.VISIBLE);
                activity.emailSubText.setText(result.getMessage());
                activity.emailEdit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_ff336c));
                // Only the background is changed here. The button's enabled state is left as it
                // is.
                activity.startButton.setBackgroundResource(R.color.color_cccccc);
            }
        }
    }

    /**
     * A network failure, like an unsuccessful or empty response above, leaves the screen
     * unchanged.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
