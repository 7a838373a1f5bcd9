/*
 * Handles the response to adding the shown product to the user's pouch. On success it shows a
 * toast, reports the "Y" status, marks the product as in the pouch and refreshes the pouch UI. On
 * failure it remembers the product and asks the user to log in.
 */
package unnamed;

import android.widget.Toast;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class ProductPouchResponseCallback implements IResponseRetrofitCallBack {
    public final ProductDetailActivity activity;

    public ProductPouchResponseCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // Only a successful status counts as the add succeeding.
        if (!response.isSuccessful()) {
            return;
        }
        // The local state is updated only after the toast, and the status is sent using the
        // product code from the current detail.
        Toast.makeText(activity, activity.getResources().getString(R.string.product_toast_add_pouch), Toast.LENGTH_SHORT).show();
        ProductDetailActivity.accessSendPouchStatus(activity, ProductDetailActivity.getProductDetail(activity).getProductCode(), "Y");
        // Sets the cached detail's flag so that setPouch renders the product as already added.
        ProductDetailActivity.getProductDetail(activity).setMyPouchYn("Y");
        activity.setPouch();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Stores the product code in UserSession before the login popup so the product is known
        // after login. 10002 is passed as given.
        UserSession.getInstance().setLoginProductCode(ProductDetailActivity.getProductCode(activity));
        activity.showLoginPopup(activity, 10002);
    }
}
