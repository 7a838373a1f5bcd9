/*
 * Shows a grid of talk posts in a RecyclerView that uses a GridLayoutManager. Each row is filled
 * from the post list when it attaches to the window and blanked when it detaches; attaching also
 * checks whether to ask a load-more listener for the next page. postsList, the isLoading flag and
 * the scroll indices are shared state, all read and changed on these callbacks. A separate path
 * resolves a video's HLS playlist: it picks an https .m3u8 source, hands it to a worker thread,
 * and polls two public result fields until they are set or about one second passes. setImageFecher
 * must be called before any row attaches, because the attach and refresh paths use the fetcher
 * without a null check.
 */
package com.alvobex.colortailor.ui.activity.home.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.module.network.gson.Media;
import com.alvobex.colortailor.vo.TalkV3;
import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.SourceCollection;
import com.brightcove.player.model.Video;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import unnamed.AppConstants;
import unnamed.DeviceUtils;
import unnamed.ImageFetcher;
import unnamed.ImageLoadListener;
import unnamed.M3u8ParseTask;
import unnamed.OnLoadMoreListener;
import unnamed.RecyclerScrollListener;
import unnamed.RecyclerTouchListener;
import unnamed.ThumbnailVisibilityCallback;
import unnamed.WeeklyTalkItemClickListener;
import unnamed.WeeklyTalkProfileClickListener;
import com.bumptech.glide.Glide;

public class WeeklyHotlipContentsAdapter extends RecyclerView.Adapter<WeeklyHotlipContentsAdapter.TalkViewHolder> {
    public static final String TAG = "WeeklyHotlipContentsAdapter";

    public Context mContext = null;
    public ImageFetcher mImageFetcher = null;

    public OnTalkItemClickListener clickListener;

    /**
     * True from the moment loadItems fires a load request until addItem or setLoaded clears it, so
     * repeated scroll callbacks can't ask for the same page twice.
     */
    public boolean isLoading;

    /**
     * How many positions past the last visible one still count as near the end: with 40 items and
     * last visible position 24, 40 <= 24 + 16 holds, so a load can start.
     */
    public int visibleThreshold = 16;
    /**
     * Snapshots taken by calItemIdx; between calls they may lag behind the real scroll position.
     */
    public int lastVisibleItem, totalItemCount, firstVisibleItem;
    public OnLoadMoreListener mOnLoadMoreListener;

    public RecyclerView mRecyclerView = null;
    /**
     * One permit, so the three index reads in calItemIdx run as a single step.
     */
    public Semaphore semaphore = new Semaphore(1);

    public List<TalkV3> postsList;

    /**
     * rv must be non-null, since it is dereferenced at once; the touch and scroll listeners both
     * receive this adapter.
     */
    public WeeklyHotlipContentsAdapter(Context context, List<TalkV3> postsList, RecyclerView rv) {
        this.postsList = postsList;
        this.mContext = context;
        this.mRecyclerView = rv;
        mRecyclerView.setOnTouchListener(new RecyclerTouchListener(this));
        mRecyclerView.addOnScrollListener(new RecyclerScrollListener(this));
    }

    private void calItemIdx() {
        if (mRecyclerView == null) return;

        try {
            semaphore.acquire();

            // The cast requires a GridLayoutManager; any other manager throws ClassCastException,
            // which the catch here does not handle.
            GridLayoutManager layoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
            this.totalItemCount = layoutManager.getItemCount();

            this.lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            this.firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        } finally {
            semaphore.release();
        }
    }

    public void loadItems() {
        if (mRecyclerView == null) return;

        calItemIdx();

        // Trace: 30 items, last visible 14, first visible 3 gives 30 <= 30 and 3 > 2, so the
        // listener is called. With the first visible position at 2 or less, no request is made
        // even near the end.
        if (!isLoading && (totalItemCount <= (lastVisibleItem + visibleThreshold))) {
            if (firstVisibleItem > 2) {
                if (mOnLoadMoreListener != null) {
                    mOnLoadMoreListener.onLoadMore();
                }

                // The flag is set even when no listener is registered, so later checks stay
                // blocked until setLoaded runs.
                isLoading = true;
            }
        }
    }

    /**
     * Appends to the same list object the constructor received, so the caller's list grows too;
     * the whole grid is rebound and then the loading flag is cleared.
     */
    public void addItem(List<TalkV3> newDatas) {
        postsList.addAll(newDatas);
        notifyDataSetChanged();

        setLoaded();
    }

    /**
     * Stops image work before the adapter is detached and the list emptied. It also removes the
     * scroll listener added in the constructor, and this method does not add it back.
     */
    public void refreshRecyclerView() {
        mImageFetcher.setPauseWork(false);
        mImageFetcher.setExitTasksEarly(true);
        mImageFetcher.flushCache();

        mRecyclerView.swapAdapter(null, true);
        mRecyclerView.removeAllViews();
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.clearOnChildAttachStateChangeListeners();

        postsList.clear();

        // Exit-early is switched off only after clearing, so later image loads are not cut short.
        mImageFetcher.setExitTasksEarly(false);
    }

