/*
 * Shows the detail screen for one trend-lip item, chosen by a request number passed in the
 * launching intent. initData reads that number and finishes the screen if it is missing. Otherwise
 * initUI builds the views and loadTrendLipMain requests the data, with TrendLipResponseCallback
 * handling the reply. bindTrendLip fills the header, the links and the step progress bar, then
 * flattens the steps into one timeline list for TrendLipAdapter. Voting goes through
 * checkVoteAndSubmit, then the showVoteConfirm dialog, then submitVote; reactions go through
 * playReactionAnimation. Listener and callback objects are built with this activity as their
 * argument, and pendingReload and firstLoad decide whether onResume loads the data again.
 */
package com.alvobex.colortailor.ui.activity.trendlip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.TrendLipObject;
import com.alvobex.colortailor.module.network.gson.TrendLipReactionObject;
import com.alvobex.colortailor.module.network.gson.TrendLipVoteReqObject;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.error.ErrorActivity;
import com.alvobex.colortailor.ui.activity.personalcolor.PersonalColorActivity;
import com.alvobex.colortailor.ui.activity.search.SearchMainActivity;
import com.alvobex.colortailor.ui.activity.talk.TalkMainActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;
import com.alvobex.colortailor.ui.activity.trendlip.adapter.TrendLipAdapter;
import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;
import com.alvobex.colortailor.ui.activity.web.EventListWebActivity;
import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;
import com.alvobex.colortailor.ui.activity.web.NoticeListWebActivity;
import com.alvobex.colortailor.ui.comp.stateprogress.StateProgressBar;
import com.alvobex.colortailor.vo.StepTimeLine;
import com.alvobex.colortailor.vo.TrendLipStep;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.StateItemClickListener;
import unnamed.ConfirmClickListener;
import unnamed.VoteResponseCallback;
import unnamed.ReactionAnimatorListener;
import unnamed.AppConstants;
import unnamed.ReactionResponseCallback;
import unnamed.TrendLipResponseCallback;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.UserSession;
import unnamed.TrendLipOffsetListener;
import unnamed.TrendLipRefreshListener;
import unnamed.TrendLipScrollListener;
import unnamed.TrendLipClickListener;
import unnamed.TrendLipStateListener;
import unnamed.TrendLipViewCallbacks;
import unnamed.TrendLipDismissListener;
import unnamed.VoteAndReactionView;
import com.bumptech.glide.Glide;
import unnamed.CornerTransform;

/**
 * Every view and state field is public, and each listener, scroll, refresh and response callback
 * object is constructed with this activity as its argument.
 */
public class TrendLipActivity extends BaseCompatActivity {

    /**
     * Set to this in onCreate before initData runs. initUI passes it to the layout manager and the
     * adapter, so that assignment must come first.
     */
    public Context mContext;
    public SwipeRefreshLayout refreshLayout;
    public AppBarLayout appBarLayout;
    public ImageView backButton;
    public ImageView homeButton;

    public ImageView infoImage;
    public TextView ddayText;
    public TextView titleText;
    public TextView descText;
    public ConstraintLayout firstLinkArea;
    public ConstraintLayout secondLinkArea;
    public TextView firstLinkText;
    public TextView secondLinkText;
    public StateProgressBar stateProgressBar;

    public RecyclerView stepRecyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Stays true until the first window focus change. While it is true, onResume skips the reload,
     * so the load started by initData is not repeated on the first resume.
     */
    public boolean firstLoad = true;
    public TrendLipAdapter trendLipAdapter;
    public Gson gson;
    public InputMethodManager inputMethodManager;
    /**
     * Set by requestLogin before the login popup opens. onResume clears it and reloads once, so
     * the screen shows data for the newly logged-in user.
     */
    public boolean pendingReload = false;
    public int selectedPosition = -1;
    /**
     * Taken from the "intent_trend_lip_request_no" extra and sent with every main-data request.
     */
    public String requestNo;
    /**
     * stepCount and stepPosition are assigned only in bindTrendLip, and only when step titles and
     * a current step are both present; otherwise they keep their earlier values, which start at 0.
     */
    public int stepCount;
    public int stepPosition;
    public int currentIndex;
    /**
     * Maps each step's sort key to the index of that step's header row in the flattened timeline
     * list. bindTrendLip overwrites entries by key and never clears the map.
     */
    public HashMap<String,Integer> stepIndexMap;

