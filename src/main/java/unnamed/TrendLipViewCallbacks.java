/*
 * Routes vote, reaction, link, media and keyboard events from a vote-and-reaction view to the
 * trend lip activity. Most callbacks pass straight through. Voting first looks up the timeline
 * item at the given position, and reactions require a logged-in session. Media opens only when
 * both the video path and the vote number are present.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.EditText;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.trendlip.TrendLipActivity;
import com.alvobex.colortailor.vo.StepTimeLine;

public class TrendLipViewCallbacks implements VoteAndReactionView {

    public final TrendLipActivity activity;

    public TrendLipViewCallbacks(TrendLipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showLoginPopup() {
        activity.requestLogin();
    }

    /**
     * 투표 버튼 클릭
     * 투표 팝업 오픈.
     */
    @Override
    public void selectVoteButton(int itemPosition) {
        // get throws if the position is outside the adapter's list. A null entry is skipped
        // without voting.
        StepTimeLine timeLine = activity.trendLipAdapter.getDataList().get(itemPosition);

        if (timeLine != null) {
            activity.checkVoteAndSubmit(timeLine);
        }
    }

    @Override
    public void selectedReaction(int itemPosition, String reactionType) {
        // A logged-out user gets an analytics event and is sent to login, and the reaction
        // animation does not play.
        if(!UserSession.getInstance().isLogin())
        {
            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_145), activity.getString(R.string.action_173));
            activity.requestLogin();
            return;
        }
        activity.playReactionAnimation(itemPosition, reactionType);
    }

    @Override
    public void showCastSeries() {
        activity.openCastTalk();
    }

    @Override
    public void showLinkPage(String url) {
        activity.handleLink(url);
    }

    @Override
    public void showVoteMedia(String videoPath, String voteUniqNumber) {
        // TextUtils.isEmpty treats null and "" alike, so if either value is missing the media is
        // not opened.
        if(!TextUtils.isEmpty(videoPath) && !TextUtils.isEmpty(voteUniqNumber))
        {
            activity.openMediaDetail(videoPath, voteUniqNumber);
        }
    }

    @Override
    public void hideSoftKeyboard(EditText editText) {
        activity.hideKeyboard(editText);
    }
}
