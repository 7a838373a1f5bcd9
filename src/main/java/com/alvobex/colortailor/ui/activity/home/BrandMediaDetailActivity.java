/*
 * Shows one or more brand media items full screen in a horizontal list that snaps to one page at a
 * time. onCreate builds the list either from a serialized list with a start position or from
 * single-item extras, then hands it to the adapter together with a Brightcove catalog and the
 * screen size. The adapter has this activity as its listener, and the BrandMediaView callbacks
 * start the visible clip and toggle the overlays. position is the current page, shared by the
 * scroll listener and the arrow buttons, and sets the arrows' enabled state; the playing clip's
 * holder is kept so the video pauses, resumes and stops with the activity.
 */
package com.alvobex.colortailor.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.Media;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.home.adapter.BrandMediaDetailAdapter;
import com.brightcove.player.edge.Catalog;
import com.brightcove.player.event.EventType;

import java.util.ArrayList;

import unnamed.BrandMediaClickListener;
import unnamed.BrandMediaView;
import unnamed.BrandMediaSmoothScrollRunnable;
import unnamed.VideoEventListener;

/**
 * 브랜드 미디어(이미지, 숏클립) 전체 화면.
 * 홈 이번주 추천 브랜드: intent_brand_* 로 미디어 한 개, 제품 상세 리뷰 미디어: intent_product_detail_media_list 목록과 시작 위치.
 */
public class BrandMediaDetailActivity extends BaseCompatActivity implements BrandMediaView {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public BrandMediaDetailAdapter adapter;
    public View contentsArea;
    public ImageView soundIcon;
    public ImageView previousButton;
    public ImageView nextButton;

