/*
 * Item action handler for free-talk search results: each action either reads the item at a
 * position from the fragment's adapter list and calls a fragment helper, or logs an analytics
 * event and starts a detail or media screen.
 */
package unnamed;

import android.content.Intent;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.search.fragments.SearchingFreeTalkFragment;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.media.TalkMediaDetailActivity;

public class SearchTalkListener implements TalkItemActionListener {
    public final SearchingFreeTalkFragment fragment;

    public SearchTalkListener(SearchingFreeTalkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showProfile(int position) {
        // Nothing happens while the adapter is null; the position must lie inside the adapter's
        // list, or get throws.
        if (SearchingFreeTalkFragment.getFreeTalkListAdapter(fragment) != null) {
            // The profile is opened with the item's user number and its article number.
            SearchingFreeTalkFragment.callOpenProfile(fragment, SearchingFreeTalkFragment.getFreeTalkListAdapter(fragment).getFreeTalkList().get(position).getUserNo(), SearchingFreeTalkFragment.getFreeTalkListAdapter(fragment).getFreeTalkList().get(position).getArticleNo());
        }
    }

    @Override
    public void selectedHashTag(String keyword) {
        SearchingFreeTalkFragment.callOpenKeywordSearch(fragment, keyword);
    }

    @Override
    public void selectedLike(int position) {
        if (SearchingFreeTalkFragment.getFreeTalkListAdapter(fragment) != null) {
            // The helper gets the position, the item and the reaction type "LIKE"; scrap uses the
            // same helper with "FAV".
            SearchingFreeTalkFragment.callUpdateTalkReaction(fragment, position, SearchingFreeTalkFragment.getFreeTalkListAdapter(fragment).getFreeTalkList().get(position), "LIKE");
        }
    }

    @Override
    public void selectedScrap(int position) {
        if (SearchingFreeTalkFragment.getFreeTalkListAdapter(fragment) != null) {
            SearchingFreeTalkFragment.callUpdateTalkReaction(fragment, position, SearchingFreeTalkFragment.getFreeTalkListAdapter(fragment).getFreeTalkList().get(position), "FAV");
        }
    }

    @Override
    public void showTalkDetail(String articleNo) {
        // The same category resource fills both the category and the action; the article number is
        // the label.
        GlobalApplication.getmGaUtils().sendEventName(SearchingFreeTalkFragment.getAppContext(fragment).getString(R.string.category_233), SearchingFreeTalkFragment.getAppContext(fragment).getString(R.string.category_233), articleNo);
        Intent intent = new Intent(fragment.getContext(), FreeTalkDetailActivity.class);
        intent.putExtra("intent_talk_detail_article_no", articleNo);
        // The result comes back to the fragment's onActivityResult under request code 23345.
        fragment.startActivityForResult(intent, 23345);
    }

    @Override
    public void showTalkMedia(String articleURL) {
        // The media screen is told the kind "talk", gets the URL as its request number, and is
        // told it was not entered from a detail screen.
        GlobalApplication.getmGaUtils().sendEventName(SearchingFreeTalkFragment.getAppContext(fragment).getString(R.string.category_207), SearchingFreeTalkFragment.getAppContext(fragment).getString(R.string.action_181), articleURL);
        Intent intent = new Intent(fragment.getActivity(), TalkMediaDetailActivity.class);
        intent.putExtra("intent_talk_media_request_kind", "talk");
        intent.putExtra("intent_talk_media_request_no", articleURL);
        intent.putExtra("intent_talk_media_enter_detail", false);
        // Started without a result, unlike the detail screen.
        fragment.startActivity(intent);
    }
}
