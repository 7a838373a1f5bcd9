/*
 * Receives one page of product search results for the searching screen's product fragment. On
 * success it stores total pages, page number and page size on the fragment. It then appends the
 * products to the adapter or replaces them, depending on append. Success and failure alike clear
 * the loading flag and hide the activity's progress indicator.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.Page;
import com.alvobex.colortailor.module.network.gson.ProductObject;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;
import com.alvobex.colortailor.ui.activity.search.fragments.SearchingProductFragment;

import java.util.ArrayList;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class SearchProductCallback implements IResponseRetrofitCallBack {

    public final SearchingProductFragment fragment;
    /**
     * True adds the page after the rows already shown; false replaces the list.
     */
    public final boolean append;

    public SearchProductCallback(SearchingProductFragment searchingProductFragment, boolean append) {

        this.fragment = searchingProductFragment;
        this.append = append;

    }


    @Override
    public void onFailure(Call call, Throwable throwable) {
        SearchingProductFragment.setLoading( fragment, false);
        // getActivity is null once the fragment is detached; otherwise the host is cast to
        // SearchingActivity.
        if (fragment.getActivity() != null) {
            ((SearchingActivity)fragment.getActivity()).searchProgressHide();
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // An unsuccessful response or empty body changes no data, but loading is still reset
        // below.
        if (response.isSuccessful() && response.body() != null) {

            ProductObject result = ((ProductObject) response.body());

            // Page metadata is stored before the rows, so later page requests see the new page
            // number.
            Page page = result.getPage();
            SearchingProductFragment.setTotalPage(fragment, page.getTotalPage());
            SearchingProductFragment.setPageNo(fragment, page.getPageNo());
            SearchingProductFragment.setPageSize(fragment, page.getPageSize());

            if (append) {
                SearchingProductFragment.getProductAdapter(fragment).addProductListData((ArrayList) result.getData());
            }else {
                SearchingProductFragment.getProductAdapter(fragment).setProductListData((ArrayList) result.getData());
            }
        }

        // Runs on every response so a further page can be requested.
        SearchingProductFragment.setLoading(this.fragment, false);
        if (fragment.getActivity() != null) {
            ((SearchingActivity)fragment.getActivity()).searchProgressHide();
        }
    }
}