    /**
     * Starts empty; it is replaced by the intent's list or filled with one item.
     */
    public ArrayList<Media> mediaList = new ArrayList<>();
    /**
     * Holder of the last clip asked to play; null until then and after onDestroy.
     */
    public BrandMediaDetailAdapter.MediaViewHolder videoHolder;
    /**
     * Zero-based index of the page on screen.
     */
    public int position = 0;
    /**
     * Starts off; toggleSound flips it and the sound icon's selected state mirrors it.
     */
    public boolean soundOn = false;
    /**
     * Set only when onPause paused a playing clip, so onResume restarts only what was actually
     * playing.
     */
    private boolean resumeVideo = false;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_media_detail);

        Intent intent = getIntent();
        if (intent.hasExtra("intent_product_detail_media_list")) {
            mediaList = (ArrayList<Media>) intent.getSerializableExtra("intent_product_detail_media_list");
            // The start page defaults to 0; a value of 2 opens the third item.
            position = intent.getIntExtra("intent_talk_media_position", 0);
        } else {
            // Single-item path: one Media is built from five extras, and any missing extra leaves
            // its field null.
            Media media = new Media();
            media.setMediaType(intent.getStringExtra("intent_brand_file_type"));
            media.setMediaUrl(intent.getStringExtra("intent_brand_file_url"));
            media.setThumbnailImageUrl(intent.getStringExtra("intent_brand_thumbnail_url"));
            media.setVideoId(intent.getStringExtra("intent_brand_video_id"));
            media.setVideoEncodedYn(intent.getStringExtra("intent_brand_encoded_yn"));
            mediaList.add(media);
        }

        recyclerView = findViewById(R.id.rvBrandMedia);
        contentsArea = findViewById(R.id.llBrandMediaContents);
        soundIcon = findViewById(R.id.ivBrandMediaSound);
        previousButton = findViewById(R.id.ivBrandMediaPre);
        nextButton = findViewById(R.id.ivBrandMediaNext);

        // One listener instance serves the sound, previous, next and close buttons.
        BrandMediaClickListener clickListener = new BrandMediaClickListener(this);
        soundIcon.setOnClickListener(clickListener);
        previousButton.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);
        findViewById(R.id.ivBrandMediaClose).setOnClickListener(clickListener);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Snapping settles the list on whole pages, so one item is fully visible once scrolling
        // stops.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // Only when a scroll settles does the first fully visible item become position;
                // NO_POSITION, when no item is fully visible, leaves it unchanged.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int visible = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (visible != RecyclerView.NO_POSITION) {
                        position = visible;
                        updateArrows();
                    }
                }
            }
        });

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        adapter = new BrandMediaDetailAdapter(this);
        // Gives the adapter the full display size in pixels.
        adapter.setScreenSize(metrics.widthPixels, metrics.heightPixels);
        adapter.setOnBrandMediaDetailListener(this);
        recyclerView.setAdapter(adapter);
        // The media and a catalog built from the account id and policy key resources are set after
        // the adapter is attached.
        adapter.setMediaData(mediaList, new Catalog(null, getString(R.string.brightcove_account_id), getString(R.string.brightcove_policy_key)));
        // Jumps to the start page without animation, and the arrows are then set to match it.
        layoutManager.scrollToPosition(position);
        updateArrows();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a clip that is actually playing is paused and marked to resume.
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
            // Removing the emitter's listeners, including any DID_SET_VIDEO listener added in
            // playBrandMediaVideo, before stopping keeps callbacks from reaching a destroyed
            // screen.
            videoHolder.bcVideoView.getEventEmitter().off();
            videoHolder.bcVideoView.stopPlayback();
            videoHolder = null;
        }
        super.onDestroy();
    }

    /**
     * 보이는 숏클립: 영상이 준비되면 재생한다. 소리는 꺼진 상태로 시작.
     */
    @Override
    public void playBrandMediaVideo(BrandMediaDetailAdapter.MediaViewHolder viewHolder) {
        videoHolder = viewHolder;
        // An empty video list means the clip has not loaded yet, so a listener waits for
        // DID_SET_VIDEO before playing; otherwise the view is prepared and playback starts at
        // once.
        if (viewHolder.bcVideoView.getList().isEmpty()) {
            viewHolder.bcVideoView.getEventEmitter().on(EventType.DID_SET_VIDEO, new VideoEventListener(this, viewHolder));
        } else {
            prepareVideoView(viewHolder);
            viewHolder.bcVideoView.start();
        }
    }

    public void prepareVideoView(BrandMediaDetailAdapter.MediaViewHolder viewHolder) {
        // Hides the thumbnail so the video shows, and syncs the sound icon with soundOn.
        viewHolder.ivVideoThumbnailView.setVisibility(View.GONE);
        viewHolder.setResumePlay(true);
        soundIcon.setSelected(soundOn);
    }

    @Override
    public void showAndHideContentsArea() {
        // Any state other than VISIBLE, including INVISIBLE, switches to VISIBLE.
        contentsArea.setVisibility(contentsArea.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showAndHideSoundIcon(boolean show) {
        soundIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void toggleSound() {
        soundOn = !soundOn;
        soundIcon.setSelected(soundOn);
    }

    public void playNext() {
        // Advances only when a next item exists, so with 3 items at position 2 nothing happens;
        // the scroll is posted to run later on the UI thread, given one list width.
        if (adapter.getItemCount() > position + 1) {
            position++;
            recyclerView.post(new BrandMediaSmoothScrollRunnable(this, recyclerView.getWidth()));
            updateArrows();
        }
    }

    public void playPrevious() {
        // Steps back only from page 1 or later, posting a scroll given the negative list width.
        if (position > 0) {
            position--;
            recyclerView.post(new BrandMediaSmoothScrollRunnable(this, -recyclerView.getWidth()));
            updateArrows();
        }
    }

    public void updateArrows() {
        // With a single item both arrows are disabled; with 3 items at position 0 only next is
        // enabled.
        previousButton.setEnabled(position > 0);
        nextButton.setEnabled(adapter.getItemCount() > position + 1);
    }
}
