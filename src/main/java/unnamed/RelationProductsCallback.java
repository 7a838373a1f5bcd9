/*
 * Fills the related-product dialog with the list returned by the related-product request. A failed
 * call is only logged. An unsuccessful status, a null body or an empty list leaves the fragment
 * untouched.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.module.network.gson.RelationProductsV4Object;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;

import java.util.ArrayList;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * requestRelationProductList의 결과를 처리한다.
 * RelationProductDialogFragment를 참조한다.
 */
public class RelationProductsCallback implements IResponseRetrofitCallBack {
    public final RelationProductDialogFragment fragment;

    public RelationProductsCallback(RelationProductDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Only a log line is written, and the fragment is not notified of the failure.
        NetworkLog.e("requestRelationProductList()::onFailure");
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                RelationProductsV4Object data = (RelationProductsV4Object) response.body();

                // The cast requires getData to return an ArrayList of Product.
                ArrayList<Product> productList = (ArrayList<Product>) data.getData();

                // An empty list is not passed on, so setProducts is called only when there is at
                // least one product.
                if (productList.size() > 0) {
                    RelationProductDialogFragment.setProducts(fragment, productList);
                }
            }
        }
    }
}
