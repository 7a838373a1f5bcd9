/*
 * Handles the reply to a comment like change. Code "S" reloads the tip comment list. Every other
 * outcome only hides progress, with no message.
 */
package unnamed;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.CommentResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Comment like changed: the list is reloaded to show it.
 */
public class CommentLikeCallback implements IResponseRetrofitCallBack {
    public final BeautyTalkTipDetailActivity activity;

    public CommentLikeCallback(BeautyTalkTipDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * A network failure only hides progress and shows no message.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        activity.progressOFF();
        
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null && "S".equals(((CommentResult) response.body()).getCode())) {
            CommentResult result = (CommentResult) response.body();
            // Progress is not turned off on this path while callBeautyTipCommentList reloads the
            // list.
            activity.callBeautyTipCommentList();
        } else {
            activity.progressOFF();
            
        }
    }
}
