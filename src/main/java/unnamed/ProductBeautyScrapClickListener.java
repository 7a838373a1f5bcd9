/*
 * Serves as both the click handler and the network callback for the beauty tip scrap button. A
 * logged-in click sends a scrap delete when the icon is selected, or a scrap register otherwise,
 * for the tip's article number with kind "review". A successful reply with code "S" flips the
 * icon. A guest click stores the product code and shows the login popup.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.TalkInteractionResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 뷰티팁 스크랩 토글: 회원이면 스크랩 등록/해제 후 결과가 "S" 일 때 아이콘 반전, 비회원이면 로그인 팝업
 */
public class ProductBeautyScrapClickListener implements View.OnClickListener, IResponseRetrofitCallBack {
    public final ProductDetailActivity activity;

    public ProductBeautyScrapClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (UserSession.getInstance().isLogin()) {
            // The icon's selected state stands for the current scrap status, so a selected icon
            // means this click removes the scrap.
            String connectCommand = ProductDetailActivity.getBeautyScrapImage(activity).isSelected() ? "callTalkScrapDel" : "callTalkScrapReg";
            NetworkHelper.getInstance().connect(connectCommand, this, "review", ProductDetailActivity.getBeautyTipArticleNo(activity));
        } else {
            UserSession.getInstance().setLoginProductCode(ProductDetailActivity.getProductCode(activity));
            activity.showLoginPopup(BaseCompatActivity.mContext, 10002);
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            TalkInteractionResult result = (TalkInteractionResult) response.body();
            if ("S".equals(result.getCode())) {
                // The icon is toggled only after the server confirms, so a failed or rejected
                // request leaves it in its previous state.
                ProductDetailActivity.getBeautyScrapImage(activity).setSelected(!ProductDetailActivity.getBeautyScrapImage(activity).isSelected());
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