    /**
     * The map is created before loadTrendLipMain because bindTrendLip writes into it. An empty or
     * absent request number finishes the activity before any view is set up.
     */
    public final void initData(){
        Intent intent = getIntent();
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("intent_trend_lip_request_no"))) {
            this.requestNo = intent.getStringExtra("intent_trend_lip_request_no");
            this.stepIndexMap = new HashMap<String,Integer>();
            this.initUI();
            this.loadTrendLipMain();
        } else {
            this.finish();
        }
    }

    public final void initUI(){
        refreshLayout = findViewById(R.id.srlPullRefresh);
        // Sets the colour of the pull-to-refresh spinner.
        refreshLayout.setColorSchemeResources(R.color.color_ff008f);

        appBarLayout = findViewById(R.id.appBarTrendLipMain);
        Toolbar toolbar = findViewById(R.id.tbInfoArea);
        setSupportActionBar(toolbar);
        backButton = findViewById(R.id.ivBackBtn);
        homeButton = findViewById(R.id.ivHomeBtn);

        infoImage = findViewById(R.id.ivTrendLipInfo);
        ddayText = findViewById(R.id.tvTrendLipInfoDday);
        titleText = findViewById(R.id.tvTrendLipInfoTitle);
        descText = findViewById(R.id.tvTrendLipInfoDesc);
        firstLinkArea = findViewById(R.id.clInfoLink1stArea);
        secondLinkArea = findViewById(R.id.clInfoLink2ndArea);
        firstLinkText = findViewById(R.id.tvTrendLipInfoLink1st);
        secondLinkText = findViewById(R.id.tvTrendLipInfoLink2nd);
        stateProgressBar = findViewById(R.id.stateProgressBar);

        stepRecyclerView = findViewById(R.id.rvTrendLipStep);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        stepRecyclerView.setLayoutManager(layoutManager);
        // viewCallbacks is a field initializer, so it is already non-null here; field initializers
        // run when the object is built, before onCreate.
        trendLipAdapter = new TrendLipAdapter(mContext,viewCallbacks);
        stepRecyclerView.setAdapter(trendLipAdapter);
        // The D-day text and both link areas stay hidden until bindTrendLip decides to show them
        // from the server data.
        ddayText.setVisibility(View.GONE);
        firstLinkArea.setVisibility(View.GONE);
        secondLinkArea.setVisibility(View.GONE);

        // Each clickable view gets its own TrendLipClickListener instance from the same factory.
        appBarLayout.addOnOffsetChangedListener(createOffsetListener());
        refreshLayout.setOnRefreshListener(createRefreshListener());
        stepRecyclerView.addOnScrollListener(createScrollListener());
        backButton.setOnClickListener(createClickListener());
        homeButton.setOnClickListener(createClickListener());
        firstLinkArea.setOnClickListener(createClickListener());
        secondLinkArea.setOnClickListener(createClickListener());
    }

    /**
     * Finishes directly instead of calling super, so back always closes this screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        // The render measurement wraps setContentView and initData, so it also covers the
        // synchronous part of starting the first load.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trend_lip);
        mContext = this;

        // Used to serialise the vote and reaction request bodies into JSON.
        gson = new GsonBuilder().create();
        initData();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();

        // A reload happens only after requestLogin has set the flag and the first focus change has
        // passed. Clearing the flag first makes it a one-time reload.
        if(!firstLoad && pendingReload) {
            pendingReload = false;
            this.loadTrendLipMain();
        }

        // The flag is cleared before the event is sent, so the push analytics event fires once per
        // flagged entry.
        if(UserSession.getInstance().isPushDirectGaShow()) {
            UserSession.getInstance().setPushDirectGaShow(false);
            GlobalApplication.getmGaUtils().sendEventName("푸시", "트렌드립");
        }

        GlobalApplication.getmGaUtils().screenName("트렌드립 상세");
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Marks the first load as done, which lets later onResume calls honour pendingReload.
        if(firstLoad) {
            firstLoad = false;
        }
    }

    /**
     * Shows the global progress indicator and sends the request number to "callTrendLipMain". The
     * reply is handled by TrendLipResponseCallback; nothing here hides the progress indicator or
     * binds the data.
     */
    public final void loadTrendLipMain(){
        GlobalApplication.getInstance().progressON(TrendLipActivity.this,false);
        NetworkHelper.getInstance().connect("callTrendLipMain",new TrendLipResponseCallback(this),this.requestNo);
    }

    public final void openErrorScreen() {
        Intent errorIntent = new Intent(this, ErrorActivity.class);
        startActivity(errorIntent);
    }

    /**
     * Sends an analytics event, then opens the media detail screen with the survey number and
     * survey item number as extras.
     */
    public final void openMediaDetail(String surveyNo, String surveyItemNo){
        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_184));

        Intent intent = new Intent(getApplicationContext(), VoteMediaDetailActivity.class);
        intent.putExtra("intent_trend_lip_media_survey_no",surveyNo);
        intent.putExtra("intent_trend_lip_media_survey_item_no",surveyItemNo);
        startActivity(intent);
    }

    public final View.OnClickListener createClickListener(){
        return new TrendLipClickListener(this);
    }

    public final AppBarLayout.OnOffsetChangedListener createOffsetListener(){
        return new TrendLipOffsetListener(this);
    }

    public final SwipeRefreshLayout.OnRefreshListener createRefreshListener(){
        return new TrendLipRefreshListener(this);
    }

    public final RecyclerView.OnScrollListener createScrollListener(){
        return new TrendLipScrollListener(this);
    }

    /**
     * Attached to the progress bar in bindTrendLip, and only when there are step titles to show.
     */
    public final StateItemClickListener stateItemClickListener = new TrendLipStateListener(this);

    /**
     * Does nothing when the layout has not been built yet or is not refreshing at the moment.
     */
    public final void stopRefreshing(){
        if ((refreshLayout != null) && (refreshLayout.isRefreshing())) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Opens the talk screen in "cast" mode with CLEAR_TOP and then finishes this screen, so it
     * does not stay on the back stack.
     */
    public final void openCastTalk() {
        Intent castTalkIntent = new Intent(getApplicationContext(), TalkMainActivity.class);
        castTalkIntent.putExtra("intent_talk_show_type", "cast");
        castTalkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(castTalkIntent);

        finish();
    }

    /**
     * The flag must be set before the popup opens, so that coming back to onResume reloads the
     * data after login.
     */
    public final void requestLogin(){
        pendingReload = true;
        this.showLoginPopup(mContext, 0);
    }

    /**
     * Joins the selected items with commas and no trailing comma; for example, ["3","7","9"]
     * becomes "3,7,9" and a single ["2"] becomes "2". A null or empty comment is sent as "".
     */
    public final void submitVote(StepTimeLine dataItem){
        GlobalApplication.getInstance().progressON(TrendLipActivity.this,false);
        String surveyNo = dataItem.getSurveyNo();
        List<String> votes = dataItem.getSurveyUserSelectItem();
        String comment = TextUtils.isEmpty(dataItem.getSurveyComment()) ? "" : dataItem.getSurveyComment();

        // Expects a non-null selection list; checkVoteAndSubmit rejects a null or empty selection
        // before the confirm dialog can be shown.
        int len = votes.size();
        String voteText = "";
        for(int i=0; i<len; i++) {
            if(i == (len - 1)) {
                voteText += votes.get(i);
            } else {
                voteText += votes.get(i) + ",";
            }
        }

        TrendLipVoteReqObject voteReq = new TrendLipVoteReqObject(voteText,comment);
        String requestJson = gson.toJson(voteReq);
        RequestBody requestBody = RequestBody.create(requestJson, MediaType.parse("application/json"));
        // The survey number travels as a separate call argument next to the JSON body. The
        // callback also gets the comment that was sent.
        NetworkHelper.getInstance().connect("callTrendLipVote",new VoteResponseCallback(this,comment),surveyNo,requestBody);
    }

    /**
     * The checks run in a fixed order, and the first failure shows its alert and stops: voting has
     * ended, the user is not logged in, a vote was already cast, or nothing is selected. For
     * example, remainDay 0 while logged in, myVoteYn equal to NO and selection ["2"] passes every
     * check and opens the confirm dialog.
     */
    public final void checkVoteAndSubmit(StepTimeLine dataItem){
        int remainDay = dataItem.getSurveyRemainDay();
        String myVoteYn = dataItem.getSurveyMyVotedYn();
        List<String> userSelect = dataItem.getSurveyUserSelectItem();

        // Only a negative remaining-day count closes voting, so a count of 0 still allows a vote.
        if(remainDay < 0) {
            GlobalApplication.getInstance().showAlert(mContext,
                    getString(R.string.trendlip_vote_end_title),
                    getString(R.string.trendlip_vote_end_desc));
            return;
        }

        if(!UserSession.getInstance().isLogin()) {
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_145), getString(R.string.action_172));
            requestLogin();
            return;
        }

        // Any value other than NO, including null, counts as already voted.
        if(!AppConstants.NO.equals(myVoteYn)) {
            GlobalApplication.getInstance().showAlert(mContext,
                    getString(R.string.trendlip_vote_already_title),
                    getString(R.string.trendlip_vote_already_desc));
            return;
        }

        if(userSelect == null || userSelect.size() <= 0) {
            GlobalApplication.getInstance().showAlert(mContext,
                    getString(R.string.trendlip_vote_nothing_title),
                    getString(R.string.trendlip_vote_nothing_desc));
            return;
        }

        showVoteConfirm(dataItem);
    }

    /**
     * A missing remaining-day value defaults to "0" and a missing show flag defaults to NO. The
     * remaining-day value must be a decimal integer string, because parseInt throws
     * NumberFormatException otherwise.
     */
    public final void bindTrendLip(TrendLipObject trendLipObject){
        String remainDay = TextUtils.isEmpty(trendLipObject.getRemainDay()) ? "0" : trendLipObject.getRemainDay();
        String remainShowYn = TextUtils.isEmpty(trendLipObject.getRemainDayShowYn()) ? AppConstants.NO : trendLipObject.getRemainDayShowYn();
        String title = trendLipObject.getTitle();
        String info = trendLipObject.getInfo();
        String imageUrl = trendLipObject.getImageUrl();
        // The links, step titles and steps must be non-null lists, because the ArrayList copy
        // constructor throws on null.
        ArrayList<TrendLipObject.Links> links = new ArrayList<TrendLipObject.Links>(trendLipObject.getLinks());
        ArrayList<String> stepTitles = new ArrayList<String>(trendLipObject.getStepTitles());
        String currentStep = trendLipObject.getStepPosition();

        // detail info
        ArrayList<TrendLipStep> userTrendLipSteps = new ArrayList<TrendLipStep>(trendLipObject.getSteps());
        if(AppConstants.YES.equals(remainShowYn)) {
            ddayText.setVisibility(View.VISIBLE);
            // With the flag set to YES, "5" shows "D- 5", while "0" or "-2" shows the release text
            // instead.
            if(Integer.parseInt(remainDay) <= 0){
                ddayText.setText(getString(R.string.trendlip_banner_release));
            } else {
                ddayText.setText("D- " + remainDay);
            }
        } else {
            ddayText.setVisibility(View.GONE);
        }
        titleText.setText(title);
        descText.setText(info);

        // No image is loaded when the URL is empty, so the view keeps whatever image it already
        // had.
        if(!TextUtils.isEmpty(imageUrl)) {
            infoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext).load(imageUrl).dontAnimate().transform(new CornerTransform(7)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(infoImage);
        }

        // Both link areas are reset first, so a reload with fewer links hides the old ones. Only
        // the first two links are shown; any further links are ignored.
        firstLinkArea.setVisibility(View.GONE);
        secondLinkArea.setVisibility(View.GONE);
        if(links.size() > 0){
            for(int i=0; i<links.size();i++){
                TrendLipObject.Links link = links.get(i);
                if(i == 0){
                    firstLinkArea.setVisibility(View.VISIBLE);
                    firstLinkText.setText(link.getTitle());
                    // The link target is stored as the view tag, so the click listener can read it
                    // from the view that was clicked.
                    firstLinkArea.setTag(link.getLink());
                } else if (1 == i){
                    secondLinkArea.setVisibility(View.VISIBLE);
                    secondLinkText.setText(link.getTitle());
                    secondLinkArea.setTag(link.getLink());
                }
            }
        }

        // For example, four titles with current step "2" give a bar with 4 states and state 2
        // current. currentStep must parse as an integer.
        if(stepTitles.size() > 0 && !TextUtils.isEmpty(currentStep)) {
            stepCount = stepTitles.size();
            stepPosition = Integer.parseInt(currentStep);

            stateProgressBar.setMaxStateNumber(stepCount);
            stateProgressBar.setStateDescriptionData(stepTitles);
            stateProgressBar.setCurrentStateNumber(stepPosition);
            stateProgressBar.setOnStateItemClickListener(stateItemClickListener);
        }

        //timeline
        ArrayList<StepTimeLine> timeLineList = new ArrayList<StepTimeLine>();
        for(TrendLipStep step : userTrendLipSteps){
            String stepSort = step.getStepSort();

            StepTimeLine headLineItem = new StepTimeLine();
            headLineItem.setLineType("H");
            headLineItem.setStepSort(stepSort);
            headLineItem.setTitle(step.getTitle());
            headLineItem.setSubject(step.getSubject());
            headLineItem.setInfo(step.getInfo());
            timeLineList.add(headLineItem);

            // The index is read after the header is added, so size minus one is the header's own
            // position.
            this.stepIndexMap.put(stepSort,(timeLineList.size() - 1));
            List<StepTimeLine> childs = step.getTimeLines();
            for(StepTimeLine line : childs){
                // The child rows are changed in place to carry their step's sort key.
                line.setStepSort(stepSort);
                timeLineList.add(line);
            }
        }

        setTimeLineData(timeLineList);
    }

    /**
     * Does nothing if the adapter has not been created yet.
     */
    public final void setTimeLineData(ArrayList<StepTimeLine> listItems){
        if(trendLipAdapter != null){
            trendLipAdapter.setTimeLineListData(listItems);
        }
    }

    /**
     * http/https links open externally. Any other link is matched by checking whether "app://"
     * followed by the code appears in the string, tested in this order, so the first matching
     * branch wins.
     * Reordering the branches changes where a link goes.
     */
    public final void handleLink(String link){
        // An empty or null link is ignored.
        if(TextUtils.isEmpty(link)){
            return;
        } else if(link.toLowerCase().startsWith("http")) {
            GlobalApplication.getmGaUtils().sendEventName(link);
            Intent moveIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            startActivity(moveIntent);
        } else if(link.contains("app://002")){
            Intent talkIntent = new Intent(getApplicationContext(), TalkMainActivity.class);
            talkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(talkIntent);

            finish();
        } else if(link.contains("app://003")){
            String articleNo = link.replace("app://003/","");
            if(!TextUtils.isEmpty(articleNo) && !articleNo.contains("app://003")){
                Intent freeTalkIntent = new Intent(mContext, FreeTalkDetailActivity.class);
                freeTalkIntent.putExtra("intent_talk_detail_article_no", articleNo);
                startActivity(freeTalkIntent);
            } else {
                Intent talkIntent = new Intent(mContext, TalkMainActivity.class);
                talkIntent.putExtra("intent_talk_show_type", "talk");
                talkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(talkIntent);

                finish();
            }
        } else if(link.contains("app://004")){
            // Same pattern as above: a code after the slash opens the notice detail, and anything
            // else opens the notice list.
            String noticeCode = link.replace("app://004/","");
            Intent noticeIntent;
            if(!TextUtils.isEmpty(noticeCode) && !noticeCode.contains("app://004")){
                noticeIntent = new Intent(mContext, NoticeDetailActivity.class);
                noticeIntent.putExtra("intent_notice_code", noticeCode);
            } else {
                noticeIntent = new Intent(mContext, NoticeListWebActivity.class);
            }

            startActivity(noticeIntent);
        } else if(link.contains("app://005")){
            // A code after the slash opens the event detail; otherwise the event list opens.
            String entryCode = link.replace("app://005/","");
            Intent eventIntent;
            if(!TextUtils.isEmpty(entryCode) && !entryCode.contains("app://005")){
                eventIntent = new Intent(mContext, EventDetailActivity.class);
                eventIntent.putExtra("intent_event_code", entryCode);
            } else {
                eventIntent = new Intent(mContext, EventListWebActivity.class);
            }

            startActivity(eventIntent);
        } else if(link.contains("app://006") || link.contains("app://007")){
            //link no Action
        } else if(link.contains("app://008")){
            TextUtils.isEmpty(link.replace("app://008/",""));
        } else if(link.contains("app://009")){
            // When the user is not logged in, the login popup opens with its own request code and
            // nothing else happens.
            if(!UserSession.getInstance().isLogin()) {
                ((BaseCompatActivity)mContext).showLoginPopup(mContext, 64467);
            } else {
                Intent showIntent = new Intent(mContext, SearchMainActivity.class);
                showIntent.putExtra("intent_search_show_type", "show_photo_pick");
                showIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(showIntent);

                finish();
            }
        } else if(link.contains("app://010")){
            // Opens the search screen in colour-pick mode with no login check, then finishes this
            // screen.
            Intent showIntent = new Intent(mContext, SearchMainActivity.class);
            showIntent.putExtra("intent_search_show_type", "show_color_pick");
            showIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(showIntent);

            finish();
        } else if(link.contains("app://011")){
            Intent searchIntent = new Intent(mContext, SearchMainActivity.class);
            searchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(searchIntent);

            finish();
        } else if(link.contains("app://012")){
            // Unlike the 003 and 014 branches, this has no list fallback; nothing opens only when
            // the link is exactly the prefix followed by a slash.
            String articleNo = link.replace("app://012/","");
            if(!TextUtils.isEmpty(articleNo)){
                Intent beautyTalkIntent = new Intent(mContext, BeautyTalkEvaluationDetailActivity.class);
                beautyTalkIntent.putExtra("intent_talk_detail_article_no", articleNo);
                startActivity(beautyTalkIntent);
            }
        } else if(link.contains("app://013")){
            String articleNo = link.replace("app://013/","");

            if(!TextUtils.isEmpty(articleNo)){
                Intent beautyTalkIntent = new Intent(mContext, BeautyTalkTipDetailActivity.class);
                beautyTalkIntent.putExtra("intent_talk_detail_article_no", articleNo);
                startActivity(beautyTalkIntent);
            }
        } else if(link.contains("app://014")){
            // A cast number after the slash opens the cast detail; otherwise the talk screen opens
            // in "cast" mode and this screen finishes.
            String castNo = link.replace("app://014/","");
            if(!TextUtils.isEmpty(castNo) && !castNo.contains("app://014")){
                Intent castIntent = new Intent(mContext, CastDetailActivity.class);
                castIntent.putExtra("intent_cast_no", castNo);
                startActivity(castIntent);
            } else {
                Intent talkIntent = new Intent(mContext, TalkMainActivity.class);
                talkIntent.putExtra("intent_talk_show_type", "cast");
                talkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(talkIntent);

                finish();
            }
        } else if(link.contains("app://101")){
            if(!UserSession.getInstance().isLogin()) {
                ((BaseCompatActivity)mContext).showLoginPopup(mContext, 54456);
            } else {
                Intent managementIntent = new Intent(mContext, PersonalColorActivity.class);
                managementIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // mContext is this activity, so this has the same effect as calling startActivity
                // directly.
                mContext.startActivity(managementIntent);

                finish();
            }
        }
    }

    /**
     * A null field is ignored. Focus is cleared after the keyboard is hidden, so the field does
     * not keep its cursor.
     */
    public final void hideKeyboard(EditText editText) {
        if(editText != null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.clearFocus();
        }
    }

    /**
     * Builds a yes/no dialog from the shared confirm layout. The confirm button gets a
     * ConfirmClickListener carrying the data item and the dialog.
     */
    public final void showVoteConfirm(StepTimeLine dataItem) {
        try {
            final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.dialog_confirm, null);
            builder.setView(layout);
            builder.setCancelable(true);

            TextView title = layout.findViewById(R.id.tvTitle);
            TextView body = layout.findViewById(R.id.tvBody);
            TextView cancel = layout.findViewById(R.id.tvCancel);
            TextView confirm = layout.findViewById(R.id.tvConfirm);

            title.setText(getString(R.string.trendlip_vote_will_title));
            body.setText(getString(R.string.trendlip_vote_will_desc));
            cancel.setText(getString(R.string.button_no_text));
            confirm.setText(getString(R.string.button_yes_text));

            final AlertDialog dialog = builder.create();
            // A transparent window background lets the inflated layout's own background show
            // through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            // The dialog font is changed after show() has run.
            GlobalApplication.getInstance().changeDialogFont(dialog);

            cancel.setOnClickListener(new TrendLipDismissListener(this,dialog));
            confirm.setOnClickListener(new ConfirmClickListener(this,dataItem,dialog));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The row at position must currently be laid out and must hold a VoteViewHolder; the cast
     * throws ClassCastException for any other holder type.
     */
    public final void playReactionAnimation(int position, String reactionCode){
        LinearLayoutManager lm = (LinearLayoutManager)stepRecyclerView.getLayoutManager();
        View parent = lm.findViewByPosition(position);
        TrendLipAdapter.VoteViewHolder toastHolder = (TrendLipAdapter.VoteViewHolder)stepRecyclerView.getChildViewHolder(parent);
        String surveyNo = toastHolder.getSurveyNo();
        final ImageView icon;
        final LottieAnimationView lottie;

        // Only the codes "F", "C" and "E" are handled. Any other code returns before any animation
        // starts or any request is sent.
        if("F".equals(reactionCode)){
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_181), getString(R.string.action_145));
            icon = toastHolder.ivHeart;
            lottie = toastHolder.lottieLike;
        } else if("C".equals(reactionCode)){
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_181), getString(R.string.action_174));
            icon = toastHolder.ivGood;
            lottie = toastHolder.lottieGood;
        } else if("E".equals(reactionCode)){
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_181), getString(R.string.action_175));
            icon = toastHolder.ivSmile;
            lottie = toastHolder.lottieSmile;
        } else {
            return;
        }

        // The static icon is hidden while its Lottie view plays. The animator listener gets both
        // views so it can swap them back.
        icon.setVisibility(View.INVISIBLE);
        lottie.setVisibility(View.VISIBLE);
        lottie.addAnimatorListener(new ReactionAnimatorListener(this,lottie,icon));
        lottie.playAnimation();

        TrendLipReactionObject reactionReq = new TrendLipReactionObject(reactionCode);
        String reactionJson = gson.toJson(reactionReq);
        RequestBody requestBody = RequestBody.create(reactionJson, MediaType.parse("application/json"));
        // The request is sent while the animation is still playing, not after it ends. The
        // callback gets the holder and position of the row that was animated.
        NetworkHelper.getInstance().connect("callTrendLipReaction",new ReactionResponseCallback(this, toastHolder,position),surveyNo,requestBody);
    }

    /**
     * Built as a field initializer, so it exists before initUI passes it to TrendLipAdapter.
     */
    public final VoteAndReactionView viewCallbacks = new TrendLipViewCallbacks(this);

}
