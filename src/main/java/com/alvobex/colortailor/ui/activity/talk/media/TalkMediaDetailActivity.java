/*
 * Shows the media of one post full screen in a horizontal RecyclerView that snaps page by page.
 * onCreate reads the request extras, wires every control to one MediaDetailClickListener and asks
 * the network helper for the list. MediaDetailCallback hands the list back through setMediaList,
 * which loads the adapter with a Brightcove Catalog and scrolls to currentPosition.
 * currentPosition is the shared index: the arrows, the scroll listener and moveToNextPosition all
 * update it and then call updateArrows. videoHolder keeps the playing row so the lifecycle methods
 * can pause, resume and stop it.
 */
package com.alvobex.colortailor.ui.activity.talk.media;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.Media;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.media.adapter.TalkMediaDetailAdapter;
import com.brightcove.player.edge.Catalog;
import com.brightcove.player.event.EventType;

import java.util.ArrayList;

import unnamed.MediaDetailCallback;
import unnamed.MediaDetailClickListener;
import unnamed.MediaTypes;
import unnamed.SmoothScrollRunnable;
import unnamed.TalkMediaDetailCallback;
import unnamed.TalkMediaExitClickListener;
import unnamed.TalkMediaScrollRunnable;
import unnamed.TalkMediaPrevPageScrollRunnable;
import unnamed.TalkMediaVideoListener;

/**
 * 게시글(리뷰, 자유토크)의 미디어(이미지, 숏클립) 전체 화면. 좌우로 한 장씩 넘긴다.
 * extra: intent_talk_media_request_kind(review/talk), _request_no, _sub_type(R/T), _enter_detail, _position
 */
public class TalkMediaDetailActivity extends BaseCompatActivity implements TalkMediaDetailCallback {

