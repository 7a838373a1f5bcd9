/*
 * Handles the reply to a request for talk entries and decides which product review flow to open.
 * Entries of type R are compared with the product shown in the activity. A match leads to
 * continuing that review, and other R entries lead to a new-evaluation dialog. No R entries, an
 * empty list or missing data lead to the plain review writer.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.TalkTempV4;
import com.alvobex.colortailor.module.network.gson.TalkTempV4Object;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class ProductReviewCallback implements IResponseRetrofitCallBack {
    public final ProductDetailActivity activity;

    public ProductReviewCallback(ProductDetailActivity productDetailActivity) {
		this.activity = productDetailActivity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A failed call only hides the progress indicator; no review flow starts.
        this.activity.progressOFF();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        boolean orderFlag = false;
        boolean reviewFlag = false;
        String articleNo = "";
        if (response.isSuccessful()) {
            if (response.body() != null) {
                TalkTempV4Object object = (TalkTempV4Object) response.body();
                new ArrayList<TalkTempV4>();
                List<TalkTempV4> talkTempV4s = object.getData();
                if (talkTempV4s != null) {
                    if (talkTempV4s.size() > 0) {
                        for (int i = 0; i < talkTempV4s.size(); i++) {
                            // Every entry is scanned; if several R entries match the product, the
                            // article number of the last one wins.
                            if (talkTempV4s.get(i).getArticleType().equals("R")) {
                                if (ProductDetailActivity.getProductDetail(this.activity).getProductCode().equals(talkTempV4s.get(i).getProductCode())) {
                                    articleNo = talkTempV4s.get(i).getArticleNo();
                                    reviewFlag = true;
                                } else {
                                    orderFlag = true;
                                }
                            }
                        }
                        // A matching review outranks other R entries. For entries [R code 7, R
                        // code 5], product 5 opens the continue dialog and product 9 opens the
                        // new-evaluation dialog.
                        if (reviewFlag) {
                            ProductDetailActivity.accessShowContinueEvaluationDialog(this.activity, articleNo);
                        } else if (orderFlag) {
                            ProductDetailActivity.accessShowNewEvaluationDialog(this.activity, ProductDetailActivity.getProductDetail(this.activity).getProductCode());
                        } else {
                            this.activity.productEvaluationWrite();
                        }
                    } else {
                        // An empty list, a null list and a null body all fall back to writing a
                        // fresh evaluation.
                        this.activity.productEvaluationWrite();
                    }
                } else {
                    this.activity.productEvaluationWrite();
                }
            } else {
                this.activity.productEvaluationWrite();
            }
        }
    }
}
