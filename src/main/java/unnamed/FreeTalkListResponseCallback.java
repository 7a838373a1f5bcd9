/*
 * Receives one page of the free-talk list for FreeTalkListFragment. Every outcome first ends the
 * loading state: progress, the refresh spinner and the isLoading flag. A successful body then
 * updates the fragment's paging fields. It either replaces the adapter's list or, when more is
 * true, appends to it.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.FreeTalkListV4Object;
import com.alvobex.colortailor.module.network.gson.Page;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.TalkMainActivity;
import com.alvobex.colortailor.ui.activity.talk.list.FreeTalkListFragment;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Free-talk list page: stores the page number and the total page count (startPage), then sets or
 * appends the list.
 */
public class FreeTalkListResponseCallback implements IResponseRetrofitCallBack {
    public final FreeTalkListFragment fragment;
    public final boolean more;

    public FreeTalkListResponseCallback(FreeTalkListFragment fragment, boolean more) {
        this.fragment = fragment;
        this.more = more;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        finishLoading();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // Loading is ended before any check, so an error status or empty body still clears
        // isLoading and lets the scroll listener start the next request.
        finishLoading();
        // With no adapter there is nothing to fill, so the page is dropped after loading has
        // already been ended.
        if (!response.isSuccessful() || response.body() == null || fragment.talkAdapter == null) {
            return;
        }
        FreeTalkListV4Object object = (FreeTalkListV4Object) response.body();
        Page page = object.getPage();
        if (page != null) {
            fragment.pageNo = page.getPageNo();
            // startPage receives the total page count, which FreeTalkScrollListener compares with
            // pageNo to decide whether another page is left.
            fragment.startPage = page.getTotalPage();
        }
        if (more) {
            fragment.talkAdapter.addFreeTalkList(object.getDataList());
        } else {
            fragment.talkAdapter.setFreeTalkList(object.getDataList());
            // Only a first-page load touches the no-result view: a null or empty list shows it,
            // any other list hides it, and appended pages leave it as it is.
            fragment.noResultGroup.setVisibility(object.getDataList() == null || object.getDataList().isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private void finishLoading() {
        // The progress indicator belongs to the host activity, so it is hidden only when
        // getActivity returns a TalkMainActivity; any other host, or none, skips it.
        if (fragment.getActivity() instanceof TalkMainActivity) {
            ((TalkMainActivity) fragment.getActivity()).talkProgressHide();
        }
        fragment.hideRefresh();
        fragment.isLoading = false;
    }
}