    public String requestKind;
    public String requestNo;
    public String subType;
    public boolean enterDetail;
    /**
     * Starts as the index from the intent, then tracks the page currently shown.
     */
    public int currentPosition;

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TalkMediaDetailAdapter adapter;
    public ImageView soundIcon;
    public ImageView nextButton;
    public ImageView previousButton;
    public View moveDetailArea;
    /**
     * Sound preference kept across clips and shown as the icon's selected state.
     */
    public boolean soundOn = false;
    public TalkMediaDetailAdapter.TalkMediaViewHolder videoHolder;
    /**
     * Set only when onPause paused a playing video, so onResume restarts only in that case.
     */
    private boolean resumeVideo = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk_media_detail);

        Intent intent = getIntent();
        requestKind = intent.getStringExtra("intent_talk_media_request_kind");
        requestNo = intent.getStringExtra("intent_talk_media_request_no");
        subType = intent.getStringExtra("intent_talk_media_sub_type");
        enterDetail = intent.getBooleanExtra("intent_talk_media_enter_detail", false);
        currentPosition = intent.getIntExtra("intent_talk_media_position", 0);

        recyclerView = findViewById(R.id.rvTalkMedia);
        soundIcon = findViewById(R.id.ivReviewMediaSound);
        nextButton = findViewById(R.id.ivReviewMediaNext);
        previousButton = findViewById(R.id.ivReviewMediaPre);
        moveDetailArea = findViewById(R.id.clMoveDetailArea);

        MediaDetailClickListener clickListener = new MediaDetailClickListener(this);
        findViewById(R.id.ivTalkMediaClose).setOnClickListener(clickListener);
        moveDetailArea.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);
        previousButton.setOnClickListener(clickListener);
        soundIcon.setOnClickListener(clickListener);
        // Hidden until a video reports that it has audio.
        soundIcon.setVisibility(View.GONE);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The snap helper makes a fling settle on a single page.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                // 스크롤이 멈춘 위치를 현재 위치로 기억
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only a fully visible page counts, so a drag that stops between two pages
                    // leaves the position unchanged.
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        currentPosition = position;
                        updateArrows();
                    }
                }
            }
        });

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        adapter = new TalkMediaDetailAdapter(this);
        adapter.setScreenSize(metrics.widthPixels, metrics.heightPixels);
        adapter.setOnTalkMediaDetailListener(this);
        recyclerView.setAdapter(adapter);

        requestMediaList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // isPlaying is checked so that a video the user paused stays paused after returning.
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
            // Listeners registered by playTalkMediaVideo are cleared before playback stops.
            videoHolder.bcVideoView.getEventEmitter().off();
            videoHolder.bcVideoView.stopPlayback();
            videoHolder = null;
        }
        super.onDestroy();
    }

    public void requestMediaList() {
        NetworkHelper.getInstance().connect("callTalkMediaList", new MediaDetailCallback(this), requestKind, requestNo);
    }

    public void setMediaList(ArrayList<Media> mediaList) {
        adapter.setMediaData(mediaList, new Catalog(null, getString(R.string.brightcove_account_id), getString(R.string.brightcove_policy_key)));
        // A start index past the end falls back to the first item; with 3 items and position 5,
        // the list opens at 0.
        if (currentPosition >= mediaList.size()) {
            currentPosition = 0;
        }
        // Posted so the scroll runs from the view's message queue after this call returns.
        recyclerView.post(new TalkMediaScrollRunnable(this));
        updateArrows();
    }

    /**
     * 삭제된 게시글: 알림 후 화면 종료
     */
    public void handleErrorCodeD02() {
        // The post was deleted: the alert's confirm button runs TalkMediaExitClickListener.
        GlobalApplication.getInstance().showAlert(this, null, getString(R.string.talk_delete_popup_description),
                getString(R.string.button_confirm_text), new TalkMediaExitClickListener(this));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * 상세 화면에서 들어왔으면 닫고, 목록에서 들어왔으면 게시글 상세로 이동한다.
     */
    public void moveToDetail() {
        // When entered from a post's detail screen, closing returns there; when entered from a
        // list, a detail screen is opened first.
        if (!enterDetail) {
            Intent intent;
            // "talk" opens the free talk detail. Otherwise subType "T" opens the tip detail, and
            // any other value, null included, opens the evaluation detail.
            if ("talk".equals(requestKind)) {
                intent = new Intent(this, FreeTalkDetailActivity.class);
            } else if ("T".equals(subType)) {
                intent = new Intent(this, BeautyTalkTipDetailActivity.class);
            } else {
                intent = new Intent(this, BeautyTalkEvaluationDetailActivity.class);
            }
            intent.putExtra("intent_talk_detail_article_no", requestNo);
            startActivity(intent);
        }
        finish();
    }

    public void showNextMedia() {
        // Moves only if a next item exists; with 3 items at index 2, 3 > 3 fails and nothing
        // happens.
        if (adapter.getItemCount() > currentPosition + 1) {
            currentPosition++;
            // Smooth-scrolls right by the RecyclerView's width.
            recyclerView.post(new SmoothScrollRunnable(this, recyclerView.getWidth()));
            updateArrows();
        }
    }

    public void showPreviousMedia() {
        if (currentPosition > 0) {
            currentPosition--;
            // A negative width scrolls back by one width to the left.
            recyclerView.post(new TalkMediaPrevPageScrollRunnable(this, -recyclerView.getWidth()));
            updateArrows();
        }
    }

    public void toggleSound() {
        // Changes only the flag and the icon state; prepareVideo applies the flag to the icon
        // again for each clip.
        soundOn = !soundOn;
        soundIcon.setSelected(soundOn);
    }

    /**
     * 재생 직전: 썸네일을 내리고 사운드 아이콘을 현재 상태로 맞춘다.
     */
    public void prepareVideo(TalkMediaDetailAdapter.TalkMediaViewHolder holder) {
        // Kept as videoHolder so onPause, onResume and onDestroy act on this player.
        videoHolder = holder;
        holder.setResumePlay(true);
        holder.ivVideoThumbnailView.setVisibility(View.GONE);
        soundIcon.setSelected(soundOn);
    }

    /**
     * 소리가 없는 영상은 사운드 아이콘을 숨긴다.
     */
    public void onVideoAudioChecked(TalkMediaDetailAdapter.TalkMediaViewHolder holder) {
        // The icon shows only when the holder reports audio as MediaTypes.YES; any other value
        // hides it.
        showAndHideSoundIcon(MediaTypes.YES.equals(holder.getVideoHasAudio()));
    }

    public void updateArrows() {
        // INVISIBLE keeps the arrow's layout space, so the other arrow does not shift.
        previousButton.setVisibility(currentPosition > 0 ? View.VISIBLE : View.INVISIBLE);
        nextButton.setVisibility(adapter.getItemCount() > currentPosition + 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showAndHideSoundIcon(boolean show) {
        soundIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAndHideContentsArea() {
        // Each call flips the detail area between visible and gone.
        moveDetailArea.setVisibility(moveDetailArea.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void playTalkMediaVideo(TalkMediaDetailAdapter.TalkMediaViewHolder holder) {
        TalkMediaVideoListener listener = new TalkMediaVideoListener(this, holder);
        // Playback is handled once the player signals that its video was set.
        holder.bcVideoView.getEventEmitter().on(EventType.DID_SET_VIDEO, listener);
        // 이미 영상이 들어가 있으면 바로 재생
        if (!holder.bcVideoView.getList().isEmpty()) {
            // If the player already holds a video, the listener runs now with a null event, so its
            // processEvent must accept null.
            listener.processEvent(null);
        }
    }

    /**
     * 숏클립을 누르면 다음 미디어로 넘어간다.
     */
    @Override
    public void moveToNextPosition(ArrayList<Media> mediaList, int position) {
        // Needs a valid position that has a following item, so the last clip does not advance.
        if (mediaList != null && position != RecyclerView.NO_POSITION && position + 1 < mediaList.size()) {
            currentPosition = position + 1;
            recyclerView.post(new TalkMediaScrollRunnable(this));
            updateArrows();
        }
    }
}
