/*
 * Shows review media as image cells loaded with Picasso, marking video entries with a play icon.
 * The list comes in through the constructor and is used as is. Each bind attaches a
 * ReviewClickListener for that position to the image, and the OnItemClickListener interface hands
 * its receiver the position, the whole list and the view.
 */
package com.alvobex.colortailor.ui.activity.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.module.network.gson.Media;
import com.squareup.picasso.Picasso;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.List;

import unnamed.AppConstants;
import unnamed.ReviewClickListener;

public class RatingReviewAdapter extends RecyclerView.Adapter<RatingReviewAdapter.ReviewViewHolder> {

    /**
     * Must be non-null, because getItemCount calls size() on it with no check.
     */
    public List<Media> list;
    /**
     * Each instance keeps its own listener, and a later set on the same instance replaces it.
     */
    public OnItemClickListener clickListener;

    public RatingReviewAdapter(List<Media> list){
        super();
        this.list = list;

    }

    public interface OnItemClickListener {
        /**
         * The receiver gets the full list along with the position, so the tapped item is
         * list.get(position).
         */
        void onItemClick(int position, List<Media> list, View view);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rating_review, parent, false);
        ReviewViewHolder vh = new ReviewViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(ReviewViewHolder holder, int position) {

        Media data = list.get(position);
        Context context = holder.rootView.getContext();

        // A null entry loads no image, but the click listener below is still attached.
        if(data != null){
            // Calls equals on the media type, so a non-null entry must have a non-null type. A
            // video loads its thumbnail path and anything else loads its media path; both paths
            // are relative and get IMAGE_HOST prepended.
            if (data.getMediaType().equals(AppConstants.BASIC_VIDEO)) {
                Picasso.with(context)
                        .load(NetworkConst.IMAGE_HOST + data.getThumbnailImageUrl())
                        .into(holder.brandImage);

                holder.ratingPlayIcon.setVisibility(View.VISIBLE);
            } else {
                Picasso.with(context)
                        .load(NetworkConst.IMAGE_HOST + data.getMediaUrl())
                        .into(holder.brandImage);
                holder.ratingPlayIcon.setVisibility(View.GONE);
            }
        }

        // Created on every bind so the listener holds this row's position.
        holder.brandImage.setOnClickListener(new ReviewClickListener(this, position));

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ReviewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public View rootView;
        public ImageView brandImage;
        public ImageView ratingPlayIcon;

        public ReviewViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            brandImage = (ImageView)itemView.findViewById(R.id.iv_brand);
            ratingPlayIcon = (ImageView)itemView.findViewById(R.id.ivRatingPlay);
        }

        /**
         * Records a start and an end event under the same name back to back, with no work in
         * between.
         */
        @Override
        public void onClick(View v) {
            IMQAMpmAgent.getInstance()
                    .startEvent("com/alvobex/colortailor/ui/activity/product/adapter/RatingReviewAdapter$ViewHolder",
                    "onClick");
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/product/adapter/RatingReviewAdapter$ViewHolder",
                    "onClick");
        }
    }

}
