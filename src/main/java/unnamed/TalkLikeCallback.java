/*
 * Handles the response to a review like request on the product detail screen, reaching the
 * activity through the listener. On a successful response with code "S", the like image is flipped
 * and the count shows the server's like count. Any other outcome, including failure, changes
 * nothing.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.TalkInteractionResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 제품상세 리뷰 좋아요 결과: 코드가 "S" 이면 아이콘 반전, 서버가 준 좋아요 수 표시
 */
public class TalkLikeCallback implements IResponseRetrofitCallBack {
    public final ProductLikeClickListener listener;

    public TalkLikeCallback(ProductLikeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            TalkInteractionResult result = (TalkInteractionResult) response.body();
            if ("S".equals(result.getCode())) {
                ProductDetailActivity activity = listener.activity;
                // The icon is toggled rather than set from a value. It relies on the icon still
                // showing the state from before the request.
                ProductDetailActivity.getLikeImage(activity).setSelected(!ProductDetailActivity.getLikeImage(activity).isSelected());
                activity.setCount(result.getLikeCount(), activity.tvLikeCount);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
