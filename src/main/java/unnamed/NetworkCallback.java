/*
 * Handles the sign-up email check reply for the activity behind the EmailFocusListener it holds.
 * Code S clears the error state and re-runs allCheckInfo(false); any other code shows the server
 * message in red and greys the start button.
 */
package unnamed;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.ResponseDataV4;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 회원가입 이메일 중복 확인 결과. "S" 면 안내 문구를 숨기고, 아니면 서버 메시지를 오류로 보인다.
 */
public class NetworkCallback implements IResponseRetrofitCallBack {
    public final EmailFocusListener host;

    public NetworkCallback(EmailFocusListener host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            ResponseDataV4 result = (ResponseDataV4) response.body();
            // The comparison is case-sensitive, so only an exact S counts as success.
            if ("S".equals(result.getCode())) {
                host.activity.emailErrorView.setVisibility(View.INVISIBLE);
                host.activity.emailEdit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_000000));
                host.activity.allCheckInfo(false);
            } else {
                host.activity.emailErrorView.setVisibility(View.VISIBLE);
                host.activity.emailErrorView.setText(result.getMessage());
                host.activity.emailEdit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_ff336c));
                host.activity.startButton.setBackgroundResource(R.color.color_cccccc);
            }
        }
    }

    /**
     * A transport failure, like an unsuccessful reply or an empty body, leaves the field and
     * button as they were.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
