package unnamed;

import android.text.TextUtils;
import android.widget.EditText;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.trendlip.TrendLipActivity;
import com.alvobex.colortailor.vo.StepTimeLine;

/**
 * Forwards vote and reaction view events to the static helpers of the owning TrendLipActivity.
 */
public class TrendLipViewCallbacks implements VoteAndReactionView {

    public final TrendLipActivity activity;

    public TrendLipViewCallbacks(TrendLipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showLoginPopup() {
        TrendLipActivity.openLoginPopup(activity);
    }

    /**
     * 투표 버튼 클릭
     * 투표 팝업 오픈.
     */
    @Override
    public void selectVoteButton(int itemPosition) {
        // itemPosition indexes the timeline adapter's data list; a null entry there opens no
        // popup.
        StepTimeLine timeLine = (StepTimeLine) TrendLipActivity.getTimeLineAdapter(activity).getDataList().get(itemPosition);

        if (timeLine != null) {
            TrendLipActivity.showVotePopup(activity, timeLine);
        }
    }

    @Override
    public void selectedReaction(int itemPosition, String reactionType) {
        // A logged-out user gets an analytics event and the login popup, and no reaction is sent.
        if(!UserSession.getInstance().isLogin())
        {
            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_145), activity.getString(R.string.action_173));
            TrendLipActivity.openLoginPopup(activity);
            return;
        }
        TrendLipActivity.sendReaction(activity, itemPosition, reactionType);
    }

    @Override
    public void showCastSeries() {
        TrendLipActivity.openCastSeries(activity);
    }

    @Override
    public void showLinkPage(String url) {
        TrendLipActivity.openLinkPage(activity, url);
    }

    @Override
    public void showVoteMedia(String videoPath, String voteUniqNumber) {
        // TextUtils.isEmpty treats null as empty, so both values must be present or nothing plays.
        if(!TextUtils.isEmpty(videoPath) && !TextUtils.isEmpty(voteUniqNumber))
        {
            TrendLipActivity.playVoteMedia(activity, videoPath, voteUniqNumber);
        }
    }

    @Override
    public void hideSoftKeyboard(EditText editText) {
        TrendLipActivity.hideKeyboard(activity, editText);
    }
}
