/*
 * Shows a list of media thumbnails in a RecyclerView, loading each image with Glide into a cell
 * that also has a play icon overlay. The owner supplies the list through setMediaData, which swaps
 * the reference and rebinds every row. Taps on a thumbnail go through a click listener that each
 * holder builds from itself.
 */
package com.alvobex.colortailor.ui.activity.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.Media;

import java.util.ArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import unnamed.ThumbnailClickListener;
import unnamed.ThumbnailSelectListener;

public class BeautyTipListThumbnailAdapter extends RecyclerView.Adapter<BeautyTipListThumbnailAdapter.ThumbnailViewHolder> {
    public Context mContext;
    public ArrayList<Media> mediaData;
    /**
     * Supplied once at construction and never reassigned.
     */
    public final ThumbnailSelectListener talkListThumbnailListener;

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivMedia;
        public ImageView ivPlayIcon;

        /**
         * One listener per holder, created along with the holder and attached to the image once in
         * the constructor rather than on every bind.
         */
        public final View.OnClickListener clickListener = new ThumbnailClickListener(this);

        public ThumbnailViewHolder(@NonNull View itemView) {
            super(itemView);

            ivMedia = (ImageView) itemView.findViewById(R.id.ivMedia);
            ivPlayIcon = itemView.findViewById(R.id.ivPlayIcon);
            ivMedia.setOnClickListener(clickListener);
        }
    }

    public BeautyTipListThumbnailAdapter(Context context, ThumbnailSelectListener thumbnailSelectListener) {
        this.mContext = context;
        this.talkListThumbnailListener = thumbnailSelectListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ThumbnailViewHolder holder, final int position) {
        // Clearing first cancels any load still pending for this recycled view, so an older
        // request cannot land on the new row.
        Glide.with(mContext).clear(holder.ivMedia);

        Media media = mediaData.get(position);

        String url;
        // Media type "S" shows the play icon and loads the thumbnail URL. Every other type,
        // including a null type, hides the icon and loads the media URL itself.
        if ("S".equals(media.getMediaType())) {
            holder.ivPlayIcon.setVisibility(View.VISIBLE);

            url = media.getThumbnailImageUrl();
        } else {
            holder.ivPlayIcon.setVisibility(View.GONE);

            url = media.getMediaUrl();
        }

        // A failed load or null URL falls back to the error drawable; RESOURCE caches the decoded,
        // center-cropped result rather than the source data.
        Glide.with(mContext)
                .load(url)
                .error(R.drawable.l_00032)
                .dontAnimate()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.ivMedia);
    }

    @Override
    @NonNull
    public ThumbnailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_talk_media_cell, parent, false);
        ThumbnailViewHolder viewHolder = new ThumbnailViewHolder(v);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind happens before setMediaData.
        return ((mediaData != null && mediaData.size() > 0) ? mediaData.size() : 0);
    }

    public void setMediaData(ArrayList<Media> mediaData) {
        this.mediaData = mediaData;

        // The list is kept by reference, so later changes to it need another notify.
        this.notifyDataSetChanged();
    }
}
