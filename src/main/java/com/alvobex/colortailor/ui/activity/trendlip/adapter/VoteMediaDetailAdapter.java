/*
 * Shows vote media where each item is either an image ("I") or a short video clip ("S") played
 * through a Brightcove texture video view. Binding copies the Media fields into the holder, loads
 * the image or clip thumbnail by type, then resets visibility and the player. Playback starts when
 * a clip row is attached to the window, not on bind: the row's Video is built or reused, and the
 * holder is handed to the VoteMediaListener to play and to show the sound icon. Detaching or
 * recycling a row stops and clears its player, and detaching the adapter also removes the player
 * listeners of each remaining child. Videos are cached in mVideoMaps, and setMediaData must supply
 * the Catalog before an encoded clip is attached.
 */
package com.alvobex.colortailor.ui.activity.trendlip.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.Media;
import com.alvobex.colortailor.utils.ImageUtils;
import com.brightcove.player.edge.Catalog;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.model.Video;
import com.brightcove.player.view.BaseVideoView;
import com.brightcove.player.view.BrightcoveExoPlayerTextureVideoView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import unnamed.VoteMediaListener;
import unnamed.VotePlayerVideoListener;

public class VoteMediaDetailAdapter extends RecyclerView.Adapter<VoteMediaDetailAdapter.MediaViewHolder> {

    public Context mContext;
    public VoteMediaListener mVoteMediaDetailListener;
    public ArrayList<Media> mMediaList;
    /**
     * Shared cache of Video objects across rows. Brightcove ids and plain source URLs are both
     * used as keys in this one map.
     */
    public HashMap<String, Video> mVideoMaps;
    public Catalog mCatalog;
    /**
     * Screen size from setScreenSize, used only to choose the image scale type; both values stay 0
     * until it is called.
     */
    public int mScreenWidth;
    public int mScreenHeight;

    public VoteMediaDetailAdapter(Context context){
        mContext = context;
        mVideoMaps = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        if (mMediaList == null){
            return 0;
        }
        return mMediaList.size();
    }

    /**
     * 아이템이 전부 셋팅된 후 ui 변경
     */
    private void initUi(MediaViewHolder holder){
        // player 초기화
        holder.bcVideoView.clear();

        // Types other than "I" and "S" match no case and leave the visibility from the previous
        // bind untouched.
        switch (holder.getMediaType()){
            case "I":
                holder.ivVotePhoto.setVisibility(View.VISIBLE);
                holder.rlVideoViewArea.setVisibility(View.GONE);
                holder.ivVideoThumbnailView.setVisibility(View.GONE);
                break;
            case "S":
                holder.rlVideoViewArea.setVisibility(View.VISIBLE);
                holder.ivVideoThumbnailView.setVisibility(View.VISIBLE);
                holder.ivVotePhoto.setVisibility(View.GONE);
                break;
        }
    }

    public void setMediaData(ArrayList<Media> mediaList, Catalog catalog) {
        // The given list is adopted as is, and the Video cache survives across calls, so setting
        // new data reuses Video objects for ids or URLs already seen.
        mMediaList = mediaList;
        mCatalog = catalog;
        notifyDataSetChanged();
    }

    public void setOnVoteMediaDetailListener(VoteMediaListener voteMediaDetailListener){
        mVoteMediaDetailListener = voteMediaDetailListener;
    }

    public void setScreenSize(int screenWidth, int screenHeight){
        mScreenWidth = screenWidth;
        mScreenHeight = screenHeight;
    }

    private void setDataByType(MediaViewHolder holder, Media media){
        // Relies on setDataToHolder having stored the media type first.
        switch (holder.getMediaType()){
            case "I":
                setImageTypeData(holder, media);
                break;
            case "S":
                setShortClipTypeData(holder, media);
                break;
        }
    }

    /**
     * Copies the Media fields into the holder so that callbacks receiving only the holder, such as
     * attach, detach and recycle, still know the row's type, URLs and video id.
     */
    private void setDataToHolder(MediaViewHolder holder, Media media){
        // media type. (I:image, S:shortclip)
        holder.setMediaType(media.getMediaType());

        // 미디어 Url
        holder.setMediaUrl(media.getMediaUrl());

        holder.setVideoEncodedYn(media.getVideoEncodedYn());    // 비디오 encode 여부
        holder.setVideoID(media.getVideoId());                  // video 아이디
        holder.setVideoThumbNail(media.getThumbnailImageUrl()); // video 썸네일 url
        holder.setVideoWidth(media.getWidth());
        holder.setVideoHeight(media.getHeight());
        holder.setVideoHasAudio(media.getHasAudio());
    }


