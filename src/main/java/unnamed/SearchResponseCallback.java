package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.SearchAllV4Object;
import com.alvobex.colortailor.module.network.gson.Text;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles the combined search result for a SearchingActivity. It fills the result tabs with their
 * counts and opens the first tab that has hits. Whether or not a body arrived, it always restores
 * the search box and hides the keyword list and the progress.
 */
public class SearchResponseCallback implements IResponseRetrofitCallBack {
    public final SearchingActivity activity;

    public SearchResponseCallback(SearchingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // Runs before the text watcher is attached below, so the watcher added by this call does
        // not see this setText.
        SearchingActivity.getSearchText(activity).setText(SearchingActivity.getKeyword(activity));
        // The clear button is shown only for a non-empty keyword. Only INVISIBLE is switched to
        // VISIBLE, so a GONE button stays GONE.
        if (!TextUtils.isEmpty(SearchingActivity.getKeyword(activity))) {
            if (View.INVISIBLE == SearchingActivity.getClearButton(activity).getVisibility()){
            SearchingActivity.getClearButton(activity).setVisibility(View.VISIBLE);
            }
        }
        SearchingActivity.getSearchText(activity).addTextChangedListener(SearchingActivity.getSearchTextWatcher(activity));
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // Recent searches are saved only when a successful response carries a body.
                SearchingActivity.saveRecentSearch(activity);
                SearchAllV4Object searchAllV4Object = (SearchAllV4Object) response.body();
                String productCount = searchAllV4Object.getProductCount();
                String reviewCount = searchAllV4Object.getReviewCount();
                String talkCount = searchAllV4Object.getTalkCount();
                String castCount = searchAllV4Object.getCastCount();
                SearchingActivity.setSearchedTexts(activity, searchAllV4Object.getKeywordTexts());
                SearchingActivity.setProductObject(activity, searchAllV4Object.getProducts());
                SearchingActivity.setBrands(activity, searchAllV4Object.getBrands());
                SearchingActivity.setProducts(activity, searchAllV4Object.getPopularProducts());
                SearchingActivity.setBeautyTalkList(activity, searchAllV4Object.getReviews());
                SearchingActivity.setFreeTalkList(activity, searchAllV4Object.getTalks());
                SearchingActivity.setSearchPending(activity, true);
                // The first keyword text fills the designation row. A null or empty list hides the
                // row.
                if (SearchingActivity.getSearchedTexts(activity) != null && SearchingActivity.getSearchedTexts(activity).size() > 0) {
                    SearchingActivity.getDesignationLayout(activity).setVisibility(View.VISIBLE);
                    SearchingActivity.getDesignationText(activity).setText(((Text) SearchingActivity.getSearchedTexts(activity).get(0)).getText());
                } else {
                    SearchingActivity.getDesignationLayout(activity).setVisibility(View.GONE);
                }
                // Each tab label passes its count string as the format argument of its string
                // resource.
                SearchingActivity.getProductTab(activity).setText(activity.getString(R.string.searching_tab_product, productCount));
                SearchingActivity.getBeautyTalkTabRadio(activity).setText(activity.getString(R.string.searching_tab_beauty_talk, reviewCount));
                SearchingActivity.getDesignationInfoGroupUnused(activity).setText(activity.getString(R.string.searching_tab_free_talk, talkCount));
                SearchingActivity.getCastTab(activity).setText(activity.getString(R.string.searching_tab_cast, castCount));

                GlobalApplication.getmGaUtils().screenName(activity.getString(R.string.screen_21), activity.getString(R.string.screen_21));

                SearchingActivity.setRecentEnabled(activity, false);
                SearchingActivity.getSearchResultLayout(activity).setVisibility(View.VISIBLE);
                // Tabs are tried in the order product, beauty talk, free talk, cast, and the first
                // with a count above zero is checked and clicked. When all four counts are zero,
                // the product tab is used. For example, counts 0, 3, 5, 0 open the beauty talk
                // tab.
                if (Integer.parseInt(productCount) > 0) {
                    SearchingActivity.getProductTab(activity).setChecked(true);
                    SearchingActivity.getProductTab(activity).callOnClick();
                } else if (Integer.parseInt(reviewCount) > 0) {
                    SearchingActivity.getBeautyTalkTabRadio(activity).setChecked(true);
                    SearchingActivity.getBeautyTalkTabRadio(activity).callOnClick();
                } else if (Integer.parseInt(talkCount) > 0) {
                    SearchingActivity.getDesignationInfoGroupUnused(activity).setChecked(true);
                    SearchingActivity.getDesignationInfoGroupUnused(activity).callOnClick();
                } else if (Integer.parseInt(castCount) > 0) {
                    SearchingActivity.getCastTab(activity).setChecked(true);
                    SearchingActivity.getCastTab(activity).callOnClick();
                } else {
                    SearchingActivity.getProductTab(activity).setChecked(true);
                    SearchingActivity.getProductTab(activity).callOnClick();
                }
                SearchingActivity.refreshRecent(activity);
            }
        }
        // Runs for every response, including unsuccessful ones and an empty body, so the keyword
        // list and the progress are always cleared.
        SearchingActivity.setKeywordListShown(activity,false);
        SearchingActivity.getKeywordList(activity).setVisibility(View.GONE);
        SearchingActivity.getNoResultLayout(activity).setVisibility(View.GONE);
        activity.searchProgressHide();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // On failure the designation row is hidden and the keyword list and progress are cleared.
        // The search box then gets the keyword back and its watcher reattached, as onResponse
        // does, but no results are shown.
        if (SearchingActivity.getDesignationLayout(activity).getVisibility() == View.VISIBLE) {
            SearchingActivity.getDesignationLayout(activity).setVisibility(View.GONE);
        }
        SearchingActivity.setKeywordListShown(activity,false);
        SearchingActivity.getKeywordList(activity).setVisibility(View.GONE);
        SearchingActivity.getNoResultLayout(activity).setVisibility(View.GONE);
        activity.searchProgressHide();
        SearchingActivity.getSearchText(activity).setText(SearchingActivity.getKeyword(activity));
        SearchingActivity.getSearchText(activity).addTextChangedListener(SearchingActivity.getSearchTextWatcher(activity));
    }
}
