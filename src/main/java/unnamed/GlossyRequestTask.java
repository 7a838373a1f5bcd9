/*
 * Requests one page of the glossy-finish weekly hot-lip list and applies the response to the
 * fragment. run sends the request with the fragment's page number, page size, glossy type and tag
 * code, and this object receives the callback. A load-more response appends to the adapter. A
 * first-page response replaces the list and also takes the server's page size. Both paths dismiss
 * the loading view and clear the fragment's loading flag, except a load-more that comes back
 * empty.
 */
package unnamed;

import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.ItemV4_Page;
import com.alvobex.colortailor.module.network.gson.WeeklyHotLipV4Object;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.list.fragment.WeeklyHotLipGlossyFragment;

import org.json.JSONException;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 광택별 위클리 핫립 한 페이지 요청 (page, size, GLOSSYTYPE, tag code) 과 그 응답 처리
 */
public class GlossyRequestTask implements Runnable, IResponseRetrofitCallBack {
    public final WeeklyHotLipGlossyFragment fragment;
    public final boolean isLoadMore;

    public GlossyRequestTask(WeeklyHotLipGlossyFragment fragment, boolean isLoadMore) {
        this.fragment = fragment;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void run() {
        NetworkHelper.getInstance().connect("callWeeklyLipsV4", this,
                fragment.reqPageNo, fragment.getPageSize(), WeeklyHotLipGlossyFragment.getGlossyType(), fragment.getTagCode());
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Clearing the loading flag on failure lets the next scroll near the end try again.
        fragment.dismissLoading();
        fragment.setLoading(false);
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        fragment.dismissLoading();
        if (response.isSuccessful() && response.body() != null) {
            WeeklyHotLipV4Object responseObj = (WeeklyHotLipV4Object) response.body();
            ItemV4_Page page = responseObj.getPage();
            boolean empty = responseObj.getData() == null || responseObj.getData().isEmpty();
            if (isLoadMore) {
                // 마지막 페이지 이후의 빈 응답: 더 요청하지 않도록 loading 유지
                if (empty) return;
                // On load-more, only the page number is taken from the server. The page size set
                // by the first-page load stays.
                fragment.setPageNo(page.getPageNo());
                fragment.getGlossyAdapter().addList(responseObj.getData());
            } else {
                fragment.setPageNo(page.getPageNo());
                fragment.setPageSize(page.getPageSize());
                // The old row views are cleared before the new list is set. An empty or null
                // result sets an empty list, so the previous tag's items do not stay on screen.
                fragment.getListRecycler().removeAllViews();
                fragment.getGlossyAdapter().setList(empty ? new ArrayList<>() : responseObj.getData());
            }
        }
        // Also reached when the response is unsuccessful or has no body; the list is left
        // unchanged and loading is cleared.
        fragment.setLoading(false);
    }
}
