/*
 * Handles the response to a beauty-talk list page request for BeautyTalkListFragment. Every
 * outcome first runs finishLoading, which hides the progress and refresh indicators and clears the
 * fragment's loading flag so that another page can be requested. A successful response with a body
 * stores the page number and total page count in the fragment. It then appends the rows when
 * isNext is set, or otherwise replaces them and toggles the empty-result view.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.BeautyTalkListV4Object;
import com.alvobex.colortailor.module.network.gson.Page;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.TalkMainActivity;
import com.alvobex.colortailor.ui.activity.talk.list.BeautyTalkListFragment;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Beauty-talk list page: stores the page number and the total page count (kept in sort, which
 * BeautyTalkScrollListener compares against), then sets or appends the list.
 */
public class BeautyTalkLoadCallback implements IResponseRetrofitCallBack {
    public final BeautyTalkListFragment fragment;
    public final boolean isNext;

    public BeautyTalkLoadCallback(BeautyTalkListFragment fragment, boolean isNext) {
        this.fragment = fragment;
        this.isNext = isNext;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        finishLoading();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        finishLoading();
        // A missing adapter also stops here, after loading has already been cleared.
        if (!response.isSuccessful() || response.body() == null || fragment.talkAdapter == null) {
            return;
        }
        BeautyTalkListV4Object object = (BeautyTalkListV4Object) response.body();
        Page page = object.getPage();
        if (page != null) {
            fragment.page = page.getPageNo();
            fragment.sort = page.getTotalPage();
        }
        if (isNext) {
            fragment.talkAdapter.addBeautyTalkList(object.getDataList());
        } else {
            fragment.talkAdapter.setBeautyTalkList(object.getDataList());
            // Only a full reload updates the no-result view. An appended page leaves it as it was,
            // so an empty next page does not show it.
            fragment.noResultGroup.setVisibility(object.getDataList() == null || object.getDataList().isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private void finishLoading() {
        // The progress indicator belongs to TalkMainActivity. Under any other host, or when
        // getActivity() returns null, instanceof is false and this step is skipped.
        if (fragment.getActivity() instanceof TalkMainActivity) {
            ((TalkMainActivity) fragment.getActivity()).talkProgressHide();
        }
        fragment.hideRefresh();
        fragment.loading = false;
    }
}
