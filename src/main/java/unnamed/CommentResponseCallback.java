/*
 * Handles the network reply to posting a comment on the event detail screen. A failed call, an
 * unsuccessful or empty response, or a result code other than "S" all show the same error toast.
 * On "S" it has the web view run reloadComment() and calls resetComment. Every path ends by
 * switching the loading indicator off.
 */
package unnamed;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.CommentResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 응답으로 뭐가 넘어오든 로딩 상태를 종료한다.
 */
public class CommentResponseCallback implements IResponseRetrofitCallBack {

    public final EventDetailActivity activity;

    public CommentResponseCallback(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.showToast(activity.getString(R.string.desc_error_6));
        activity.progressOFF();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if(response.isSuccessful() == false || response.body() == null) {
            activity.showToast(activity.getString(R.string.desc_error_6));
            activity.progressOFF();
            return;
        }

        CommentResult result = (CommentResult) response.body();
        // Only the exact code "S" counts as success; equals is called on the literal, so a null
        // code falls to the error branch.
        if("S".equals(result.getCode())) {
            // 정상적으로 추가되었을 경우 코멘트 리스트를 리로드 한다
            activity.webView.loadUrl("javascript:reloadComment()");
            activity.resetComment();
            activity.progressOFF();
        } else {
            // 에러를 토스트로 알려준다.
            activity.showToast(activity.getString(R.string.desc_error_6));
            activity.progressOFF();
        }
    }
}
