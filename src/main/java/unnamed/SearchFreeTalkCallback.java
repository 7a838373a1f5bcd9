/*
 * Handles one page of free-talk search results for the search fragment. The page numbers are
 * copied into the fragment first. The list is then appended for paging or replaced for a new
 * search, and only the replace path switches between the list and the no-result view. The loading
 * flag is cleared and the progress indicator hidden after a failure and after any response.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.FreeTalkListV4Object;
import com.alvobex.colortailor.module.network.gson.Page;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;
import com.alvobex.colortailor.ui.activity.search.fragments.SearchingFreeTalkFragment;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class SearchFreeTalkCallback implements IResponseRetrofitCallBack {

    /**
     * True when the page extends the list already shown, false when it starts a new result set.
     */
    public final boolean append;
    public final SearchingFreeTalkFragment fragment;

    public SearchFreeTalkCallback(SearchingFreeTalkFragment fragment, boolean append) {
        this.fragment = fragment;
        this.append = append;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        SearchingFreeTalkFragment.setLoading(this.fragment,false);
        // getActivity is null once the fragment is detached; otherwise it must be a
        // SearchingActivity, because it is cast without a check.
        if(this.fragment.getActivity()!=null){
            ((SearchingActivity) this.fragment.getActivity()).searchProgressHide();
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if(response.isSuccessful()&& response.body()!=null){
            FreeTalkListV4Object freeTalkListV4Object = (FreeTalkListV4Object) response.body();


            Page page = freeTalkListV4Object.getPage();
            SearchingFreeTalkFragment.setTotalPage(this.fragment,page.getTotalPage());
            SearchingFreeTalkFragment.setPageNo(this.fragment,page.getPageNo());
            SearchingFreeTalkFragment.setPageSize(this.fragment,page.getPageSize());

            // Appending never touches the no-result or list layouts, so an empty later page leaves
            // the current list visible.
            if(this.append){
                SearchingFreeTalkFragment.getFreeTalkListAdapter(this.fragment).addFreeTalkList(freeTalkListV4Object.getDataList());
            }
            else{
                // A null or empty list on a new search shows the no-result layout and hides the
                // list; the adapter keeps its old items.
                if(freeTalkListV4Object.getDataList()!=null && freeTalkListV4Object.getDataList().size()>0){
                    SearchingFreeTalkFragment.getNoResultLayout(this.fragment).setVisibility(View.GONE);
                    SearchingFreeTalkFragment.getCoordinatorLayout(this.fragment).setVisibility(View.VISIBLE);
                    SearchingFreeTalkFragment.getFreeTalkListAdapter(this.fragment).setFreeTalkList(freeTalkListV4Object.getDataList());
                }
                else{
                    SearchingFreeTalkFragment.getCoordinatorLayout(this.fragment).setVisibility(View.GONE);
                    SearchingFreeTalkFragment.getNoResultLayout(this.fragment).setVisibility(View.VISIBLE);
                }
            }
        }
        // Reached for every response, successful or not, so the loading state always ends here.
        SearchingFreeTalkFragment.setLoading(this.fragment,false);
        if(this.fragment.getActivity()!=null){
            ((SearchingActivity) this.fragment.getActivity()).searchProgressHide();
        }
    }
}
