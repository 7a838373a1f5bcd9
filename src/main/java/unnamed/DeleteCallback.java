package unnamed;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.CommentResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 이벤트 응모/당첨 화면 댓글 삭제 결과
 */
public class DeleteCallback implements IResponseRetrofitCallBack {
    public final EventDetailSubActivity activity;

    public DeleteCallback(EventDetailSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.showToastMessage(activity.getString(R.string.desc_error_6));
        activity.progressOFF();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null && "S".equals(((CommentResult) response.body()).getCode())) {
            // 댓글 목록을 다시 불러오고 입력창을 비운다.
            activity.webView.loadUrl("javascript:reloadComment()");
            activity.resetComment();
            activity.progressOFF();
        } else {
            activity.showToastMessage(activity.getString(R.string.desc_error_6));
            activity.progressOFF();
        }
    }
}
