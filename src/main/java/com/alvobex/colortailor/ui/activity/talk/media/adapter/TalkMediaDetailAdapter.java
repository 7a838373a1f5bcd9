/*
 * Shows a list of Media items as full-screen pages in a RecyclerView, each either a photo ("I") or
 * a short video clip ("S") played in a Brightcove video view. onBindViewHolder copies the item's
 * fields into the holder, starts the Glide load for the photo or clip thumbnail, then sets which
 * views are visible. The clip itself is loaded only when the page attaches to the window: a Video
 * is taken from a shared map, fetched from the Catalog, or built from the URL. Detach and recycle
 * stop and clear the player. Unlike those, detaching the adapter from its RecyclerView also
 * removes the player's listeners.
 */
package com.alvobex.colortailor.ui.activity.talk.media.adapter;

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
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.model.Video;
import com.brightcove.player.view.BrightcoveExoPlayerTextureVideoView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.TalkMediaDetailCallback;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.Glide;

public class TalkMediaDetailAdapter extends RecyclerView.Adapter<TalkMediaDetailAdapter.TalkMediaViewHolder> {

    public Context mContext;
    public ArrayList<Media> mMediaList;
    /**
     * Video cache shared by all holders, keyed by video id for encoded clips and by media URL for
     * unencoded ones, so a clip seen again reuses its Video without another lookup or rebuild.
     */
    public HashMap<String, Video> mVideoMaps;
    /**
     * Used only for encoded clips whose id is not yet in mVideoMaps, and set together with the
     * list in setMediaData.
     */
    public Catalog mCatalog;
    /**
     * Receives sound-icon, playback, next-page and finish calls, and every use is guarded by a
     * null check.
     */
    public TalkMediaDetailCallback mTalkMediaDetailListener;
    /**
     * Screen size from setScreenSize, compared with each loaded bitmap's shape to pick the photo's
     * scale type.
     */
    public int mScreenWidth;
    public int mScreenHeight;

    public TalkMediaDetailAdapter(Context context) {
        mContext = context;
        mVideoMaps = new HashMap<>();
    }

