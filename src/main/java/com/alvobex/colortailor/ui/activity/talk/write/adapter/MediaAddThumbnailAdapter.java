/*
 * Shows thumbnails of media attached to a post. The adapter works directly on the ArrayList passed
 * by the caller; addUrlString appends a new Media to it and redraws. Each row loads the thumbnail
 * URL for video items and the media URL for everything else, and shows a video icon only for
 * videos. Each row's delete button gets a MediaThumbnailRemoveListener built from this adapter and
 * the row position.
 */
package com.alvobex.colortailor.ui.activity.talk.write.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.Media;
import com.bumptech.glide.load.DecodeFormat;

import java.util.ArrayList;

import unnamed.AppConstants;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import unnamed.MediaThumbnailRemoveListener;
import unnamed.ShortClipEventListener;

public class MediaAddThumbnailAdapter extends RecyclerView.Adapter<MediaAddThumbnailAdapter.MediaViewHolder> {


    public ArrayList<Media> items;
    public Context context;
    public ShortClipEventListener callBack;
    /**
     * The list is used as given, not copied, so the caller's list and the adapter share contents;
     * it must be non-null because getItemCount calls size on it.
     */
    public MediaAddThumbnailAdapter(ArrayList<Media> items, Context context, ShortClipEventListener callBack) {
        this.items = items;
        this.context = context;
        this.callBack = callBack;
    }
    /**
     * Builds a Media from the three strings, appends it at the end and redraws every row.
     */
    public void addUrlString(String mediaUrl, String thumbnailUrl, String mediaType) {
        Media media = new Media();
        media.setMediaUrl(mediaUrl);
        media.setThumbnailImageUrl(thumbnailUrl);
        media.setMediaType(mediaType);
        items.add(media);
        notifyDataSetChanged();
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.review_image_item, parent, false);
        return new MediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        // A new listener is made on every bind, so a recycled delete button always carries the
        // position of the row it now shows.
        holder.deleteImage.setOnClickListener(new MediaThumbnailRemoveListener(this, position));
        // For video items the thumbnail URL is loaded, because the media URL points to the video
        // itself; every other type loads the media URL directly.
        String imageUrl = AppConstants.BASIC_VIDEO.equals(items.get(position).getMediaType()) ? items.get(position).getThumbnailImageUrl()
                : items.get(position).getMediaUrl();
        // The earlier load on the recycled view is cleared first; disk and memory caching are both
        // off, so each bind loads the image again from its URL.
        Glide.with(context).clear(holder.contentImage);
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .fitCenter()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(holder.contentImage);
        // Both branches set visibility, so a recycled row never keeps the video icon from an
        // earlier item.
        if(AppConstants.BASIC_VIDEO.equals(items.get(position).getMediaType())) {
            holder.videoIcon.setVisibility(View.VISIBLE);
        } else {
            holder.videoIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout containerLayout;
        public ImageView contentImage;
        public ImageView deleteImage;

        public ImageView videoIcon;

        public MediaViewHolder(View view) {
            super(view);
            containerLayout = view.findViewById(R.id.review_container);
            contentImage = view.findViewById(R.id.content_img);
            deleteImage = view.findViewById(R.id.delete_img);
            videoIcon = view.findViewById(R.id.ivVideoIcon);
        }
    }
}
