/*
 * Forwards item actions from the free talk list to its fragment. Like and scrap toggle the item at
 * the tapped position with an action string. Profile taps pass that item's user and article
 * numbers. Hashtag taps open search, and detail or media taps log an analytics event and start the
 * matching activity. The three position-based actions look the item up in the adapter's list and
 * do nothing while the adapter is null.
 */
package unnamed;

import android.content.Intent;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.list.FreeTalkListFragment;
import com.alvobex.colortailor.ui.activity.talk.media.TalkMediaDetailActivity;

public class FreeTalkListCallbackImpl implements TalkItemActionListener {

    public final FreeTalkListFragment fragment;

    public FreeTalkListCallbackImpl(FreeTalkListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void selectedLike(int position) {
        if (FreeTalkListFragment.getTalkAdapter(fragment) != null) {
            // "LIKE" selects the like action; selectedScrap passes "FAV" through the same toggle
            // method.
            FreeTalkListFragment.toggleTalkAction(fragment, position,
                    FreeTalkListFragment.getTalkAdapter(fragment).getFreeTalkList().get(position), "LIKE");
        }
    }

    @Override
    public void selectedScrap(int position) {
        if (FreeTalkListFragment.getTalkAdapter(fragment) != null) {
            FreeTalkListFragment.toggleTalkAction(fragment, position,
                    FreeTalkListFragment.getTalkAdapter(fragment).getFreeTalkList().get(position), "FAV");
        }
    }

    @Override
    public void showProfile(int position) {
        if (FreeTalkListFragment.getTalkAdapter(fragment) != null) {
            // The item is looked up twice, once for the user number and once for the article
            // number.
            FreeTalkListFragment.openProfile(fragment,
                    FreeTalkListFragment.getTalkAdapter(fragment).getFreeTalkList().get(position).getUserNo(),
                    FreeTalkListFragment.getTalkAdapter(fragment).getFreeTalkList().get(position).getArticleNo());
        }
    }

    @Override
    public void selectedHashTag(String keyword) {
        // No adapter check is needed here because the keyword arrives directly rather than by
        // position.
        FreeTalkListFragment.openSearch(fragment, keyword);
    }

    @Override
    public void showTalkDetail(String articleNo) {
        // The same category string is passed as both the category and the action argument, with
        // the article number third.
        GlobalApplication.getmGaUtils().sendEventName(fragment.getContext().getString(R.string.category_233),
                fragment.getContext().getString(R.string.category_233),
                articleNo);

        Intent intent = new Intent(fragment.getContext(), FreeTalkDetailActivity.class);
        intent.putExtra("intent_talk_detail_article_no", articleNo);
        // Request code 23345 lets the fragment recognise this detail screen's result when it comes
        // back.
        fragment.startActivityForResult(intent, 23345);
    }

    @Override
    public void showTalkMedia(String articleNo) {
        GlobalApplication.getmGaUtils().sendEventName(fragment.getContext().getString(R.string.category_207),
                fragment.getContext().getString(R.string.action_181),
                articleNo);

        // The media screen is started with getActivity() as context and with plain startActivity,
        // so no result comes back to the fragment.
        Intent intent = new Intent(fragment.getActivity(), TalkMediaDetailActivity.class);
        intent.putExtra("intent_talk_media_request_kind", "talk");
        intent.putExtra("intent_talk_media_request_no", articleNo);
        intent.putExtra("intent_talk_media_enter_detail", false);
        fragment.startActivity(intent);
    }
}
