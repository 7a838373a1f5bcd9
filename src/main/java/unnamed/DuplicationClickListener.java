/*
 * Checks whether the nickname typed on the SNS signup screen is already taken. A click hides the
 * keypad and sends the activity's snsType and the nickname through NetworkHelper. The anonymous
 * callback then sets the sub text, the field tint and the buttons from the response code.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.ui.activity.login.SnsLoginActivity;
import com.alvobex.colortailor.module.network.gson.ResponseDataV4;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * SNS 가입 닉네임 중복 확인. "S" 면 사용 가능, "C03" 이면 중복으로 보인다.
 */
public class DuplicationClickListener implements View.OnClickListener {
    public final SnsLoginActivity activity;

    public DuplicationClickListener(SnsLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyPad();
        NetworkHelper.getInstance().connect("callNickNameOverlapV4", new IResponseRetrofitCallBack() {
            @Override
            public void onResponse(Call call, Response response) throws JSONException {
                // A failed status or an empty body changes nothing on screen, and the duplicate
                // button stays clickable.
                if (response.isSuccessful() && response.body() != null) {
                    ResponseDataV4 respData = (ResponseDataV4) response.body();
                    activity.nickNameSubText.setVisibility(View.VISIBLE);
                    // getCode must not be null here. "S" marks the nickname as checked and lets
                    // allCheckInfo(false) re-evaluate the start button. A code other than "S" or
                    // "C03" makes the sub text visible without changing its text.
                    if (respData.getCode().equals("S")) {
                        activity.nickNameSubText.setText(R.string.join_nickname_available);
                        activity.nickNameSubText.setTextAppearance(R.style.t_12dp_3396ff_3dp);
                        activity.nickNameEdit.setBackgroundTintList(
                                ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_3396ff));
                        activity.nickNameChecked = true;
                        activity.allCheckInfo(false);
                    } else if (respData.getCode().equals("C03")) {
                        activity.nickNameSubText.setText(R.string.join_nickname_overlap);
                        activity.nickNameSubText.setTextAppearance(R.style.t_12dp_ff336c_3dp);
                        activity.nickNameEdit.setBackgroundTintList(
                                ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_ff336c));
                        // A duplicate grays the start button but leaves nickNameChecked as it was.
                        activity.startButton.setBackgroundResource(R.color.color_cccccc);
                    }
                    // After any successful response, whatever the code, the duplicate button is
                    // grayed and made unclickable.
                    activity.duplicationText.setBackgroundResource(R.drawable.bg_box_stroke_ededed_2dp_solid_f7f7f7);
                    activity.duplicationText.setTextAppearance(R.style.t_14dp_cccccc_3dp);
                    activity.duplicationText.setClickable(false);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // A network failure only shows a retry toast; no field or button state changes.
                Toast.makeText(activity, "네트워크 오류가 발생했습니다. 다시 시도해 주세요.", Toast.LENGTH_SHORT).show();
            }
        }, activity.snsType, activity.nickNameEdit.getText().toString());
    }
}
