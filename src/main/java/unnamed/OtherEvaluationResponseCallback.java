/*
 * Handles the reply to a request for the other-evaluation list, writing paging values and list
 * data back into the activity. The append flag decides whether the data is added after the current
 * items or replaces them. On every path except an empty first load, the activity's loading flag is
 * cleared so another request can start. An empty first load instead closes the activity.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.BeautyTalkListV4Object;
import com.alvobex.colortailor.module.network.gson.Page;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.product.OtherEvaluationListActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class OtherEvaluationResponseCallback implements IResponseRetrofitCallBack {
    public final OtherEvaluationListActivity activity;
    public final boolean append;

    public OtherEvaluationResponseCallback(OtherEvaluationListActivity activity, boolean append) {
        this.activity = activity;
        this.append = append;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // On failure only the refresh indicator and the loading flag are reset; the adapter is
        // left as it was.
        activity.stopRefreshing();
        activity.loading = false;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        activity.dismissLoading();
        if (response.isSuccessful() && response.body() != null) {
            BeautyTalkListV4Object talkList = (BeautyTalkListV4Object)response.body();
            Page page = talkList.getPage();
            // The activity's pageNo receives the total page count, while currentPage receives the
            // number of the page just returned.
            activity.pageNo = page.getTotalPage();
            activity.currentPage = page.getPageNo();
            activity.pageSize = page.getPageSize();
            if (append) {
                activity.adapter.addOtherEvaluationList(talkList.getDataList());
            } else {
                // A null or empty list on a replacing load finishes the activity and returns
                // before loading is reset.
                if (talkList.getDataList() == null || talkList.getDataList().size() <= 0) {
                    activity.finish();
                    return;
                }
                activity.recyclerView.removeAllViews();
                activity.adapter.setOtherEvaluationList(talkList.getDataList());
                activity.stopRefreshing();
            }
        }

        // Also reached when the response fails or has no body, so a failed reply still frees the
        // loading flag.
        activity.loading = false;
    }
}
