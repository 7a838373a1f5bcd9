/*
 * Handles the server reply to a nickname duplicate check on the join screen, reaching the
 * JoinActivity through the click listener that sent the request. A response code of "S" marks the
 * nickname as checked and calls allCheckInfo, while "C03" shows the overlap message in red and
 * greys the start button. Whatever the code, the check button is then greyed and made unclickable.
 * Failures and unsuccessful responses change nothing.
 */
package unnamed;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.ResponseDataV4;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.login.JoinActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 회원가입 시 닉네임 중복 체크 콜백
 */
public class NicknameCheckCallback implements IResponseRetrofitCallBack {
    public final DuplicationCheckClickListener host;

    public NicknameCheckCallback(DuplicationCheckClickListener host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            ResponseDataV4 respData = (ResponseDataV4) response.body();
            // The message view is shown for every successful body, including codes other than S
            // and C03, which leave its previous text and style in place.
            host.activity.nickNameErrorView.setVisibility(View.VISIBLE);

            if (respData.getCode().equals("S")) {
                host.activity.nickNameErrorView.setText(R.string.join_nickname_available);
                host.activity.nickNameErrorView.setTextAppearance(R.style.t_12dp_3396ff_3dp);
                host.activity.nickNameEdit.setBackgroundTintList(
                        ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_3396ff));
                // nickNameChecked is set only in this branch, and C03 leaves its earlier value as
                // it was.
                host.activity.nickNameChecked = true;
                host.activity.allCheckInfo(false);
            } else if (respData.getCode().equals("C03")) {
                host.activity.nickNameErrorView.setText(R.string.join_nickname_overlap);
                host.activity.nickNameErrorView.setTextAppearance(R.style.t_12dp_ff336c_3dp);
                host.activity.nickNameEdit.setBackgroundTintList(
                        ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_ff336c));
                // 중복 시 시작 버튼 배경을 회색으로 변경
                host.activity.startButton.setBackgroundResource(R.color.color_cccccc);
            }

            // 중복 체크 버튼 비활성화 (응답 코드와 무관)
            host.activity.duplicationView.setBackgroundResource(R.drawable.bg_box_stroke_ededed_2dp_solid_f7f7f7);
            host.activity.duplicationView.setTextAppearance(R.style.t_14dp_cccccc_3dp);
            // Because the button is now unclickable, no further check can be started from it after
            // any successful reply.
            host.activity.duplicationView.setClickable(false);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
