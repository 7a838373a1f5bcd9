/*
 * Drives a RecyclerView of brand media pages, where each Media entry is either an image ("I") or a
 * short video clip ("S"). Binding copies the Media fields into the holder, then loads a Glide
 * bitmap for images or a Glide thumbnail for clips. A clip is only loaded into a video view when
 * its holder is attached to the window. At that point the Video comes from mVideoMaps, is built
 * from the URL, or is requested from mCatalog, and then the listener is asked to play it.
 * Detaching or recycling a holder stops and clears its video and shows the thumbnail again;
 * detaching the whole adapter also removes the video view's listeners.
 */
package com.alvobex.colortailor.ui.activity.home.adapter;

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
import com.brightcove.player.view.BrightcoveExoPlayerTextureVideoView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BrightcoveCallback;
import unnamed.MediaItemClickListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.Glide;
import unnamed.BrandMediaView;

/**
 * 브랜드 상세 미디어 아이템 어댑터
 */
public class BrandMediaDetailAdapter extends RecyclerView.Adapter<BrandMediaDetailAdapter.MediaViewHolder> {

    /**
     * Context passed to every Glide.with call in this adapter.
     */
    public Context mContext;

    /**
     * Set by setScreenSize and used only to pick the photo scale type in setImageTypeData; both
     * stay 0 until it is called.
     */
    public int mScreenWidth;
    public int mScreenHeight;

    /**
     * Set only through setMediaData and null until then, which getItemCount reports as zero items.
     */
    public ArrayList<Media> mMediaList;
    /**
     * Cache of Brightcove Video objects shared by all holders, so a clip shown again is added from
     * here instead of being built or looked up anew. Encoded clips are read by video id and plain
     * clips by media URL, so both kinds of key live in one map.
     */
    public HashMap<String, Video> mVideoMaps;
    /**
     * Used to look up encoded clips by id, so setMediaData must have supplied it before an encoded
     * "S" item is attached.
     */
    public Catalog mCatalog;
    /**
     * Optional: each use checks for null, so attaching still loads the clip without it but makes
     * no play call and no sound icon change.
     */
    public BrandMediaView mBrandMediaDetailListener;

    public BrandMediaDetailAdapter(Context context) {
        mContext = context;
        mVideoMaps = new HashMap<>();
    }

    public void setOnBrandMediaDetailListener(BrandMediaView listener) {
        mBrandMediaDetailListener = listener;
    }

    public void setScreenSize(int width, int height) {
        mScreenWidth = width;
        mScreenHeight = height;
    }

    /**
     * Keeps the caller's list reference itself and redraws every item, so later reads go straight
     * to that list.
     */
    public void setMediaData(ArrayList<Media> mediaList, Catalog catalog) {
        mMediaList = mediaList;
        mCatalog = catalog;
        notifyDataSetChanged();
    }

    /**
     * Picks the delivery type from the text after the last dot, lowercased. For "video/clip.M3U8"
     * the extension is ".m3u8", giving HLS; for "clip.webm" no case matches and UNKNOWN is
     * returned.
     */
    public DeliveryType makeDeliveryType(String mp4) {
        DeliveryType deliveryType = DeliveryType.UNKNOWN;

        final String extension = mp4.substring(mp4.lastIndexOf(".")).toLowerCase();
        switch (extension) {
            case ".m3u8":
                deliveryType = DeliveryType.HLS;
                break;
            case ".mp4":
                deliveryType = DeliveryType.MP4;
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
     * 어뎁터 아이템 갯수
     *
     * @return mMediaList 크기
     */
    @Override
    public int getItemCount() {
        if (mMediaList == null) return 0;

        return mMediaList.size();
    }

    /**
     * 리스트 아이템 홀더 생성(뷰 인플레이트)
     */
    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_media, parent, false);
        return new MediaViewHolder(itemView);
    }

    /**
     * 데이터 설정
     *
     * @param holder   현재 뷰홀더
     * @param position 현재 포지션
     */
    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        // The holder fields must be filled first, because setDataByType and initUi switch on
        // holder.getMediaType() and would otherwise see the previous item's type.
        setDataToHolder(holder, mMediaList.get(position));

