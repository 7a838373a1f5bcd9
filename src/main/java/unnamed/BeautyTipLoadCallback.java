/*
 * Receives a beauty-tip list page for BeautyTipListActivity. Both outcomes hide the refresh
 * indicator and clear the activity's loading flag, which lets another page request start. A
 * successful response with a body copies the paging data into the activity, then appends the rows
 * for an endless load or replaces them otherwise.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.BeautyTalkListV4Object;
import com.alvobex.colortailor.module.network.gson.Page;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.product.BeautyTipListActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 뷰티팁 목록 응답: isEndless 이면 뒤에 붙이고, 아니면 목록 교체. startPage 에 전체 페이지 수를 둠
 */
public class BeautyTipLoadCallback implements IResponseRetrofitCallBack {
    public final BeautyTipListActivity activity;
    public final boolean isEndless;

    public BeautyTipLoadCallback(BeautyTipListActivity activity, boolean isEndless) {
        this.activity = activity;
        this.isEndless = isEndless;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.hideRefresh();
        activity.loading = false;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        activity.hideRefresh();
        if (response.isSuccessful() && response.body() != null) {
            BeautyTalkListV4Object talkList = (BeautyTalkListV4Object) response.body();
            Page page = talkList.getPage();
            // A response without page info leaves the earlier startPage, currentPage and pageSize
            // values unchanged.
            if (page != null) {
                activity.startPage = page.getTotalPage();
                activity.currentPage = page.getPageNo();
                activity.pageSize = page.getPageSize();
            }
            if (isEndless) {
                activity.tipAdapter.addBeautyTalkList(talkList.getDataList());
            } else {
                activity.tipAdapter.setBeautyTalkList(talkList.getDataList());
            }
        }
        // Cleared after the adapter update, and also cleared after an unsuccessful response or one
        // with an empty body.
        activity.loading = false;
    }
}
