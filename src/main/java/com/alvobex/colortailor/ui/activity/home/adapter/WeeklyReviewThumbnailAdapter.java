/*
 * Shows the media of one review as a row of thumbnail cells. setMediaData swaps in a new list and
 * redraws every cell. Each cell loads its image with Glide, and a per-holder click listener is
 * attached when the holder is created. The selection listener passed to the constructor is kept in
 * a final field.
 */
package com.alvobex.colortailor.ui.activity.home.adapter;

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
import unnamed.ThumbnailSelectListener;
import unnamed.MediaItemClickListener;

public class WeeklyReviewThumbnailAdapter extends RecyclerView.Adapter<WeeklyReviewThumbnailAdapter.ThumbnailViewHolder> {

    public Context mContext = null;

    public ArrayList<Media> mediaData;

    public WeeklyReviewThumbnailAdapter(Context context, ThumbnailSelectListener listener) {
        mContext = context;
        talkListThumbnailListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows no cells.
        return (mediaData != null && mediaData.size() > 0) ? mediaData.size() : 0;
    }

    public void setMediaData(ArrayList<Media> medias) {
        // The list is stored by reference, so later changes to it appear only after another notify
        // call.
        mediaData = medias;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbnailViewHolder holder, int position) {
        // Cancels any load still pending for this recycled view before starting the new one.
        Glide.with(mContext).clear(holder.ivMedia);

        Media media = mediaData.get(position);

        String url;

        // The match on S is case-sensitive here. S media shows its thumbnail URL, other media load
        // the media URL itself; a failed load shows the error drawable, and the transformed image
        // is cached on disk.
        if ("S".equals(media.getMediaType())) {
            url = media.getThumbnailImageUrl();
        } else {
            url = media.getMediaUrl();
        }

        Glide.with(mContext)
                .load(url)
                .error(R.drawable.l_00032)
                .dontAnimate()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.ivMedia);
    }

    @NonNull
    @Override
    public ThumbnailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_talk_media_cell, parent, false);
        ThumbnailViewHolder viewHolder = new ThumbnailViewHolder(view);
        return viewHolder;
    }

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives code that holds only a holder access to its enclosing adapter.
         */
        public final WeeklyReviewThumbnailAdapter adapter = WeeklyReviewThumbnailAdapter.this;
        public ImageView ivMedia;
        /**
         * Field initializers run before the constructor body, so this listener already exists when
         * it is attached to ivMedia below.
         */
        public final View.OnClickListener mediaClickListener = new MediaItemClickListener(this);

        public ThumbnailViewHolder(@NonNull View itemView) {
            super(itemView);
            ivMedia = itemView.findViewById(R.id.ivMedia);
            ivMedia.setOnClickListener(mediaClickListener);
        }
    }

    /**
     * Final, and assigned once in the constructor even though it is declared last.
     */
    public final ThumbnailSelectListener talkListThumbnailListener;
}
