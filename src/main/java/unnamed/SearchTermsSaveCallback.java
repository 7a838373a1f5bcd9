/*
 * Handles the reply to a request that saves the user's sensitive-terms choice on the search
 * screen. Progress is turned off on every outcome. Only a successful, non-empty response stores
 * the choice in preferences, and a YES choice also runs the image tab handling.
 */
package unnamed;

import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.search.SearchMainActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class SearchTermsSaveCallback implements IResponseRetrofitCallBack {

    public final SearchMainActivity activity;
    public final String terms;

    public SearchTermsSaveCallback(SearchMainActivity activity, String terms) {
        this.activity = activity;
        this.terms = terms;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.progressOFF();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // Progress is turned off first, so it ends even when the response is rejected.
        activity.progressOFF();
        if (response.isSuccessful() && response.body() != null) {
            ((BaseCompatActivity) activity).preference.saveData("user_terms_sensitive", terms);
            // Any value other than AppConstants.YES is saved but leaves the image tab untouched.
            if (AppConstants.YES.equals(terms)) {
                SearchMainActivity.handleImageTab(activity);
            }
        }
    }
}
