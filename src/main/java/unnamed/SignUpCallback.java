/*
 * Retrofit callback for the email sign-up request from SignUpClickListener, which reads the
 * LogInV4 body. On code "S" it sends the registration to tracking, broadcasts completion locally
 * and closes the sign-up activity with a result. A rejected code or an error body only shows a
 * toast, and an IO error while reading the error body is only printed.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.module.network.gson.LogInV4;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.vo.ResultData;

import org.json.JSONException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 이메일 회원가입 응답. "S" 면 가입 완료를 알리고(member_registartion_completed) OK 로 화면을 닫는다.
 */
public class SignUpCallback implements IResponseRetrofitCallBack {
    public final SignUpClickListener listener;

    public SignUpCallback(SignUpClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        try {
            if (response.isSuccessful() && response.body() != null) {
                LogInV4 result = (LogInV4) response.body();
                // Any code other than "S" stops here after showing the server's message in a
                // toast.
                if (!"S".equals(result.getCode())) {
                    Toast.makeText(BaseCompatActivity.mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A missing user object sends an empty user number to tracking instead of failing.
                String userNo = result.getUser() != null ? result.getUser().getUserNo() : "";
                GlobalApplication.getmGaUtils().sendRegister(listener.activity.birthYearEdit.getText().toString(), userNo);
                LocalBroadcastManager.getInstance(listener.activity).sendBroadcast(new Intent("member_registartion_completed"));
                Intent intent = new Intent();
                intent.putExtra("result", "100");
                listener.activity.setResult(Activity.RESULT_OK, intent);
                listener.activity.finish();
            } else if (response.errorBody() != null) {
                // The error body is parsed as JSON into ResultData so its message can be shown.
                // Reading the body can throw IOException, which is caught below.
                ResultData errorData = ResponseJsonParser.parseJSON(response.errorBody().string());
                Toast.makeText(BaseCompatActivity.mContext, errorData.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A transport failure is only logged, so the user sees nothing and the screen stays open.
        NetworkLog.e("@@@", "회원가입 실패!!!!");
    }
}
