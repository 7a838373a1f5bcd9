/*
 * Parses a search response body as JSON, turns each entry of its data array into a PouchProduct,
 * and replaces the activity's products and total count before calling searchDefaultLips. Failures
 * are logged, and the progress indicator is turned off whether parsing succeeds or fails.
 */
package unnamed;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.PouchProduct;
import com.alvobex.colortailor.ui.activity.web.SearchPouchActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * <p><b>립 검색 결과 처리 Runnable</b></p>
 *
 */
public class PouchSearchRunnable implements Runnable {

    public final MyPouchSearchCallback host;
    public final Response response;

    public PouchSearchRunnable(MyPouchSearchCallback host, Response response) {
        this.host = host;
        this.response = response;
    }


    @Override
    public void run() {
        try {
            // The body's toString output is parsed as JSON text; a missing data array or page
            // object throws into the catch blocks.
            JSONObject rawResponse = new JSONObject(response.body().toString());
            JSONArray rawProducts = rawResponse.getJSONArray("data");
            ArrayList<PouchProduct> responseProducts = new ArrayList<>();
            for (int loop = 0; loop < rawProducts.length(); loop++) {
                responseProducts.add(SearchPouchActivity.getGson(host.activity).fromJson(rawProducts.get(loop).toString(), PouchProduct.class));
            }
            SearchPouchActivity.getStatusText(host.activity).setText(host.activity.getString(R.string.my_scrap_product));

            int totalCount = rawResponse.getJSONObject("page").getInt("totalCount");

            // A fresh list is set and then filled, so earlier results are dropped rather than
            // appended to.
            SearchPouchActivity.setProducts(host.activity, new ArrayList<PouchProduct>());
            SearchPouchActivity.getProducts(host.activity).addAll(responseProducts);
            SearchPouchActivity.setTotalCount(host.activity, totalCount);

            host.activity.searchDefaultLips(responseProducts, totalCount);
        } catch (JSONException e) {
            host.activity.progressOFF();
            NetworkLog.e(e.getLocalizedMessage());
        } catch (Exception e) {
            host.activity.progressOFF();
            NetworkLog.e(e.getLocalizedMessage());
        }
        // Runs after the try on every path, so on failure progressOFF is called twice.
        host.activity.progressOFF();
    }
}
