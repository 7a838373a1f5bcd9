/*
 * Receives the related-product API result and places the returned list into the activity's two
 * adapters. On failure it only logs.
 */
package unnamed;

import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.write.RelationProductActivity;

import java.util.ArrayList;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 연관 상품 API response callback
 */
public class RelationProductResponseCallback implements IResponseRetrofitCallBack {

    public final RelationProductActivity activity;

    public RelationProductResponseCallback(RelationProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        NetworkLog.e("자동완성 onFailure");
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        try {
            // A null response or a non-2xx status leaves both adapters unchanged.
            if (response != null && response.isSuccessful()) {

                // The body is cast straight to ArrayList; a body of another type throws here and
                // is caught below.
                ArrayList list = (ArrayList) response.body();

                RelationProductActivity.getFrontAdapter(activity).setBrandItemList(list);
                // Only the front adapter is refreshed; the empty adapter is given the same list
                // object without a notify call.
                RelationProductActivity.getFrontAdapter(activity).notifyDataSetChanged();

                RelationProductActivity.getEmptyAdapter(activity).setBrandItemList(list);
            }
        } catch (Exception e) {
            // Any exception in this block is logged rather than propagated, so the callback never
            // fails the caller.
            NetworkLog.e(e.toString());
        }
    }
}