        setDataByType(holder, mMediaList.get(position));
        // Runs last so the visibility matches the type just bound and any video left in a recycled
        // view is cleared.
        initUi(holder);
    }

    /**
     * 뷰홀더가 윈도우에 붙을 때
     */
    @Override
    public void onViewAttachedToWindow(@NonNull MediaViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        if (holder == null) return;

        // This check ignores case, while initUi and setDataByType switch on the exact "S"; the
        // sound icon is shown for clips and hidden for every other type.
        if ("S".equalsIgnoreCase(holder.getMediaType())) {
            // The clip has to be in the video view before the listener is asked to play this
            // holder.
            setShorClipVideo(holder);

            if (mBrandMediaDetailListener != null) {
                mBrandMediaDetailListener.showAndHideSoundIcon(true);
                mBrandMediaDetailListener.playBrandMediaVideo(holder);
            }
        } else {
            if (mBrandMediaDetailListener != null) {
                mBrandMediaDetailListener.showAndHideSoundIcon(false);
            }
        }
    }

    /**
     * 뷰홀더가 윈도우에서 떨어질 때
     */
    @Override
    public void onViewDetachedFromWindow(MediaViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        if (holder != null) {
            // initUi clears the view and restores visibility first; resetVideo then stops, rewinds
            // and re-shows the thumbnail, so the holder looks unplayed when it comes back.
            initUi(holder);
            resetVideo(holder);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        // The holders of all laid-out child views are released, whatever their adapter position.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // The cast assumes every child of the RecyclerView was made by this adapter.
            MediaViewHolder holder = (MediaViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            releaseVideo(holder);
        }
    }

    @Override
    public void onViewRecycled(MediaViewHolder holder) {
        super.onViewRecycled(holder);
        // A recycled holder can be rebound to another item, so its clip is stopped and the resume
        // flag cleared; image holders pass through unchanged.
        resetVideo(holder);
    }

    /**
     * Clears the video view for every type, then sets visibility by exact type. "I" shows only the
     * photo, "S" shows the video area with its thumbnail over it, and any other type keeps
     * whatever visibility it had.
     */
    private void initUi(MediaViewHolder holder) {
        holder.bcVideoView.clear();

        switch (holder.getMediaType()) {
            case "I":
                holder.ivBrandPhoto.setVisibility(View.VISIBLE);
                holder.rlVideoViewArea.setVisibility(View.GONE);
                holder.ivVideoThumbnailView.setVisibility(View.GONE);
                break;
            case "S":
                holder.rlVideoViewArea.setVisibility(View.VISIBLE);
                holder.ivVideoThumbnailView.setVisibility(View.VISIBLE);
                holder.ivBrandPhoto.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Stops and rewinds like resetVideo but also removes the video view's listeners. It leaves the
     * thumbnail and resume flag alone, since it runs only when the whole adapter is detached.
     */
    private void releaseVideo(MediaViewHolder holder) {
        if (holder == null) return;

        if ("S".equalsIgnoreCase(holder.getMediaType())) {
            if (holder.bcVideoView != null) {
                holder.bcVideoView.stopPlayback();
                holder.bcVideoView.seekTo(0);
                holder.bcVideoView.removeListeners();
                holder.bcVideoView.clear();
            }
        }
    }

    /**
     * Shared by detach and recycle: stops and rewinds the clip, empties the view, shows the
     * thumbnail over it and sets resumePlay to false.
     */
    private void resetVideo(MediaViewHolder holder) {
        if (holder == null) return;

        if ("S".equalsIgnoreCase(holder.getMediaType())) {
            if (holder.bcVideoView != null) {
                holder.bcVideoView.stopPlayback();
                holder.bcVideoView.seekTo(0);
                holder.bcVideoView.clear();
                holder.ivVideoThumbnailView.setVisibility(View.VISIBLE);
                holder.setResumePlay(false);
            }
        }

    }

    /**
     * Fills the holder's video view. With encoded flag "Y" and a non-empty id, a cached Video is
     * used, or mCatalog is asked by id with a BrightcoveCallback built from this adapter, the id
     * and the holder. With "N", a Video is built from the media URL, given the thumbnail as its
     * still image, and cached by URL. Any other flag leaves the view empty.
     */
    private void setShorClipVideo(MediaViewHolder holder) {
        final String videoThumbNail = holder.getVideoThumbNail();
        final String bcEncodeYn = holder.getVideoEncodedYn();
        final String videoId = holder.getVideoID();
        final String mediaUrl = holder.getMediaUrl();

        // Clearing first keeps a clip from the holder's previous item from staying in the view
        // next to the new one.
        holder.bcVideoView.clear();

        if ("Y".equalsIgnoreCase(bcEncodeYn)) {
            if (!TextUtils.isEmpty(videoId)) {
                Video findBCVideo = mVideoMaps.get(videoId);
                if (findBCVideo == null) {
                    // The catalog answer arrives through the callback, not here, so the view is
                    // still empty when seekTo below runs.
                    mCatalog.findVideoByID(videoId, new BrightcoveCallback(this, videoId, holder));
                } else {
                    holder.bcVideoView.add(findBCVideo);
                }
            }
        } else if ("N".equalsIgnoreCase(bcEncodeYn)) {
            Video findBCVideo = mVideoMaps.get(mediaUrl);
            if (findBCVideo == null) {
                final Video video = Video.createVideo(mediaUrl, makeDeliveryType(mediaUrl));
                if (!TextUtils.isEmpty(videoThumbNail)) {
                    // URI.create throws IllegalArgumentException when the thumbnail string is not
                    // a valid URI.
                    final URI stillUri = URI.create(videoThumbNail);
                    video.getProperties().put("stillImageUri", stillUri);
                }
                holder.bcVideoView.add(video);
                // Later attaches with the same URL reuse this Video object instead of creating
                // another.
                mVideoMaps.put(mediaUrl, video);
            } else {
                holder.bcVideoView.add(findBCVideo);
            }
        }

        // Each path ends by rewinding, so a cached Video that played before starts again from
        // zero.
        holder.bcVideoView.seekTo(0);
    }

    private void setDataByType(MediaViewHolder holder, Media media) {
        switch (holder.getMediaType()) {
            case "I":
                setImageTypeData(holder, media);
                break;
            case "S":
                setShortClipTypeData(holder, media);
                break;
            default:
                break;
        }
    }

    /**
     * Both the view and the previous custom target are cleared before loading, so a slow load for
     * this holder's earlier item cannot land on it after rebinding.
     */
    private void setImageTypeData(MediaViewHolder holder, Media media) {
        Glide.with(mContext).clear(holder.ivBrandPhoto);
        if (holder.photoTarget != null) Glide.with(mContext).clear(holder.photoTarget);

        holder.photoTarget = Glide.with(mContext)
                .asBitmap()
                .load(ImageUtils.checkAndConvertImgUrl(media.getMediaUrl()))
                .dontAnimate()
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The photo is fitted when the screen is relatively taller than the image,
                        // and cropped otherwise. On a 1080x1920 screen (1.78), a 1000x1000 image
                        // (1.0) gets FIT_CENTER and a 1000x2500 image (2.5) gets CENTER_CROP. With
                        // the screen size still 0x0, 0f/0f is NaN, the comparison is false, and
                        // CENTER_CROP is used.
                        float deviceRatio = (float) mScreenHeight / (float) mScreenWidth;
                        float imgRatio = (float) resource.getHeight() / (float) resource.getWidth();
                        if (deviceRatio > imgRatio) {
                            holder.ivBrandPhoto.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        } else {
                            holder.ivBrandPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        holder.ivBrandPhoto.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Glide may reuse the bitmap once the load is cleared, so the view must
                        // drop its reference here.
                        holder.ivBrandPhoto.setImageBitmap(null);
                    }
                });

    }

    private void setShortClipTypeData(MediaViewHolder holder, Media media) {
        Glide.with(mContext).clear(holder.ivVideoThumbnailView);

        // The thumbnail bypasses both the disk and memory caches, so each bind fetches it again.
        Glide.with(mContext)
                .load(media.getThumbnailImageUrl())
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.ivVideoThumbnailView.setVisibility(View.GONE);
                        // Returning false lets Glide go on handling the target as usual; the
                        // listener only toggles the thumbnail's visibility.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.ivVideoThumbnailView.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .into(holder.ivVideoThumbnailView);

        // The Brightcove still view may still hold the picture of an earlier clip, so it is
        // blanked; the separate thumbnail view shows the new item's picture.
        ImageView stillView = holder.bcVideoView.getStillView();
        if (stillView != null) {
            stillView.setImageDrawable(null);
        }
    }

    /**
     * Copies every field the adapter later reads from the holder rather than from the list, so
     * attach, detach and recycle work from the holder alone.
     */
    private void setDataToHolder(MediaViewHolder holder, Media media) {
        holder.setMediaType(media.getMediaType());
        holder.setMediaUrl(media.getMediaUrl());
        holder.setVideoEncodedYn(media.getVideoEncodedYn());
        holder.setVideoID(media.getVideoId());
        holder.setVideoThumbNail(media.getThumbnailImageUrl());

        holder.setVideoWidth(media.getWidth());
        holder.setVideoHeight(media.getHeight());
        holder.setVideoHasAudio(media.getHasAudio());

    }

    /**
     * Holds both the photo views and the video views for one page; mediaType decides which are
     * shown. setDataToHolder refills the media fields on each bind.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that has only the holder reach the adapter that created it.
         */
        public final BrandMediaDetailAdapter adapter = BrandMediaDetailAdapter.this;

        public ImageView ivBrandPhoto;
        /**
         * The pending Glide target for the photo, kept so the next bind can cancel it.
         */
        public CustomTarget<Bitmap> photoTarget;
        public RelativeLayout rlVideoViewArea;
        public ImageView ivVideoThumbnailView;
        public BrightcoveExoPlayerTextureVideoView bcVideoView;

        public String mediaType;
        public String mediaUrl;

        public String videoEncodedYn;
        public String videoID;
        public String videoThumbNail;

        // resume 기능
        public boolean resumePlay;

        public String videoWidth;
        public String videoHeight;

        public String videoHasAudio;

        public MediaViewHolder(View itemView) {
            super(itemView);
            ivBrandPhoto = (ImageView) itemView.findViewById(R.id.ivBrandPhoto);
            rlVideoViewArea = (RelativeLayout) itemView.findViewById(R.id.rlVideoViewArea);
            ivVideoThumbnailView = (ImageView) itemView.findViewById(R.id.ivVideoThumbnailView);

            bcVideoView = (BrightcoveExoPlayerTextureVideoView) itemView.findViewById(R.id.bcVideoView);
            // Each holder's video view gets its own media controller, built from a separate
            // controller layout.
            bcVideoView.setMediaController(new BrightcoveMediaController(bcVideoView, R.layout.item_talk_media_controller));


            // The photo and the video area each get their own MediaItemClickListener, both built
            // around this holder.
            ivBrandPhoto.setOnClickListener(createClickListener());
            rlVideoViewArea.setOnClickListener(createClickListener());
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

        public void setVideoEncodedYn(String bcEncodeYn) {
            this.videoEncodedYn = bcEncodeYn;
        }

        public String getVideoID() {
            return videoID;
        }

        public void setVideoID(String videoId) {
            this.videoID = videoId;
        }

        public String getVideoThumbNail() {
            return videoThumbNail;
        }

        public void setVideoThumbNail(String videoUrl) {
            this.videoThumbNail = videoUrl;
        }

        public boolean getResumePlay() {
            return resumePlay;
        }

        public void setResumePlay(boolean add) {
            resumePlay = add;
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

        public final View.OnClickListener createClickListener() {
            return new MediaItemClickListener(this);
        }
    }

}
