/*
 * Retrofit callback for the favourite-products request on the relation-product screen. A
 * successful response with a body fills the front adapter's candidate list and refreshes it.
 * Whether the call succeeds, fails or returns no body, requestBrandList runs next, so the brand
 * request follows this one in every outcome handled here.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.ProductObject;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.write.RelationProductActivity;
import org.json.JSONException;
import retrofit2.Call;
import retrofit2.Response;

/**
 * 찜한 상품을 관련 상품 후보로 보여주고 브랜드 목록을 요청한다.
 */
public class RelationProductFavCallback implements IResponseRetrofitCallBack {
    public final RelationProductActivity activity;

    public RelationProductFavCallback(RelationProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            // A non-2xx response or an empty body skips this step and leaves the candidate list as
            // it was.
            activity.frontAdapter.setCandidatesProductList(((ProductObject) response.body()).getData());
            activity.frontAdapter.notifyDataSetChanged();
        }
        activity.requestBrandList();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.requestBrandList();
    }
}
