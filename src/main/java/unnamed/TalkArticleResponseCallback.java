/*
 * Handles the server's reply to a request for TalkTempV4 items. Failures, unsuccessful responses
 * and empty bodies are ignored. Otherwise it builds a parameter with the requested type and
 * subtype and looks for a matching article number in the returned list. If one is found, it shows
 * the activity's temp-data dialog with that parameter. If none is found, it sends an analytics
 * event and passes the parameter to handleTempData with false.
 */
package unnamed;

import android.text.TextUtils;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.TalkTempV4;
import com.alvobex.colortailor.module.network.gson.TalkTempV4Object;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.TalkMainActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class TalkArticleResponseCallback implements IResponseRetrofitCallBack {

    public final TalkMainActivity activity;
    public final String articleType;
    public final String articleSubType;

    public TalkArticleResponseCallback(TalkMainActivity activity, String articleType, String articleSubType) {
        this.activity = activity;
        this.articleType = articleType;
        this.articleSubType = articleSubType;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // No-Op
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (!response.isSuccessful() || response.body() == null) {
            return;
        }
        TalkTempV4Object object = (TalkTempV4Object) response.body();
        TalkTempV4 param = new TalkTempV4();
        param.setArticleType(articleType);
        param.setArticleSubType(articleSubType);

        // For type "T", only the type must match and the first match wins. Any other type needs
        // both type and subtype to match, and the loop keeps going, so the last match wins: two
        // matching items numbered 5 and then 9 yield 9.
        if ("T".equals(articleType)) {
            for (TalkTempV4 item : object.getData()) {
                if (articleType.equals(item.getArticleType())) {
                    param.setArticleNo(item.getArticleNo());
                    break;
                }
            }
        } else {
            for (TalkTempV4 item : object.getData()) {
                if (articleType.equals(item.getArticleType()) && articleSubType.equals(item.getArticleSubType())) {
                    param.setArticleNo(item.getArticleNo());
                }
            }
        }

        // A null or empty article number means nothing matched.
        if (TextUtils.isEmpty(param.getArticleNo())) {
            String actionName;
            // The analytics action follows type and subtype: "R"/"R" gives action_179, "R" with
            // any other subtype gives action_180, and any other type gives action_181. All of them
            // are sent under category_203.
            if ("R".equals(param.getArticleType())) {
                if ("R".equals(param.getArticleSubType())) {
                    actionName = activity.getString(R.string.action_179);
                } else {
                    actionName = activity.getString(R.string.action_180);
                }
            } else {
                actionName = activity.getString(R.string.action_181);
            }
            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_203), actionName);
            activity.handleTempData(param, false);
        } else {
            activity.showTempDataDialog(param);
        }
    }
}
