/*
 * Retrofit callback that, on a successful response with a body, opens
 * EvaluationSearchProductActivity. The body's product data goes under the
 * "intent_talk_evaluation_possible_products" extra. Unsuccessful responses, empty bodies and
 * failures start nothing.
 */
package unnamed;

import android.content.Intent;

import com.alvobex.colortailor.module.network.gson.ProductObject;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.TalkMainActivity;
import com.alvobex.colortailor.ui.activity.talk.write.EvaluationSearchProductActivity;

import java.util.ArrayList;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class TalkEvaluationProductCallback implements IResponseRetrofitCallBack<ProductObject, ProductObject> {
    public final TalkMainActivity activity;

    public TalkEvaluationProductCallback(TalkMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ProductObject> call, Response<ProductObject> response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            ProductObject productObject = response.body();

            Intent intent = new Intent(activity.mContext,EvaluationSearchProductActivity.class);
            // The raw ArrayList cast picks the Serializable putExtra overload, so getData must
            // return an ArrayList; any other List type throws ClassCastException here.
            intent.putExtra("intent_talk_evaluation_possible_products", (ArrayList) productObject.getData());
            activity.startActivity(intent);
        }
    }

    /**
     * Network failures are ignored, and no screen is opened.
     */
    @Override
    public void onFailure(Call<ProductObject> call, Throwable t) {

    }
}