        /**
         * 클립 비디오 일 경우 셋팅
         */
    private void setShortClipTypeData(MediaViewHolder holder, Media media){

        // 기존 데이터 삭제
        Glide.with(mContext).clear(holder.ivVideoThumbnailView);

        // 비디오 썸네일 셋팅
        Glide.with(mContext)
                .load(media.getThumbnailImageUrl())
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .listener(new RequestListener<Drawable>() {
                    // Both callbacks return false, so Glide still sets the drawable or handles the
                    // error itself; they only toggle the thumbnail's visibility, hiding it when
                    // loading fails. With disk and memory caching both off, the thumbnail is
                    // fetched again on every bind.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.ivVideoThumbnailView.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.ivVideoThumbnailView.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .into(holder.ivVideoThumbnailView);

        // 플레이어 still 이미지 제거
        ImageView stillView = holder.bcVideoView.getStillView();
        // The player's still image from an earlier clip in this reused view is removed, so it
        // cannot show before the new thumbnail.
        if (stillView != null) {
            stillView.setImageDrawable(null);
        }
    }

    /**
     * 이미지 데이터 셋팅
     */
    private void setImageTypeData(MediaViewHolder holder, Media media){

        // 기존 이미지 삭제
        Glide.with(mContext).clear(holder.ivVotePhoto);
        // The previous bitmap target is cleared as well as the view, because the bitmap arrives
        // through photoTarget rather than through the ImageView. Otherwise a stale request could
        // deliver the last item's image into this row.
        Glide.with(mContext).clear(holder.photoTarget);

        // The URL passes through ImageUtils.checkAndConvertImgUrl before loading. The bitmap is
        // placed by hand so the scale type can be picked from its shape.
        holder.photoTarget = Glide.with(mContext)
                .asBitmap()
                .load(ImageUtils.checkAndConvertImgUrl(media.getMediaUrl()))
                .dontAnimate()
                .into(new CustomTarget<Bitmap>() {
                    // Compares height-to-width ratios. With a 1080x1920 screen the view ratio is
                    // about 1.78. A 1000x800 bitmap (0.8) is wider, so FIT_CENTER shows it whole.
                    // A 1000x2000 bitmap (2.0) is taller, so CENTER_CROP fills the width and trims
                    // top and bottom; equal ratios also take CENTER_CROP. If setScreenSize was
                    // never called, 0f/0f gives NaN, the comparison is false and CENTER_CROP is
                    // used.
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> isFirstResource) {

                        // 뷰의 w : h
                        float viee_ratio = (float) mScreenHeight / (float) mScreenWidth;

                        // 비트맵 w : h
                        float bitmap_ratio = (float) resource.getHeight() / (float) resource.getWidth();

                        // bitmap이 view 보다 landscape일 경우
                        if (viee_ratio > bitmap_ratio) {
                            // 이미지 최대 비율에 맞춰 표시
                            holder.ivVotePhoto.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        } else {
                            // whole screen width
                            holder.ivVotePhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }

                        holder.ivVotePhoto.setImageBitmap(resource);
                    }

                    // Glide calls this when the target is cleared. Swapping in the placeholder,
                    // which is null here because none is set, stops the view from drawing a bitmap
                    // Glide may reuse.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        holder.ivVotePhoto.setImageDrawable(placeholder);
                    }
                });
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item layout 생성
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vote_media, parent, false);
        return new MediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {

        // The order matters: setDataByType and initUi both switch on the media type that
        // setDataToHolder stores. initUi runs last so visibility matches the new item.
        setDataToHolder(holder, mMediaList.get(position));

        setDataByType(holder, mMediaList.get(position));

        initUi(holder);

    }

