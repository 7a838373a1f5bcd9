/*
 * Retrofit callback for one image-search result page. A successful reply with a body unpacks the
 * page metadata into the fragment, turns paging on and passes the products to the fragment. Any
 * other reply turns paging off and passes a null list. Both paths, and any failure, end by turning
 * off the host activity's progress indicator.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.ResearchV4_PhotoPick;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.search.ImageSearchCameraActivity;

import java.util.ArrayList;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class ImageSearchResponseCallback implements IResponseRetrofitCallBack {
    public final ImageSearchResultFragment fragment;

    public ImageSearchResponseCallback(ImageSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // A 2xx status with an empty body takes the failure branch, the same as an error status.
        if(response.isSuccessful()&&response.body()!=null){

            ResearchV4_PhotoPick ret = (ResearchV4_PhotoPick) response.body();

            // Each page field is a string parsed with Integer.parseInt. A non-numeric value throws
            // NumberFormatException out of this method before progressOFF runs. totalCount goes to
            // setOrderCode, pageSize to setLastOrder, pageNo to setPageNo and totalPage to
            // setChipIndex.
            ImageSearchResultFragment.setOrderCode(this.fragment, Integer.parseInt(ret.getPage().getTotalCount()));
            ImageSearchResultFragment.setLastOrder(this.fragment, Integer.parseInt(ret.getPage().getPageSize()));
            ImageSearchResultFragment.setPageNo(this.fragment, Integer.parseInt(ret.getPage().getPageNo()));
            ImageSearchResultFragment.setChipIndex(this.fragment, Integer.parseInt(ret.getPage().getTotalPage()));
            ImageSearchResultFragment.setPagingEnabled(this.fragment, true);
            ImageSearchResultFragment.dispatchShowProducts(this.fragment, ret.getProducts());

        }else{

            ImageSearchResultFragment.setPagingEnabled(this.fragment, false);
            // The null list tells the fragment there are no products.
            ImageSearchResultFragment.dispatchShowProducts(this.fragment, (ArrayList) null);
        }

        ((ImageSearchCameraActivity) this.fragment.requireActivity()).progressOFF();
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is no longer attached when the
     * reply arrives.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        ((ImageSearchCameraActivity) this.fragment.requireActivity()).progressOFF();
    }
}
