/*
 * Loads one page of other users' evaluations into the list screen. On failure it only clears the
 * refresh, load-more and loading states. On success it copies the page info into the activity,
 * then does one of three things: appends the items, replaces the list, or closes the screen when a
 * fresh load comes back empty. Every path except the close ends by clearing loadingMore and hiding
 * the loading view.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.BeautyTalkListV4Object;
import com.alvobex.colortailor.module.network.gson.Page;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.list.TalkOtherEvaluationListActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class TalkOtherEvaluationListCallback implements IResponseRetrofitCallBack {
    public final boolean append;
    public final TalkOtherEvaluationListActivity activity;

    public TalkOtherEvaluationListCallback(TalkOtherEvaluationListActivity activity, boolean append) {
        this.activity = activity;
        this.append = append;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        this.activity.stopRefresh();
        this.activity.loadingMore = false;
        this.activity.dismissLoading();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            BeautyTalkListV4Object object = (BeautyTalkListV4Object) response.body();
            Page page = object.getPage();

            // startPage receives the total page count from the response, while currentPage
            // receives the page number.
            activity.startPage = page.getTotalPage();
            activity.currentPage = page.getPageNo();
            TalkOtherEvaluationListActivity.setPageSize(activity, page.getPageSize());

            // Append mode passes the data list on as is, even when it is null or empty. The empty
            // check below applies only to a full reload.
            if (this.append) {
                TalkOtherEvaluationListActivity.getAdapter(this.activity).addOtherEvaluationList(object.getDataList());
            } else if (object.getDataList() == null || object.getDataList().size() <= 0) {
                // 빈 목록 -> 다른 사람의 평가가 없는 경우 전체 View 닫기
                this.activity.dismissLoading();
                this.activity.finish();
                // Returning early skips the loadingMore reset below, because the screen is
                // finishing anyway.
                return;
            } else {
                // Existing child views are removed before the adapter is given the new list, so
                // the replaced items do not linger.
                activity.talkList.removeAllViews();
                TalkOtherEvaluationListActivity.getAdapter(this.activity).setOtherEvaluationList(object.getDataList());
                activity.stopRefresh();
            }
        }

        // Also reached for unsuccessful responses or a null body, so the loading state is cleared
        // even when nothing was loaded.
        activity.loadingMore = false;
        activity.dismissLoading();
    }
}
