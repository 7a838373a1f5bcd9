/*
 * Handles the reply to a combined search. It restores the search box with the keyword and its
 * watcher. On a successful reply with a body, it copies the result lists into the activity, labels
 * each result tab with its count and opens the first tab that has results. Both success and
 * failure end by hiding the keyword list and the no-result layout and by hiding the progress
 * indicator.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.SearchAllV4Object;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class SearchResponseCallback implements IResponseRetrofitCallBack {
    public final SearchingActivity activity;

    public SearchResponseCallback(SearchingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // The text is set before searchTextWatcher is added, so the watcher added here does not
        // see this text change.
        activity.searchText.setText(activity.keyword);
        if (!TextUtils.isEmpty(activity.keyword)) {
            // The clear button only goes from INVISIBLE to VISIBLE; a button that is GONE stays
            // GONE.
            if (View.INVISIBLE == activity.clearButton.getVisibility()){
            activity.clearButton.setVisibility(View.VISIBLE);
            }
        }
        activity.searchText.addTextChangedListener(activity.searchTextWatcher);
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // The recent search is saved only when the reply succeeded and carried a body.
                activity.saveRecentSearch();
                SearchAllV4Object searchAllV4Object = (SearchAllV4Object) response.body();
                String productCount = searchAllV4Object.getProductCount();
                String reviewCount = searchAllV4Object.getReviewCount();
                String talkCount = searchAllV4Object.getTalkCount();
                String castCount = searchAllV4Object.getCastCount();
                // The activity's result fields are replaced with the new reply's lists, and
                // searchPending is set to true alongside them.
                activity.searchedTexts = searchAllV4Object.getKeywordTexts();
                activity.productObject = searchAllV4Object.getProducts();
                activity.brands = searchAllV4Object.getBrands();
                activity.products = searchAllV4Object.getPopularProducts();
                activity.beautyTalkList = searchAllV4Object.getReviews();
                activity.freeTalkList = searchAllV4Object.getTalks();
                activity.searchPending = true;
                // Only the first keyword text is shown in the designation area; a null or empty
                // list hides that area.
                if (activity.searchedTexts != null && activity.searchedTexts.size() > 0) {
                    activity.designationLayout.setVisibility(View.VISIBLE);
                    activity.designationText.setText(activity.searchedTexts.get(0).getText());
                } else {
                    activity.designationLayout.setVisibility(View.GONE);
                }
                // Each tab label is formatted from its count string as received. For example, a
                // productCount of "12" is passed into searching_tab_product.
                activity.productTabRadio.setText(activity.getString(R.string.searching_tab_product, productCount));
                activity.beautyTalkTabRadio.setText(activity.getString(R.string.searching_tab_beauty_talk, reviewCount));
                activity.freeTalkTabRadio.setText(activity.getString(R.string.searching_tab_free_talk, talkCount));
                activity.castTabRadio.setText(activity.getString(R.string.searching_tab_cast, castCount));

                GlobalApplication.getmGaUtils().screenName(activity.getString(R.string.screen_21), activity.getString(R.string.screen_21));

                activity.recentEnabled = false;
                activity.searchResultLayout.setVisibility(View.VISIBLE);
                // Counts are parsed in the order product, review, talk, cast, and the first one
                // above zero gets its tab checked and clicked. For example, counts 0, 3, 5, 0 open
                // the beauty talk tab. When all four are zero, the product tab opens. A count that
                // is not a number makes parseInt throw NumberFormatException.
                if (Integer.parseInt(productCount) > 0) {
                    activity.productTabRadio.setChecked(true);
                    // callOnClick runs the tab's own click listener in addition to setChecked.
                    activity.productTabRadio.callOnClick();
                } else if (Integer.parseInt(reviewCount) > 0) {
                    activity.beautyTalkTabRadio.setChecked(true);
                    activity.beautyTalkTabRadio.callOnClick();
                } else if (Integer.parseInt(talkCount) > 0) {
                    activity.freeTalkTabRadio.setChecked(true);
                    activity.freeTalkTabRadio.callOnClick();
                } else if (Integer.parseInt(castCount) > 0) {
                    activity.castTabRadio.setChecked(true);
                    activity.castTabRadio.callOnClick();
                } else {
                    activity.productTabRadio.setChecked(true);
                    activity.productTabRadio.callOnClick();
                }
                activity.refreshRecentSearches();
            }
        }
        // This runs for every reply, including unsuccessful or empty ones, so the keyword list,
        // the no-result layout and the progress indicator are hidden each time.
        activity.keywordListShown = false;
        activity.keywordList.setVisibility(View.GONE);
        activity.noResultLayout.setVisibility(View.GONE);
        activity.searchProgressHide();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // On failure no results are applied and the designation area is hidden. The same panels
        // are cleared as on success. The search box gets its keyword and watcher back only after
        // that, unlike the success path.
        if (activity.designationLayout.getVisibility() == View.VISIBLE) {
            activity.designationLayout.setVisibility(View.GONE);
        }
        activity.keywordListShown = false;
        activity.keywordList.setVisibility(View.GONE);
        activity.noResultLayout.setVisibility(View.GONE);
        activity.searchProgressHide();
        activity.searchText.setText(activity.keyword);
        activity.searchText.addTextChangedListener(activity.searchTextWatcher);
    }
}