    @Override
    public void onViewAttachedToWindow(@NonNull MediaViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        if (null == holder){
            return;
        }

        // 노출되는 아이템이 short_clip일 경우 해당 아이템 자동 play
        if ("S".equalsIgnoreCase(holder.getMediaType())){
            // The clip is set up on attach rather than on bind, so only rows that actually reach
            // the window load a video into the player.
            setShorClipVideo(holder);

            if (mVoteMediaDetailListener != null){
                mVoteMediaDetailListener.showAndHideSoundIcon(true);
                // The listener receives the holder and starts playback. Without a listener the
                // Video is still added to the player, but nothing here starts it.
                mVoteMediaDetailListener.playVoteMediaVideo(holder);
            }
        }else {
            if (mVoteMediaDetailListener != null){
                // Image rows hide the sound icon so it does not linger from a clip shown before.
                mVoteMediaDetailListener.showAndHideSoundIcon(false);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(MediaViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        if (holder != null){
            // 기존 데이터 삭제
            initUi(holder);

            // initUi clears the player and restores visibility. resetVideo then stops the clip,
            // rewinds it and shows the thumbnail again, so scrolling back starts from a clean
            // state.
            resetVideo(holder);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        // Each child still attached to the RecyclerView has its holder released.
        int count = recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            // The cast assumes every child was created by this adapter. releaseVideo then ignores
            // holders whose type is not a short clip.
            MediaViewHolder vh = (MediaViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            releaseVideo(vh);
        }
    }

    @Override
    public void onViewRecycled(MediaViewHolder holder) {
        super.onViewRecycled(holder);
        // Recycled holders are stopped and rewound so a reused row does not continue playing the
        // previous clip.
        resetVideo(holder);
    }

    /**
     * 비디오 재생 종료 및 리스너, 플레이어 해제
     */
    private void releaseVideo(MediaViewHolder mediaViewHolder){
        // Unlike resetVideo, this also removes the player's listeners, matching the adapter
        // leaving the RecyclerView. It does not touch the thumbnail or resumePlay.
        if (mediaViewHolder != null){
            if ("S".equalsIgnoreCase(mediaViewHolder.getMediaType())) {

                BaseVideoView brightcoveExoPlayerVideoView = mediaViewHolder.bcVideoView;
                if (brightcoveExoPlayerVideoView != null) {
                    // 비디오 종료
                    brightcoveExoPlayerVideoView.stopPlayback();

                    // 재생지점 제거
                    brightcoveExoPlayerVideoView.seekTo(0);

                    // 비디오 리스너 제거
                    brightcoveExoPlayerVideoView.removeListeners();

                    // player 제거
                    brightcoveExoPlayerVideoView.clear();
                }
            }
        }
    }

    private void resetVideo(MediaViewHolder viewHolder){
        if (viewHolder != null){
            if ("S".equalsIgnoreCase(viewHolder.getMediaType())) {

                BaseVideoView brightcoveExoPlayerVideoView = viewHolder.bcVideoView;
                if (brightcoveExoPlayerVideoView != null) {
                    // 비디오 종료
                    brightcoveExoPlayerVideoView.stopPlayback();

                    // 재생 지점 초기화
                    brightcoveExoPlayerVideoView.seekTo(0);

                    // player 초기화
                    brightcoveExoPlayerVideoView.clear();

                    // 썸네일 표시
                    viewHolder.ivVideoThumbnailView.setVisibility(View.VISIBLE);

                    // resumePlay is cleared so a reset row carries no pending resume flag.
                    viewHolder.setResumePlay(false);
                }
            }
        }
    }

    /**
     * Loads the holder's clip into its player, choosing the source by the encoded flag. "Y" looks
     * up a Brightcove video by id, and "N" builds a Video straight from the media URL. Any other
     * flag, or "Y" with an empty id, adds nothing and only rewinds.
     */
    private void setShorClipVideo(MediaViewHolder mediaViewHolder){

        String videoThumbNail = mediaViewHolder.getVideoThumbNail();
        String originYn = mediaViewHolder.getVideoEncodedYn();
        String videoId = mediaViewHolder.getVideoID();
        String originUrl = mediaViewHolder.getMediaUrl();

        // player 초기화
        mediaViewHolder.bcVideoView.clear();

        // Brightcove 플레이어일 경우
        if ("Y".equalsIgnoreCase(originYn)) {
            if (!TextUtils.isEmpty(videoId)) {

                // 이전 기록 확인
                Video video = mVideoMaps.get(videoId);
                // On a cache miss the catalog is asked for the video. VotePlayerVideoListener
                // receives this adapter, the id and the holder to handle the result, so mCatalog
                // must already be set by setMediaData.
                if (video == null) {
                    // 새로 catalog 로딩
                    mCatalog.findVideoByID(videoId, new VotePlayerVideoListener(this, videoId, mediaViewHolder));
                } else {
                    // 재사용
                    mediaViewHolder.bcVideoView.add(video);
                }
            }
        }
        // 비 Brightcove 일경우
        else if ("N".equalsIgnoreCase(originYn)) {

            // Plain URLs are cached under the URL itself, so the same file shown in two rows
            // shares one Video object.
            Video video = mVideoMaps.get(originUrl);
            if (null == video) {
                // The delivery type comes from the URL suffix through makeDeliveryType.
                video = Video.createVideo(originUrl, makeDeliveryType(originUrl));

                // Add thumbnail.
                if (false == TextUtils.isEmpty(videoThumbNail)) {
                    // The thumbnail URL becomes the stillImageUri property, which the player can
                    // show before playback starts.
                    URI thumbnailUri = URI.create(videoThumbNail);

                    // 재생전 thumbnail 이미지 전달
                    video.getProperties().put("stillImageUri", thumbnailUri);
                }

                // 플레이어에 추가
                mediaViewHolder.bcVideoView.add(video);

                // Video 보관
                mVideoMaps.put(originUrl, video);
            } else {
                // 이전에 만든 비디오가 있기 때문에 재사용 한다.
                mediaViewHolder.bcVideoView.add(video);
            }
        }

        // 재생위치 초기화
        mediaViewHolder.bcVideoView.seekTo(0);
    }

    /**
     * Get the delivery type based on the URL suffix for non-Brightcove videos.
     *
     * @param url The URL for which to retrieve the delivery type.
     * @return The delivery type.
     */
    public DeliveryType makeDeliveryType(String url) {
        // The suffix is everything from the last dot, lowercased, so "clip.M3U8" gives ".m3u8" and
        // HLS. Any suffix not listed, such as ".mov", leaves UNKNOWN.
        DeliveryType deliveryType = DeliveryType.UNKNOWN;
        String ext = url.substring(url.lastIndexOf(".")).toLowerCase();
        switch (ext) {
            case ".mp4":
                deliveryType = DeliveryType.MP4;
                break;
            case ".m3u8":
                deliveryType = DeliveryType.HLS;
                break;
            case ".dash":
                deliveryType = DeliveryType.DASH;
                break;
            case ".flv":
                deliveryType = DeliveryType.FLV;
                break;
            case ".wvm":
                deliveryType = DeliveryType.WVM;
                break;
        }

        return deliveryType;
    }

    /**
     * Holds the row's views plus the Media fields copied at bind, because the attach, detach and
     * recycle callbacks receive only the holder.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder{

        public ImageView ivVotePhoto;
        public RelativeLayout rlVideoViewArea;
        public ImageView ivVideoThumbnailView;
        public BrightcoveExoPlayerTextureVideoView bcVideoView;

        public String mediaType;        // media type. (I:image, S:shortclip)
        public String mediaUrl;         // media url

        public String videoEncodedYn;   // video encode 여부.
        public String videoId;          // video id
        public String videoThumbNail;   // video ThumbNail Url
        public String videoWidth;       // video width
        public String videoHeight;      // video height
        public String videoHasAudio;    // video 소리 여부

        public boolean resumePlay;      // 플레이어 일시정지 복구 여부.

        public CustomTarget<Bitmap> photoTarget;    // image load target

        public MediaViewHolder(View itemView){
            super(itemView);

            ivVotePhoto = (ImageView) itemView.findViewById(R.id.ivVotePhoto);
            rlVideoViewArea = (RelativeLayout) itemView.findViewById(R.id.rlVideoViewArea);
            ivVideoThumbnailView = (ImageView) itemView.findViewById(R.id.ivVideoThumbnailView);
            bcVideoView = (BrightcoveExoPlayerTextureVideoView) itemView.findViewById(R.id.bcVideoView);

            // Each holder gets its own BrightcoveMediaController with a custom control layout,
            // created once per inflated row.
            bcVideoView.setMediaController(new BrightcoveMediaController(bcVideoView, R.layout.my_media_controller));
        }

        public String getMediaType() {
            return mediaType;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public String getVideoEncodedYn() {
            return videoEncodedYn;
        }

        public void setVideoEncodedYn(String videoEncodedYn) {
            this.videoEncodedYn = videoEncodedYn;
        }

        public String getVideoID() {
            return videoId;
        }

        public void setVideoID(String videoId) {
            this.videoId = videoId;
        }

        public String getVideoThumbNail() {
            return videoThumbNail;
        }

        public void setVideoThumbNail(String videoThumbNail) {
            this.videoThumbNail = videoThumbNail;
        }

        public String getVideoWidth() {
            return videoWidth;
        }

        public void setVideoWidth(String videoWidth) {
            this.videoWidth = videoWidth;
        }

        public String getVideoHeight() {
            return videoHeight;
        }

        public void setVideoHeight(String videoHeight) {
            this.videoHeight = videoHeight;
        }

        public String getVideoHasAudio() {
            return videoHasAudio;
        }

        public void setVideoHasAudio(String videoHasAudio) {
            this.videoHasAudio = videoHasAudio;
        }

        public boolean getResumePlay() {
            return resumePlay;
        }

        public void setResumePlay(boolean resumePlay) {
            this.resumePlay = resumePlay;
        }
    }
}
