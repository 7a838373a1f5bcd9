/*
 * Drives the trend-lip screen under Robolectric against the test app's in-memory server, whose
 * JSON document TestApp.server.data holds the users, trendlips and surveyVotes records the screen
 * reads and writes. Each test builds the activity for request TL1 through open(), which waits for
 * the timeline data to arrive. It then clicks views or calls the activity's vote methods directly,
 * and checks the dialogs, the started intents or the server records. survey() and row() find a
 * survey's model and its laid-out view holder, and votes() counts what the server stored. Tests
 * that need a signed-in user call logIn(); voteRefusals calls it part-way through so it can check
 * the signed-out case first.
 */
package com.alvobex.colortailor.ui.activity.trendlip;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.TestApp;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.ui.activity.StartTest;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;
import com.alvobex.colortailor.ui.activity.trendlip.adapter.TrendLipAdapter;
import com.alvobex.colortailor.vo.StepTimeLine;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.CoreApi;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Trend lip: open it, vote in its survey (and the refusals), react, see a vote item's medias, follow its links.
 */
@RunWith(RobolectricTestRunner.class)
public class TrendLipTest {

    /**
     * Puts the same token, token-1, in user 1's server record and in the X_APCT_TOKEN request
     * header, so the screen's requests carry a token the server data holds, and only then marks
     * the session logged in.
     */
    static void logIn() {
        JsonObject user = CoreApi.find(TestApp.server.data.getAsJsonArray("users"), "userNo", "1");
        user.addProperty("loginToken", "token-1");
        NetworkHelper.getInstance().addHeader(NetworkConst.X_APCT_TOKEN, "token-1");
        UserSession.getInstance().setLogin(true);
    }

    static TrendLipActivity open() {
        // The request number extra picks the TL1 record out of the server data.
        Intent intent = new Intent(TestApp.getInstance(), TrendLipActivity.class).putExtra("intent_trend_lip_request_no", "TL1");
        TrendLipActivity activity = Robolectric.buildActivity(TrendLipActivity.class, intent).setup().get();
        // The data list stays null until the screen's load finishes; waiting here keeps survey()
        // and row() from reading a null list.
        TestApp.waitFor(() -> activity.trendLipAdapter.getDataList() != null);
        return activity;
    }

    /**
     * Finds the timeline entry with the given survey number by a linear scan; a missing number
     * fails the test with an AssertionError that names it, instead of returning null.
     */
    static StepTimeLine survey(TrendLipActivity activity, String surveyNo) {
        for (StepTimeLine line : activity.trendLipAdapter.getDataList()) {
            if (surveyNo.equals(line.getSurveyNo())) return line;
        }
        throw new AssertionError("no survey " + surveyNo);
    }

    /** Lays the timeline out and returns the survey's row. */
    static TrendLipAdapter.VoteViewHolder row(TrendLipActivity activity, String surveyNo) {
        RecyclerView list = activity.stepRecyclerView;
        // RecyclerView binds no rows until it is measured and laid out, so the list gets an exact
        // 1080 by 8000 size here; findViewHolderForAdapterPosition returns null for a row that was
        // not laid out, and the tall area lets rows lower in the list be bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        // The entry's index in the data list is used as its adapter position, and the cast expects
        // that row to be a vote row.
        return (TrendLipAdapter.VoteViewHolder) list.findViewHolderForAdapterPosition(activity.trendLipAdapter.getDataList().indexOf(survey(activity, surveyNo)));
    }