    /**
     * Loads the photo as a Bitmap into a custom target rather than straight into the view, so the
     * scale type can be picked from the bitmap's own height-to-width ratio before it is shown.
     */
    private void setImageTypeData(final TalkMediaViewHolder holder, Media media){

        // Clearing the earlier request on this view, and checking the bound URL when the bitmap
        // arrives, keeps a recycled holder from showing the previous item's bitmap.
        Glide.with(mContext).clear(holder.ivTalkPhoto);
        final String mediaUrl = media.getMediaUrl();
        Glide.with(mContext).asBitmap()
                .load(ImageUtils.checkAndConvertImgUrl(mediaUrl))
                .dontAnimate()
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (!TextUtils.equals(mediaUrl, holder.getMediaUrl())) {
                            return;
                        }
                        // With a 1080x1920 screen the ratio is about 1.78; a 1000x1000 bitmap
                        // (1.0) is flatter, so FIT_CENTER shows all of it with bars, while a
                        // 1000x2500 bitmap (2.5) is taller, so CENTER_CROP fills the width and
                        // crops top and bottom.
                        float screenHWRatio = (float) mScreenHeight / (float) mScreenWidth;
                        float bitmapHWRatio = (float) resource.getHeight() / (float) resource.getWidth();
                        if (screenHWRatio > bitmapHWRatio) {
                            holder.ivTalkPhoto.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        } else {
                            holder.ivTalkPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        holder.ivTalkPhoto.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * view init
     */
    private void initUi(TalkMediaViewHolder holder){

        // Removes any Video left in the player from an earlier bind before visibility is set.
        holder.bcVideoView.clear();

        // Types other than "S" and "I" match no case and keep whatever visibility the holder had
        // from its last item.
        switch (holder.getMediaType()) {
            case "S":
                holder.rlVideoViewArea.setVisibility(View.VISIBLE);
                holder.ivVideoThumbnailView.setVisibility(View.VISIBLE);
                holder.ivTalkPhoto.setVisibility(View.GONE);
                break;

            case "I": // IMAGE
                holder.ivTalkPhoto.setVisibility(View.VISIBLE);
                holder.rlVideoViewArea.setVisibility(View.GONE);
                holder.ivVideoThumbnailView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * mediaType이 shortclip경우 사용
     */
    private void setShortClipTypeData(final TalkMediaViewHolder holder, Media media) {

        // Loads the clip thumbnail with both disk and memory cache skipped, so every bind fetches
        // it again; the listener hides the thumbnail view on failure and shows it on success.
        Glide.with(mContext).clear(holder.ivVideoThumbnailView);
        Glide.with(mContext).load(media.getThumbnailImageUrl())
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.ivVideoThumbnailView.setVisibility(View.GONE);
                        // Returning false lets Glide go on and set the error or loaded drawable on
                        // the target itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.ivVideoThumbnailView.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .into(holder.ivVideoThumbnailView);

        // Clears any still image the player kept from the clip this holder showed before.
        ImageView still = holder.bcVideoView.getStillView();
        if (still != null) {
            still.setImageDrawable(null);
        }
    }

    /**
     * 비디오 세팅
     */
    private void setShorClipVideo(final TalkMediaViewHolder holder){

        // Picks the clip source by the encoded flag: "Y" needs a non-empty id and goes through the
        // Catalog, "N" builds a Video from the media URL, and any other value adds nothing to the
        // player.
        String videoThumbNail = holder.getVideoThumbNail();

        String videoEncodedYn = holder.getVideoEncodedYn();
        final String videoID = holder.getVideoID();
        final String videoUrl = holder.getMediaUrl();

        holder.bcVideoView.clear();

        // For example "y" also matches, since the check ignores case; a null flag matches neither
        // branch.
        if("Y".equalsIgnoreCase(videoEncodedYn)){
            if(!TextUtils.isEmpty(videoID)){
                Video video = mVideoMaps.get(videoID);
                if (video == null) {
                    // The lookup is asynchronous, and the result is added to the holder captured
                    // here only if it is still attached and bound to this id. On error nothing is
                    // added, so the view stays empty.
                    mCatalog.findVideoByID(videoID, new VideoListener() {

                        @Override
                        public void onVideo(Video video) {
                            if (video != null) {
                                mVideoMaps.put(videoID, video);
                                if (videoID.equals(holder.getVideoID())
                                        && holder.itemView.isAttachedToWindow()) {
                                    holder.bcVideoView.add(video);
                                }
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {

                        }
                    });
                } else {
                    holder.bcVideoView.add(video);
                }
            }
        } else {
            if("N".equalsIgnoreCase(videoEncodedYn)){
                Video video = mVideoMaps.get(videoUrl);
                if (video == null) {
                    // The delivery type comes from the URL's extension, and the thumbnail URL is
                    // stored as the "stillImageUri" property for the player's still view.
                    video = Video.createVideo(videoUrl, makeDeliveryType(videoUrl));
                    if (!TextUtils.isEmpty(videoThumbNail)) {
                        URI videoThumbNailURI = URI.create(videoThumbNail);
                        video.getProperties().put("stillImageUri", videoThumbNailURI);
                    }
                    holder.bcVideoView.add(video);
                    // Cached under the URL, so the next attach of this item adds the same Video
                    // object.
                    mVideoMaps.put(videoUrl, video);
                } else {
                    holder.bcVideoView.add(video);
                }
            }
        }
        // Runs right away even when the Catalog lookup is still pending and nothing has been added
        // yet.
        holder.bcVideoView.seekTo(0);
    }

    /**
     * 비디오 정지 및 세팅 초기화
     */
    private void resetVideo(TalkMediaViewHolder holder) {
        if(holder == null ){
            return;
        }
        if("S".equalsIgnoreCase(holder.getMediaType())) {
            if(holder.bcVideoView != null) {
                holder.bcVideoView.stopPlayback();
                holder.bcVideoView.seekTo(0);
                holder.bcVideoView.clear();
                holder.ivVideoThumbnailView.setVisibility(View.VISIBLE);
                holder.setResumePlay(false);
            }
        }
    }

    /**
     * Like resetVideo, but also removes the player's listeners and leaves the thumbnail and
     * resumePlay as they are; used when the whole adapter is detached.
     */
    private void releaseVideo(TalkMediaViewHolder holder) {
        if(holder == null ){
            return;
        }
        if("S".equalsIgnoreCase(holder.getMediaType())) {
            if(holder.bcVideoView != null) {
                holder.bcVideoView.stopPlayback();
                holder.bcVideoView.seekTo(0);
                holder.bcVideoView.removeListeners();
                holder.bcVideoView.clear();
            }
        }
    }

    public void setScreenSize(int screenWidth, int screenHeight) {
        mScreenWidth = screenWidth;
        mScreenHeight = screenHeight;
    }

    public void setOnTalkMediaDetailListener(TalkMediaDetailCallback listener) {
        mTalkMediaDetailListener = listener;
    }

    @NonNull
    @Override
    public TalkMediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_talk_media, parent, false);
        return new TalkMediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final TalkMediaViewHolder holder, int position) {

        // The holder's fields must be filled first, because setDataByType and initUi both switch
        // on the holder's media type rather than the item's.
        setDataToHolder(holder, position);
        setDataByType(holder, mMediaList.get(position));
        initUi(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull TalkMediaViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        if (holder == null) {
            return;
        }

        // A clip page loads its video on attach and asks the listener to show the sound icon and
        // play it through this holder; any other page asks for the icon to be hidden.
        if("S".equalsIgnoreCase(holder.getMediaType())) {
            setShorClipVideo(holder);

            if(mTalkMediaDetailListener != null){
                mTalkMediaDetailListener.showAndHideSoundIcon(true);
                mTalkMediaDetailListener.playTalkMediaVideo(holder);
            }
        } else {
            if(mTalkMediaDetailListener != null){
                mTalkMediaDetailListener.showAndHideSoundIcon(false);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(TalkMediaViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        if(holder != null) {
            // Restores the type's visibility and stops the clip, so a page scrolled off screen no
            // longer plays.
            initUi(holder);
            resetVideo(holder);
        }
    }

    @Override
    public void onViewRecycled(@NonNull TalkMediaViewHolder holder) {
        super.onViewRecycled(holder);

        // Stops and clears any player state a holder still carries before it is bound to another
        // item.
        resetVideo(holder);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        // Only children currently laid out are visited, so holders kept off screen are not
        // released here.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each child's holder is taken from its view, and releaseVideo ignores null.
            releaseVideo((TalkMediaViewHolder)recyclerView.getChildViewHolder(recyclerView.getChildAt(i)));
        }
    }

    @Override
    public int getItemCount() {
        // Before setMediaData the list is null, which gives zero items, so nothing is bound.
        return mMediaList == null ? 0 : mMediaList.size();
    }

    public void setMediaData(ArrayList<Media> mediaList, Catalog catalog) {
        mMediaList = mediaList;
        mCatalog = catalog;
        // Rebinds every page, and videos already in mVideoMaps stay cached across a new list.
        notifyDataSetChanged();
    }

    /**
     * Copies each field of the item at this position into the holder, where later async callbacks
     * and attach-time video setup read them; width, height and audio flag are stored but not read
     * in this adapter.
     */
    private void setDataToHolder(final TalkMediaViewHolder holder, int position) {
        holder.setMediaType(mMediaList.get(position).getMediaType());
        holder.setMediaUrl(mMediaList.get(position).getMediaUrl());
        holder.setVideoEncodedYn(mMediaList.get(position).getVideoEncodedYn());
        holder.setVideoID(mMediaList.get(position).getVideoId());
        holder.setVideoThumbNail(mMediaList.get(position).getThumbnailImageUrl());
        holder.setVideoWidth(mMediaList.get(position).getWidth());
        holder.setVideoHeight(mMediaList.get(position).getHeight());
        holder.setVideoHasAudio(mMediaList.get(position).getHasAudio());
    }

    private void setDataByType(final TalkMediaViewHolder holder, Media media) {

        switch (holder.getMediaType()){
            case "I" :
                setImageTypeData(holder, media);
                break;
            case "S" :
                setShortClipTypeData(holder, media);
                break;
        }
    }

    /**
     * Lower-cases the text from the last dot to the end: "clip.M3U8" gives ".m3u8" and HLS, while
     * "clip.mp4?t=1" gives ".mp4?t=1", which matches no case and stays UNKNOWN.
     */
    public DeliveryType makeDeliveryType(String videoUrl) {
        DeliveryType deliveryType = DeliveryType.UNKNOWN;
        String videoType = videoUrl.substring(videoUrl.lastIndexOf(".")).toLowerCase();
        switch (videoType){
            case ".mp4" :
                deliveryType = DeliveryType.MP4;
                break;
            case ".m3u8" :
                deliveryType = DeliveryType.HLS;
                break;
            case ".dash" :
                deliveryType = DeliveryType.DASH;
                break;
            case ".flv" :
                deliveryType = DeliveryType.FLV;
                break;
            case ".wvm" :
                deliveryType = DeliveryType.WVM;
                break;
            default :
                break;
        }
        return deliveryType;
    }

    /**
     * Holds the page's views plus a copy of the bound item's fields, which the image and video
     * callbacks compare against to skip results meant for an earlier item.
     */
    public class TalkMediaViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivTalkPhoto;
        public RelativeLayout rlVideoViewArea;
        public ImageView ivVideoThumbnailView;
        public BrightcoveExoPlayerTextureVideoView bcVideoView;

        public String mediaType;
        public String mediaUrl;
        public String videoID;
        public String videoEncodedYn;
        public String videoWidth;
        public String videoHeight;
        public String videoThumbNail;
        public String videoHasAudio;
        public boolean resumePlay;

        public TalkMediaViewHolder(@NonNull View itemView) {
            super(itemView);

            ivTalkPhoto = itemView.findViewById(R.id.ivTalkPhoto);
            rlVideoViewArea = itemView.findViewById(R.id.rlVideoViewArea);
            ivVideoThumbnailView = itemView.findViewById(R.id.ivVideoThumbnailView);
            bcVideoView = itemView.findViewById(R.id.bcVideoView);
            // Gives the player a media controller inflated from the app's own controller layout.
            bcVideoView.setMediaController(new BrightcoveMediaController(bcVideoView, R.layout.item_talk_media_controller));
            ivTalkPhoto.setOnClickListener(createClickListener());
            rlVideoViewArea.setOnClickListener(createClickListener());
        }

        /**
         * Each call makes a new listener; clicks on a clip pause it and ask the listener to move
         * on from this adapter position with the current list, while clicks on any other type ask
         * the listener to finish.
         */
        public final View.OnClickListener createClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at click time, so it reflects the holder's current place in the
                    // adapter.
                    int position = getAdapterPosition();

                    if(mTalkMediaDetailListener != null) {
                        if(getMediaType().equalsIgnoreCase("S")) {
                            setPause();
                            mTalkMediaDetailListener.moveToNextPosition(mMediaList,position);
                        }else{
                            mTalkMediaDetailListener.finish();
                        }
                    }
                }
            };
        }

        private void setPause(){
            bcVideoView.pause();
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

        public String getVideoID() {
            return videoID;
        }

        public void setVideoID(String videoID) {
            this.videoID = videoID;
        }

        public String getVideoEncodedYn() {
            return videoEncodedYn;
        }

        public void setVideoEncodedYn(String videoEncodedYn) {
            this.videoEncodedYn = videoEncodedYn;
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

        public String getVideoThumbNail() {
            return videoThumbNail;
        }

        public void setVideoThumbNail(String videoThumbNail) {
            this.videoThumbNail = videoThumbNail;
        }

        public boolean getResumePlay() {
            return resumePlay;
        }

        /**
         * Cleared by resetVideo; nothing in this adapter sets it to true or reads it.
         */
        public void setResumePlay(boolean resumePlay) {
            this.resumePlay = resumePlay;
        }

        public String getVideoHasAudio() {
            return videoHasAudio;
        }

        public void setVideoHasAudio(String videoHasAudio) {
            this.videoHasAudio = videoHasAudio;
        }
    }

}
