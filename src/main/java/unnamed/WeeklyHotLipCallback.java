/*
 * Retrofit callback for a weekly hot-lip page request made for the fragment held in the
 * WeeklyLipsRequestTask. Both outcomes first dismiss the loading dialog and clear the fragment's
 * loading flag. A successful response copies the page's total, number and size into the fragment,
 * then either appends the items (swipe refresh) or clears the list's views and replaces the items.
 * An unsuccessful response changes nothing further.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.ItemV4_Page;
import com.alvobex.colortailor.module.network.gson.WeeklyHotLipV4Object;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.list.fragment.WeeklyHotLipPersonalColorFragment;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class WeeklyHotLipCallback implements IResponseRetrofitCallBack {
    public final WeeklyLipsRequestTask state;

    @Override
    public void onFailure(Call call, Throwable t) {
        WeeklyHotLipPersonalColorFragment.dismissLoadingDialog(this.state.fragment);
        WeeklyHotLipPersonalColorFragment.setLoading(this.state.fragment, false);
        // String.valueOf turns a null message into the text "null" instead of throwing.
        NetworkLog.e(String.valueOf(t.getMessage()));
    }

    public WeeklyHotLipCallback(WeeklyLipsRequestTask state) {
        this.state = state;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        WeeklyHotLipPersonalColorFragment.dismissLoadingDialog(this.state.fragment);
        WeeklyHotLipPersonalColorFragment.setLoading(this.state.fragment, false);
        if (response.isSuccessful()) {
            // A successful response is expected to carry a body with a page; a null body or page
            // throws NullPointerException here.
            WeeklyHotLipV4Object responseObj = (WeeklyHotLipV4Object) response.body();
            ItemV4_Page pageItem = responseObj.getPage();
            this.state.fragment.totalPage = pageItem.getTotalPage();
            WeeklyHotLipPersonalColorFragment.setPageNo(this.state.fragment, pageItem.getPageNo());
            WeeklyHotLipPersonalColorFragment.setPageSize(this.state.fragment, pageItem.getPageSize());
            if (this.state.isSwipeRefresh) {
                // Swipe refresh adds the page to the adapter's current list without clearing the
                // views.
                WeeklyHotLipPersonalColorFragment.getListAdapter(this.state.fragment).addList(responseObj.getData());
                return;
            } else if (responseObj.getData() == null || responseObj.getData().size() <= 0) {
                WeeklyHotLipPersonalColorFragment.getListRecyclerView(this.state.fragment).removeAllViews();
                return;
            } else {
                WeeklyHotLipPersonalColorFragment.getListRecyclerView(this.state.fragment).removeAllViews();
                WeeklyHotLipPersonalColorFragment.getListAdapter(this.state.fragment).setList(responseObj.getData());
                return;
            }
        }
    }
}
