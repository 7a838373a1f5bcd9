/*
 * Switches the searching screen between its four result tabs and logs the choice. Each tab shows
 * its fragment and hands over results the activity has held back, delivering them once. The
 * beauty, free and product tabs null their held data after delivery. The cast tab clears
 * searchPending and loads the keyword into its web view. recentEnabled gates analytics: while it
 * is false, a tap sets it true and logs nothing. Once it is true, each tap logs the tab's label.
 * All exits end the MPM timing event.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.BeautyTalkListV4Object;
import com.alvobex.colortailor.module.network.gson.FreeTalkListV4Object;
import com.alvobex.colortailor.module.network.gson.ProductObject;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.List;

public class SearchTabClickListener implements View.OnClickListener {

    public final SearchingActivity activity;

    public SearchTabClickListener(SearchingActivity searchingActivity) {
        activity = searchingActivity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/search/SearchingActivity$12", "onClick");
        // Stays empty for an unknown view id, and an empty action is then logged.
        String gaAction = "";
        switch (v.getId()) {
            case R.id.rbTabBeautyTalk:
                gaAction = activity.getString(R.string.talk_category_beauty);
                activity.showFragment(activity.beautyTalkFragment);
                /// 해당 fragment 맨처음 활성화 되는 시점이라서 검색 결과 목록을 보여줌
                if (activity.beautyTalkList != null) {
                    activity.beautyTalkFragment.setSearchResultBeautyTalkList(activity.keyword,
                        activity.beautyTalkList);
                    // Cleared so a later switch to this tab does not push the same results again.
                    activity.beautyTalkList = (BeautyTalkListV4Object) null;
                }
                break;
            case R.id.rbTabFreeTalk:
                gaAction = activity.getString(R.string.talk_category_free);
                activity.showFragment(activity.freeTalkFragment);
                /// 해당 fragment 맨처음 활성화 되는 시점이라서 검색 결과 목록을 보여줌
                if (activity.freeTalkList != null) {
                    activity.freeTalkFragment.setSearchResultFreeTalkList(activity.keyword,
                        activity.freeTalkList);
                    activity.freeTalkList = (FreeTalkListV4Object) null;
                }
                break;
            case R.id.rbTabCast:
                gaAction = activity.getString(R.string.talk_category_cast);
                activity.showFragment(activity.castFragment);
                /// 해당 fragment 맨처음 활성화 되는 시점이라서 검색 결과 목록을 보여줌
                if (activity.searchPending) {
                    activity.castFragment.loadSearchResultWebView(activity.keyword);
                    activity.searchPending = false;
                }
                break;
            case R.id.rbTabProduct:
                gaAction = activity.getString(R.string.searching_product);
                activity.showFragment(activity.productFragment);

                // Only productObject is checked; the keyword's texts, brands and products are
                // passed along with it and cleared together.
                if (activity.productObject != null) {
                    activity.productFragment.setSearchResultProductList(activity.keyword,
                            activity.searchedTexts, activity.brands,
                            activity.productObject, activity.products);
                    activity.searchedTexts = (List) null;
                    activity.brands = (List) null;
                    activity.productObject = (ProductObject) null;
                    activity.products = (List) null;
                }
                break;
        }

        // The first tap after recentEnabled was false is not logged; for example a false flag
        // becomes true, and only the next tap sends an event.
        if (!activity.recentEnabled) {
            activity.recentEnabled = true;
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/search/SearchingActivity$12", "onClick");
            return;
        }

        GlobalApplication.getmGaUtils().sendEventName(
                activity.getString(R.string.category_205),
                activity.getString(R.string.category_250),
                gaAction);
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/search/SearchingActivity$12", "onClick");
    }
}