    public TalkV3 getItem(int position) {
        return postsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the post's article number through Long.valueOf, or -1 when the list is null or
        // empty or the position is out of range.
        return (postsList != null && postsList.size() > 0) ? ((position >= 0) && (position < postsList.size())) ? Long.valueOf(postsList.get(position).getArticleNo()) : -1 : -1;
    }

    @Override
    public int getItemCount() {
        return (postsList == null) ? 0 : postsList.size();
    }

    @Override
    public void onViewDetachedFromWindow(TalkViewHolder aholder) {
        super.onViewDetachedFromWindow(aholder);
        if (aholder == null) return;

        TalkViewHolder holder = aholder;

        // Refreshes the indices so the next loadItems check sees the current positions, then
        // blanks the row.
        calItemIdx();
        recycleView(holder);
    }

    /**
     * Clears what setItem sets (header text, thumbnail image and background), hides the thumbnail
     * and shows the play icon again; the next attach fills them anew.
     */
    public void recycleView(TalkViewHolder holder) {
        if (holder instanceof TalkViewHolder) {
            holder.tvHeader.setText("");
            holder.ivPlayIcon.setVisibility(View.VISIBLE);
            holder.ivThumbnail.setBackground(null);
            holder.ivThumbnail.setImageDrawable(null);
            holder.ivThumbnail.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(TalkViewHolder holder, int position) {

    }

    @Override
    public void onViewRecycled(TalkViewHolder aholder) {
        super.onViewRecycled(aholder);
    }

    @Override
    public boolean onFailedToRecycleView(TalkViewHolder holder) {
        return super.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(TalkViewHolder aholder) {
        super.onViewAttachedToWindow(aholder);
        if (aholder != null) {
            TalkViewHolder holder = aholder;
            // getAdapterPosition can be -1 while the row is not bound; setItem's range check then
            // skips the row.
            int position = aholder.getAdapterPosition();
            setItem(holder, position);
            mImageFetcher.setPauseWork(false);
        }

        // Runs even for a null holder, so every attach re-checks the load-more condition.
        loadItems();
    }

    @Override
    public TalkViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new TalkViewHolder(null);
    }

    // Parses the playlist on a worker thread and waits up to about one second for the result.
    private String parseLowestM3U8(String url) {
        // The result fields are reset first, so a value from an earlier call can't be returned as
        // this call's result.
        lowestVideoURL = null;
        isParseDoneLowestM3U8 = false;

        Thread thread = new Thread(new M3u8ParseTask(this, url));
        thread.start();

        long startTime = System.currentTimeMillis();

        // Waits in 10 ms steps for isParseDoneLowestM3U8 to become true; the current thread is
        // blocked for the whole wait.
        while (!isParseDoneLowestM3U8) {
            SystemClock.sleep(10);

            long now = System.currentTimeMillis();

            // After more than 1000 ms the worker is interrupted and whatever lowestVideoURL holds,
            // null if it was never set, is returned.
            if (now - startTime > 1000) {
                if (isParseDoneLowestM3U8) break;

                if (thread.isAlive() || !thread.isInterrupted()) {
                    thread.interrupt();
                }

                break;
            }
        }

        return lowestVideoURL;
    }

    /**
     * Uses the first HLS source whose url starts with https and contains .m3u8. If the playlist
     * resolves, a new Video is built from that URL and keeps the original thumbnail under
     * stillImageUri. Otherwise, with no HLS collection, no match or a null result, the given video
     * is returned unchanged.
     */
    private Video selectLowestBitrateVideo(Video vto) {
        if (vto == null) return null;

        Video video = null;
        SourceCollection sc = vto.getSourceCollections().get(DeliveryType.HLS);

        String url = null;

        if (sc != null) {
            for (Source source : sc.getSources()) {
                String sourceUrl = source.getStringProperty("url");

                if (sourceUrl.startsWith("https") && sourceUrl.contains(".m3u8")) {
                    url = sourceUrl;
                    break;
                }
            }

            if (url != null) {
                String parsedUrl = parseLowestM3U8(url);

                if (parsedUrl != null) {
                    URI thumbnailUri = vto.getThumbnail();
                    video = Video.createVideo(parsedUrl, null, null);
                    video.getProperties().put("stillImageUri", thumbnailUri);
                }
            }
        }

        return (video != null) ? video : vto;
    }

    public void setImageFecher(ImageFetcher fetcher) {
        mImageFetcher = fetcher;
    }

    /**
     * Results for parseLowestM3U8; they are public because the worker runs outside this class.
     */
    public String lowestVideoURL = null;
    public boolean isParseDoneLowestM3U8 = false;

    /**
     * Joins the tags as "#tag" with two spaces between them and none at the end; ["a", "b"]
     * becomes "#a  #b". An empty list gives an empty string.
     */
    private void setHashTag(TalkViewHolder holder, List<String> tags) {
        int length = tags.size();

        StringBuilder hashTags = new StringBuilder();

        for (int i = 0; i < length; i++) {
            if ((length - 1) == i) {
                hashTags.append("#" + tags.get(i));
            } else {
                hashTags.append("#" + tags.get(i) + "  ");
            }
        }

        holder.tvHashTags.setText(hashTags.toString());
    }

    private void setItem(TalkViewHolder holder, int position) {
        if (holder == null) return;

        // Rejects -1 and positions past the end, which can occur while the list is changing.
        if ((position < 0) || (position >= postsList.size())) return;

        TalkV3 talkPost = postsList.get(position);
        // Backgrounds are cleared first, because a reused holder may still carry the previous
        // post's backgrounds.
        holder.resetBackgrounds();

        String mediaType = talkPost.getArticleMediaType();
        holder.setTalkType(mediaType);

        // A fresh Handler is made for each row and passed to the image load listener together with
        // this holder.
        Handler thumbnailHandler = new Handler(new ThumbnailVisibilityCallback(this, holder));

        holder.ivThumbnail.setVisibility(View.GONE);

        holder.ivPlayIcon.setVisibility(View.VISIBLE);

        // Media types S and I, in any case, get a remote thumbnail and a video badge. Any other
        // type, null included since equalsIgnoreCase(null) is false, shows the header text over a
        // gradient instead.
        if (("S".equalsIgnoreCase(mediaType)) || ("I".equalsIgnoreCase(mediaType))) {
            String thumbnailURL = talkPost.getArticleThumbnailImageUrl();

            // The host prefix is added only to a non-empty path, so an empty or null path loads
            // nothing and the thumbnail stays hidden.
            if (!TextUtils.isEmpty(thumbnailURL)) {
                thumbnailURL = NetworkConst.IMAGE_HOST + thumbnailURL;
            }

            if (!TextUtils.isEmpty(thumbnailURL)) {
                mImageFetcher.loadImage(thumbnailURL, holder.ivThumbnail, new ImageLoadListener(this, thumbnailHandler));
            }

            holder.ivVideoBadge.setVisibility(View.VISIBLE);
            holder.tvHeader.setVisibility(View.GONE);
        } else {
            holder.ivThumbnail.setVisibility(View.VISIBLE);
            holder.ivThumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.ivThumbnail.setBackgroundResource(R.drawable.gradient_talk_review_background_00);

            holder.tvHeader.setText(talkPost.getHeader());
            holder.tvHeader.setVisibility(View.VISIBLE);

            holder.ivPlayIcon.setVisibility(View.GONE);
            holder.ivVideoBadge.setVisibility(View.GONE);
        }

        String favCount = talkPost.getFavCount();

        // An empty or zero count shows a fixed label instead of a number; the comment count below
        // works the same way.
        if (TextUtils.isEmpty(favCount) || "0".equals(favCount)) {
            favCount = "좋아요";
        }

        holder.tvFavCount.setText(String.valueOf(favCount));

        String favYn = talkPost.getFavYn();

        // A null flag is treated as NO; the heart is selected only when the flag equals YES,
        // ignoring case.
        if (favYn == null) {
            favYn = AppConstants.NO;
        }

        holder.ivFavorite.setSelected(favYn.equalsIgnoreCase(AppConstants.YES));

        String commentCount = talkPost.getCommentCount();

        if (TextUtils.isEmpty(commentCount) || "0".equals(commentCount)) {
            commentCount = "댓글";
        }

        holder.tvCommentCount.setText(commentCount);

        // Clearing first cancels any request still pending for this reused view, so an earlier
        // post's avatar can't land on it.
        Glide.with(mContext).clear(holder.ivProfile);
        String profileImageUrl = NetworkConst.IMAGE_HOST + talkPost.getProfileImageUrl();
        Glide.with(mContext).load(profileImageUrl).into(holder.ivProfile);

        setProfilePersonalColorBadge(holder, talkPost.getPersonalColor());

        holder.tvNickname.setText(talkPost.getNickname());

        String personalColorName = talkPost.getPersonalColorName();

        // Hides the personal color row and clears its text when there is no name, so a recycled
        // row shows no stale value.
        if (TextUtils.isEmpty(personalColorName)) {
            holder.layoutPersonalColor.setVisibility(View.GONE);
            holder.tvPersonalColor.setText("");
        } else {
            holder.layoutPersonalColor.setVisibility(View.VISIBLE);
            holder.tvPersonalColor.setText(personalColorName);
        }

        String qnaType = talkPost.getQnaType();

        if ("Q".equalsIgnoreCase(qnaType)) {
            holder.ivQnaBadge.setVisibility(View.VISIBLE);
        } else {
            holder.ivQnaBadge.setVisibility(View.GONE);
        }

        List<String> hashTags = talkPost.getTags();

        // A null or empty tag list hides the tag line and clears its text.
        if ((hashTags != null) && (hashTags.size() > 0)) {
            holder.tvHashTags.setVisibility(View.VISIBLE);
            setHashTag(holder, hashTags);
        } else {
            holder.tvHashTags.setText("");
            holder.tvHashTags.setVisibility(View.GONE);
        }

        // Listeners are rebuilt on every attach, so they hold this post and the position as they
        // were at attach time.
        holder.btnProfile.setOnClickListener(new WeeklyTalkProfileClickListener(this, talkPost));
        holder.layoutMedia.setOnClickListener(new WeeklyTalkItemClickListener(this, position, talkPost));
    }

    /**
     * Uses the first media of type S, or a new empty Media when there is none; missing sizes count
     * as 0. The scale is computed only when both sizes are positive. For a 300x300 layout and
     * 600x400 media, the scales are 0.5 and 0.75, so the smaller, 0.5, is taken.
     */
    private void setVideoViewSize(TalkViewHolder holder, TalkV3 talkPost) {

        if ((holder == null) || (talkPost == null)) return;

        Media media = new Media();
        List<Media> medias = talkPost.getMedias();

        for (Media media1 : medias) {
            if ("S".equalsIgnoreCase(media1.getMediaType())) {
                media = media1;
                break;
            }
        }

        if (media == null) return;

        String widthStr = TextUtils.isEmpty(media.getWidth()) ? "0" : media.getWidth();
        String heightStr = TextUtils.isEmpty(media.getHeight()) ? "0" : media.getHeight();

        // parseInt throws NumberFormatException if a size string is not an integer.
        int width = Integer.parseInt(widthStr);
        int height = Integer.parseInt(heightStr);

        boolean isValidSize = true;
        isValidSize = (width > 0) && (height > 0);

        if (isValidSize) {
            float scale1 = (float) holder.layoutMedia.getWidth() / width;
            float scale2 = (float) holder.layoutMedia.getHeight() / height;

            float scaleFactor = Math.min(scale1, scale2);
        }
    }

    private void setProfilePersonalColorBadge(TalkViewHolder holder, String type) {
    }

    public class TalkViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the media type that setItem records for the post bound to this row.
         */
        public String talkType;
        public TextView tvHeader;
        public ImageView ivThumbnail, ivPlayIcon, ivVideoBadge, ivProfile, btnProfile;
        public TextView tvNickname, tvFavCount, tvCommentCount, tvHashTags, tvPersonalColor;
        public ImageView ivFavorite, ivQnaBadge;
        public ConstraintLayout layoutMedia, layoutPersonalColor;

        /**
         * The touch listener argument is ignored; construction goes through the single-argument
         * constructor.
         */
        public TalkViewHolder(View itemView, RecyclerTouchListener touchListener) {
            this(itemView);
        }

        /**
         * Clears the backgrounds of the thumbnail and both badges; setItem calls it before setting
         * up a row.
         */
        public void resetBackgrounds() {
            this.ivThumbnail.setBackground(null);
            this.ivVideoBadge.setBackground(null);
            this.ivQnaBadge.setBackground(null);
        }

        public String getTalkType() {
            return talkType;
        }

        public void setTalkType(String type) {
            this.talkType = type;
        }

        public TalkViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setLoaded() {
        this.isLoading = false;
    }

    /**
     * Returns isLoading, so true means a page request is still pending.
     */
    public boolean getLoaded() {
        return this.isLoading;
    }

    public void setOnItemClickListener(OnTalkItemClickListener listener) {
        // Each instance keeps its own listener, and a later set on the same instance replaces it.
        this.clickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // The fetcher is resumed here only when hasHoneycomb is false; detaching flushes it under
        // the same condition.
        if (!DeviceUtils.hasHoneycomb()) {
            if (mImageFetcher != null) {
                mImageFetcher.setPauseWork(false);
                mImageFetcher.setExitTasksEarly(false);
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        if (!DeviceUtils.hasHoneycomb()) {
            if (mImageFetcher != null) {
                mImageFetcher.setPauseWork(false);
                mImageFetcher.setExitTasksEarly(true);
                mImageFetcher.flushCache();
            }
        }
    }

    /**
     * Callbacks for a post tap, which also gets the full list, and for a profile tap.
     */
    public interface OnTalkItemClickListener {
        public void onItemClick(int position, TalkV3 post, List<TalkV3> postsList, View view);

        public void onProfileClick(TalkV3 post, View view);
    }
}
