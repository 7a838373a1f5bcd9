/*
 * Applies a page of the kind list from the server to the fragment: with task.refresh the items are
 * added to the end of the adapter's list, otherwise the list is replaced and the page size is
 * taken again. The loading indicator is dismissed on every reply. The loading flag is cleared on
 * failure and on most replies, which lets the scroll listener ask for the next page.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.ItemV4_Page;
import com.alvobex.colortailor.module.network.gson.WeeklyHotLipV4Object;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.list.fragment.WeeklyHotLipKindFragment;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 종류별 위클리 핫립 응답: refresh(더 보기) 이면 뒤에 붙이고, 아니면 목록 교체
 */
public class WeeklyLipsResponseCallback implements IResponseRetrofitCallBack {
    public final WeeklyHotLipRequestTask task;

    public WeeklyLipsResponseCallback(WeeklyHotLipRequestTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        task.fragment.dismissLoading();
        // Clearing the flag after a failure lets the next scroll ask for the same page again.
        task.fragment.setLoading(false);
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        WeeklyHotLipKindFragment fragment = task.fragment;
        fragment.dismissLoading();
        if (response.isSuccessful() && response.body() != null) {
            WeeklyHotLipV4Object responseObj = (WeeklyHotLipV4Object) response.body();
            ItemV4_Page page = responseObj.getPage();
            boolean empty = responseObj.getData() == null || responseObj.getData().isEmpty();
            if (task.refresh) {
                // 마지막 페이지 이후의 빈 응답: 더 요청하지 않도록 loading 유지
                if (empty) return;
                // On a more-page only the page number moves on; the page size taken from the first
                // page is kept.
                fragment.setPageNo(page.getPageNo());
                fragment.getKindAdapter().addList(responseObj.getData());
            } else {
                fragment.setPageNo(page.getPageNo());
                fragment.setPageSize(page.getPageSize());
                fragment.getListRecycler().removeAllViews();
                // A missing or empty data list becomes an empty ArrayList, so the adapter is
                // cleared instead of being given null.
                fragment.getKindAdapter().setList(empty ? new java.util.ArrayList<>() : responseObj.getData());
            }
        }
        // Also reached for an unsuccessful status or a null body, which leave the list as it was
        // but allow another request.
        fragment.setLoading(false);
    }
}
