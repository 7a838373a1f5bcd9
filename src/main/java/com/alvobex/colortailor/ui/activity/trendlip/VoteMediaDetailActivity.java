/*
 * Shows the media of one trend-lip vote item full screen in a horizontal, page-snapping
 * RecyclerView. onCreate reads the survey numbers, routes all four buttons to one
 * VoteMediaControlListener and scroll events to VoteMediaScrollListener. It then requests the list
 * while a progress indicator is shown, and VoteMediaListCallback is given this activity for the
 * reply. scrollPosition is the shared index that the arrows and handleScrollState update before
 * calling updateArrows. videoHolder keeps the playing row for the lifecycle methods.
 */
package com.alvobex.colortailor.ui.activity.trendlip;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.Media;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.trendlip.adapter.VoteMediaDetailAdapter;
import com.brightcove.player.edge.Catalog;

import java.util.ArrayList;

import unnamed.VoteMediaControlListener;
import unnamed.VoteMediaListCallback;
import unnamed.VoteMediaDetailPlaybackListener;
import unnamed.VoteMediaScrollListener;
import unnamed.VoteMediaScrollRunnable;

/**
 * 트렌드립 투표 항목의 미디어(이미지, 숏클립) 전체 화면. 좌우로 한 장씩 넘김.
 */
public class VoteMediaDetailActivity extends BaseCompatActivity {

    public String surveyNo;
    public String surveyItemNo;

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public VoteMediaDetailAdapter adapter;
    public ImageView soundIcon;
    public ImageView closeButton;
    public ImageView previousButton;
    public ImageView nextButton;

    public VoteMediaDetailAdapter.MediaViewHolder videoHolder;
    /**
     * Index of the page being shown; it starts at 0 because no start position is read from the
     * intent.
     */
    public int scrollPosition = 0;
    public boolean soundOn = false;
    /**
     * Set only when onPause paused a playing video.
     */
    private boolean resumeVideo = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_media_detail);

        Intent intent = getIntent();
        surveyNo = intent.getStringExtra("intent_trend_lip_media_survey_no");
        surveyItemNo = intent.getStringExtra("intent_trend_lip_media_survey_item_no");

        recyclerView = findViewById(R.id.rvVoteMedia);
        soundIcon = findViewById(R.id.ivVoteMediaSound);
        closeButton = findViewById(R.id.ivVoteMediaClose);
        previousButton = findViewById(R.id.ivVoteMediaPre);
        nextButton = findViewById(R.id.ivVoteMediaNext);

        VoteMediaControlListener controlListener = new VoteMediaControlListener(this);
        soundIcon.setOnClickListener(controlListener);
        closeButton.setOnClickListener(controlListener);
        previousButton.setOnClickListener(controlListener);
        nextButton.setOnClickListener(controlListener);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new VoteMediaScrollListener(this));

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        adapter = new VoteMediaDetailAdapter(this);
        adapter.setScreenSize(metrics.widthPixels, metrics.heightPixels);
        adapter.setOnVoteMediaDetailListener(new VoteMediaDetailPlaybackListener(this));
        recyclerView.setAdapter(adapter);

        requestMediaList();
    }

    public void requestMediaList() {
        // Progress is shown before the request; onDestroy turns it off so it does not outlive the
        // screen.
        GlobalApplication.getInstance().progressON(this, false);
        NetworkHelper.getInstance().connect("callTrendLipSurveyMediaList", new VoteMediaListCallback(this), surveyNo, surveyItemNo);
    }

    public void setMediaList(ArrayList<Media> mediaList) {
        // scrollPosition is left as is, and the arrows are recomputed against the new item count.
        adapter.setMediaData(mediaList, new Catalog(null, getString(R.string.brightcove_account_id), getString(R.string.brightcove_policy_key)));
        updateArrows();
    }

    /**
     * 보이는 숏클립 재생. 소리는 꺼진 상태로 시작.
     */
    public void playVideo(VoteMediaDetailAdapter.MediaViewHolder holder) {
        // Kept as videoHolder so onPause, onResume and onDestroy act on this player.
        videoHolder = holder;
        holder.setResumePlay(true);
        holder.bcVideoView.start();
        // The icon reflects the current soundOn flag, which is false until toggled.
        soundIcon.setSelected(soundOn);
    }

    public void toggleSound() {
        soundOn = !soundOn;
        soundIcon.setSelected(soundOn);
    }

    public void showNextMedia() {
        // Moves only when a next item exists; with 4 items at index 3, 4 > 4 fails.
        if (adapter.getItemCount() > scrollPosition + 1) {
            scrollPosition++;
            // Posted to the view's queue after scrollPosition has changed.
            recyclerView.post(new VoteMediaScrollRunnable(this));
            updateArrows();
        }
    }

    public void showPreviousMedia() {
        if (scrollPosition > 0) {
            scrollPosition--;
            recyclerView.post(new VoteMediaScrollRunnable(this));
            updateArrows();
        }
    }

    /**
     * 스크롤이 멈춘 위치를 현재 위치로 기억
     */
    public void handleScrollState(RecyclerView view) {
        // The cast assumes a LinearLayoutManager. A stop with no fully visible page yields
        // NO_POSITION and is ignored.
        int position = ((LinearLayoutManager) view.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        if (position != RecyclerView.NO_POSITION) {
            scrollPosition = position;
            updateArrows();
        }
    }

    public void updateArrows() {
        // At the ends, the arrows are disabled rather than hidden.
        previousButton.setEnabled(scrollPosition > 0);
        nextButton.setEnabled(adapter.getItemCount() > scrollPosition + 1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a playing video is paused and marked for resume.
        if (videoHolder != null && videoHolder.bcVideoView.isPlaying()) {
            resumeVideo = true;
            videoHolder.bcVideoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumeVideo && videoHolder != null) {
            resumeVideo = false;
            videoHolder.bcVideoView.start();
        }
    }

    @Override
    public void onDestroy() {
        if (videoHolder != null) {
            videoHolder.bcVideoView.stopPlayback();
            videoHolder = null;
        }
        GlobalApplication.getInstance().progressOFF();
        super.onDestroy();
    }
}