    /** The texts of every dialog on screen. */
    static List<String> dialogTexts() {
        List<String> texts = new java.util.ArrayList<>();
        // getShownDialogs also keeps dialogs that were dismissed, so only those still showing add
        // their texts.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) texts.addAll(StartTest.texts(dialog.getWindow().getDecorView()));
        }
        return texts;
    }

    /**
     * Counts the stored vote records that match both the survey and the user; after one accepted
     * vote by user 1 on S1 it returns 1.
     */
    static int votes(String surveyNo, String userNo) {
        int n = 0;
        for (JsonElement e : TestApp.server.data.getAsJsonArray("surveyVotes")) {
            JsonObject v = e.getAsJsonObject();
            if (surveyNo.equals(v.get("surveyNo").getAsString()) && userNo.equals(v.get("userNo").getAsString())) n++;
        }
        return n;
    }

    /**
     * The expected values are the TL1 seed data as the screen renders it; S1's voted count starts
     * at "1", and the voting test below expects "2" after one vote.
     */
    @Test
    public void opensWithDdayInfoLinksStepsAndTimeline() {
        TrendLipActivity activity = open();
        assertEquals("D- 5", activity.ddayText.getText().toString());
        assertEquals("2027 봄 트렌드 립", activity.titleText.getText().toString());
        assertEquals(View.VISIBLE, activity.firstLinkArea.getVisibility());
        assertEquals("브랜드 사이트", activity.secondLinkText.getText().toString());
        assertEquals(3, activity.stateProgressBar.getChildCount());
        assertEquals(2, activity.stepPosition);
        // 단계 머리 2줄 + 공지 1줄 + 설문 2줄
        assertEquals(5, activity.trendLipAdapter.getItemCount());
        assertEquals("1", survey(activity, "S1").getSurveyVotedCount());
    }

    @Test
    public void votesOnceAndTheServerRecordsIt() {
        logIn();
        TrendLipActivity activity = open();
        // 둘째, 셋째 항목을 고르고 투표 버튼
        TrendLipAdapter.VoteViewHolder row = row(activity, "S1");
        // These children exist only because row() laid the list out; each click on a selection
        // area adds that item's number to the survey's selection, which gives [2, 3] here.
        row.rvVote.getChildAt(1).findViewById(R.id.clVoteSelectedArea).performClick();
        row.rvVote.getChildAt(2).findViewById(R.id.clVoteSelectedArea).performClick();
        assertEquals(List.of("2", "3"), survey(activity, "S1").getSurveyUserSelectItem());
        // The vote button only asks for confirmation; nothing is sent until tvConfirm in the
        // latest dialog is clicked.
        row.ivBtnVote.performClick();
        assertTrue(dialogTexts().contains(activity.getString(R.string.trendlip_vote_will_title)));
        ((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView()).findViewById(R.id.tvConfirm).performClick();
        // The vote request completes asynchronously, so the wait covers both the server record and
        // the local voted flag before the count is read.
        TestApp.waitFor(() -> votes("S1", "1") == 1 && "Y".equals(survey(activity, "S1").getSurveyMyVotedYn()));
        assertEquals(1, votes("S1", "1"));
        assertEquals("2", survey(activity, "S1").getSurveyVotedCount());

        // 두 번째 투표는 화면이 막음
        row(activity, "S1").ivBtnVote.performClick();
        // The already-voted notice comes from the screen's own check, and the server count staying
        // at 1 shows no second vote was stored.
        assertTrue(dialogTexts().contains(activity.getString(R.string.trendlip_vote_already_title)));
        assertEquals(1, votes("S1", "1"));
    }

    @Test
    public void voteRefusals() {
        // checkVoteAndSubmit is called straight on the activity, without the row's buttons; nobody
        // is logged in yet, and S0 is the ended survey.
        TrendLipActivity activity = open();
        // 종료된 투표는 비회원에게도 종료 안내
        activity.checkVoteAndSubmit(survey(activity, "S0"));
        assertTrue(dialogTexts().contains(activity.getString(R.string.trendlip_vote_end_title)));

        logIn();
        // 아무것도 고르지 않음
        activity.checkVoteAndSubmit(survey(activity, "S1"));
        assertTrue(dialogTexts().contains(activity.getString(R.string.trendlip_vote_nothing_title)));

        // 서버도 두 번째 투표를 거절: 화면은 이미 투표 안내를 띄움
        JsonObject earlier = new JsonObject();
        // This vote by user 1 on S1 goes into the server data only, so the screen's S1 still looks
        // unvoted; submitVote is then called in place of checkVoteAndSubmit, and the server's
        // refusal must bring up the same already-voted notice.
        earlier.addProperty("userNo", "1");
        earlier.addProperty("surveyNo", "S1");
        earlier.add("itemNos", new com.google.gson.JsonArray());
        earlier.addProperty("comment", "");
        TestApp.server.data.getAsJsonArray("surveyVotes").add(earlier);
        StepTimeLine s1 = survey(activity, "S1");
        // An item is selected so that the request carries a choice.
        s1.getSurveyUserSelectItem().add("1");
        activity.submitVote(s1);
        TestApp.waitFor(() -> dialogTexts().contains(activity.getString(R.string.trendlip_vote_already_title)));
        assertTrue(dialogTexts().contains(activity.getString(R.string.trendlip_vote_already_title)));
        // The count is 1 only because of the record added above, so the server stored no new vote.
        assertEquals(1, votes("S1", "1"));
    }

    /**
     * The count is checked twice, first in the model the test waits on and then in the bound text
     * view, so both the server's value and the row's display are covered.
     */
    @Test
    public void reactionCountsComeFromTheServer() {
        logIn();
        TrendLipActivity activity = open();
        TrendLipAdapter.VoteViewHolder row = row(activity, "S1");
        TextView heart = row.itemView.findViewById(R.id.tvHeartCount);
        row.ivHeart.performClick();
        // The reaction goes to the server; the wait ends once the model holds the server's count
        // of 2.
        TestApp.waitFor(() -> "2".equals(survey(activity, "S1").getSurveyFavCount()));
        assertEquals("2", survey(activity, "S1").getSurveyFavCount());
        assertEquals("Y", survey(activity, "S1").getSurveyFavYn());
        assertEquals("2", heart.getText().toString());
    }

    @Test
    public void voteMediaOpensFullScreen() {
        TrendLipActivity activity = open();
        // 첫 항목의 썸네일
        row(activity, "S1").rvVote.getChildAt(0).findViewById(R.id.ivVoteThumbnail).performClick();
        // Robolectric records the next activity but does not start it, so the intent is taken from
        // the activity's shadow and used to build VoteMediaDetailActivity by hand.
        Intent media = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoteMediaDetailActivity.class.getName(), media.getComponent().getClassName());
        VoteMediaDetailActivity detail = Robolectric.buildActivity(VoteMediaDetailActivity.class, media).setup().get();
        // The medias load asynchronously; the first vote item has two, and the next button moves
        // scrollPosition from 0 to 1.
        TestApp.waitFor(() -> detail.adapter.getItemCount() > 0);
        assertEquals(2, detail.adapter.getItemCount());
        detail.nextButton.performClick();
        assertEquals(1, detail.scrollPosition);
    }

    @Test
    public void linksOpenTheBrowserOrTheirScreens() {
        TrendLipActivity activity = open();
        // The second link is a web address and opens through an ACTION_VIEW intent; the first is
        // an in-app link that opens the cast screen with cast number C1.
        activity.secondLinkArea.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.com/trendlip", web.getDataString());

        activity.firstLinkArea.performClick();
        Intent cast = shadowOf(activity).getNextStartedActivity();
        assertEquals(CastDetailActivity.class.getName(), cast.getComponent().getClassName());
        assertEquals("C1", cast.getStringExtra("intent_cast_no"));
    }

    @Test
    public void aLinkGoesByItsCodeNotByDigitsInItsNumber() {
        // 뷰티팁 1003번: 번호 속 "003"은 자유톡 코드가 아니다
        CoreApi.find(TestApp.server.data.getAsJsonArray("trendlips"), "trendlipNo", "TL1").getAsJsonArray("links")
                .get(0).getAsJsonObject().addProperty("link", "app://013/1003");
        TrendLipActivity activity = open();
        activity.firstLinkArea.performClick();
        Intent tip = shadowOf(activity).getNextStartedActivity();
        assertEquals(BeautyTalkTipDetailActivity.class.getName(), tip.getComponent().getClassName());
        assertEquals("1003", tip.getStringExtra("intent_talk_detail_article_no"));
    }
}
