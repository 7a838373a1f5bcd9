/*
 * Binds a list of SimpleImage entries to grid cells: each cell loads the item's image path as a
 * local file into a center-cropped Glide thumbnail, shows the item's number only while it is
 * checked, and shows the duration label only when galleryType equals AppConstants.BASIC_VIDEO.
 * Cell clicks go to a GalleryItemClickListener built from this adapter and the bound position.
 * setOnItemClickListener stores its callback in the public clickListener field. The list is kept
 * by reference, so a caller that changes it must notify the adapter itself.
 */
package com.alvobex.colortailor.ui.common.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.vo.SimpleImage;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import unnamed.AppConstants;
import unnamed.GalleryItemClickListener;

/**
 * 갤러리(사진 / 동영상) 목록. 선택된 항목은 선택 순서(num)를 보여준다.
 */
public class GalleryListDataAdapter extends RecyclerView.Adapter<GalleryListDataAdapter.GalleryViewHolder> {

    public OnItemClickListener clickListener;

    public final Context context;
    public final List<SimpleImage> images;
    public final String galleryType;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GalleryListDataAdapter(Context context, List<SimpleImage> images, String galleryType) {
        this.context = context;
        this.images = images;
        this.galleryType = galleryType;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    @NonNull
    @Override
    public GalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; the parent is still
        // passed so the layout params from item_gallery_image apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_gallery_image, parent, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryViewHolder holder, int position) {
        SimpleImage image = images.get(position);
        Glide.with(context).load(new File(image.getImageUrl())).centerCrop().into(holder.thumbnail);
        holder.selectedText.setVisibility(image.isChecked() ? View.VISIBLE : View.GONE);
        // The number is set even while hidden, so a recycled holder never shows a stale number
        // when its item becomes checked.
        holder.selectedText.setText(String.valueOf(image.getNum()));
        holder.durationText.setVisibility(AppConstants.BASIC_VIDEO.equals(galleryType) ? View.VISIBLE : View.GONE);
        holder.durationText.setText(image.getVideoDuration());
        // A fresh listener is attached on every bind, so a recycled view reports the position it
        // is showing now.
        holder.itemView.setOnClickListener(new GalleryItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind call reaches images.get.
        return images == null ? 0 : images.size();
    }

    public static class GalleryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView selectedText;
        public final TextView durationText;

        public GalleryViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ivGalleryImage);
            selectedText = itemView.findViewById(R.id.tvGallerySelected);
            durationText = itemView.findViewById(R.id.tvGalleryDuration);
        }
    }
}
