/*
 * Shows a row of media thumbnails loaded with Glide, one per Media item, and each item view sends
 * clicks to a listener built with its holder. Media of type "S" show a play icon and load their
 * thumbnail URL; all other types hide the icon and load the media URL itself.
 */
package com.alvobex.colortailor.ui.activity.talk.list.adapter;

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
import unnamed.TalkThumbnailClickListener;

public class TalkListThumbnailAdapter extends RecyclerView.Adapter<TalkListThumbnailAdapter.ThumbnailViewHolder> {
    
    public Context mContext;
    public ArrayList<Media> mediaData;
    public final ThumbnailSelectListener talkListThumbnailListener;

    public TalkListThumbnailAdapter(Context context, ThumbnailSelectListener talkListThumbnailListener){
        this.mContext = context;
        this.talkListThumbnailListener = talkListThumbnailListener;
    }

    /**
     * Adopts the given list without copying it and redraws all rows; a null list gives zero rows.
     */
    public void setMediaData(ArrayList<Media> mediaData) {
        this.mediaData = mediaData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ThumbnailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_talk_media_cell, parent, false);
        return new ThumbnailViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if(mediaData != null  && mediaData.size() > 0){
            return mediaData.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbnailViewHolder holder, int position) {
        // Cancels a load still pending from this holder's previous item, so a recycled cell cannot
        // show the wrong picture.
        Glide.with(mContext).clear(holder.ivMedia);
        // 썸네일 이미지 추가
        Media item = mediaData.get(position);
        String url;
        // The play icon is set on both branches, so a recycled cell does not keep it from an
        // earlier "S" item.
        if("S".equals(item.getMediaType())) {
            holder.ivPlayIcon.setVisibility(View.VISIBLE);
            url = item.getThumbnailImageUrl();
        } else {
            holder.ivPlayIcon.setVisibility(View.GONE);
            url = item.getMediaUrl();
        }
        
        // No placeholder is set, so the cleared cell stays blank until the image arrives; a failed
        // load shows the fallback drawable.
        Glide.with(mContext)
                .load(url)
                .error(R.drawable.l_00032)
                .dontAnimate()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.ivMedia);

    }
    
    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        /**
         * Initialised before the constructor body, so it already exists when it is attached to
         * itemView.
         */
        public final View.OnClickListener clickListener = new TalkThumbnailClickListener(this);
        public ImageView ivMedia;
        public ImageView ivPlayIcon;

        public ThumbnailViewHolder(@NonNull View itemView) {
            super(itemView);
            ivMedia = itemView.findViewById(R.id.ivMedia);
            ivPlayIcon = itemView.findViewById(R.id.ivPlayIcon);

            itemView.setOnClickListener(clickListener);
        }
    }
}
