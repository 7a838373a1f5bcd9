/*
 * Handles the reply to a product wish toggle on the product detail screen, reaching the activity
 * through the click listener that sent the request. Only a successful body with code "S" flips the
 * scrap icon's selected state, and every other outcome leaves the icon as it was.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.TalkInteractionResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 상품 찜하기/해제 토글 콜백
 */
public class WishToggleCallback implements IResponseRetrofitCallBack {
    public final ProductScrapClickListener host;

    public WishToggleCallback(ProductScrapClickListener host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            TalkInteractionResult talkInteractionResult = (TalkInteractionResult) response.body();
            if ("S".equals(talkInteractionResult.getCode())) {
                // The new state is the inverse of the icon's current state rather than a value
                // read from the response. For example, a selected icon becomes unselected after a
                // successful toggle.
                if (ProductDetailActivity.getScrapImage(host.activity).isSelected()) {
                    ProductDetailActivity.getScrapImage(host.activity).setSelected(false);
                } else {
                    ProductDetailActivity.getScrapImage(host.activity).setSelected(true);
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
