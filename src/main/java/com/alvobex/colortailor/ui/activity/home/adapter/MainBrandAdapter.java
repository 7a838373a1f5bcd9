/*
 * Binds brand entries to image tiles in a RecyclerView, loading each picture with Glide from the
 * image host and showing event and new-brand badges from Y/N flags. The list passed to the
 * constructor is held by reference and read on every bind and count, so it must not be null. Each
 * bind attaches a fresh BrandItemClickListener built from this adapter, the position and the item.
 * setOnItemClickListener stores an interface callback on the adapter.
 */
package com.alvobex.colortailor.ui.activity.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.module.network.gson.MainDataV4_Brand;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;

public class MainBrandAdapter extends RecyclerView.Adapter<MainBrandAdapter.BrandViewHolder> {
    /**
     * Each instance keeps its own listener, and a later set on the same instance replaces it.
     */
    public MainBrandAdapter.BrandItemClickListener clickListener;
    public List<MainDataV4_Brand> list;

    public MainBrandAdapter(List<MainDataV4_Brand> list) {
        this.list = list;
    }

    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(BrandItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommand_brand, parent, false);
        return new BrandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {

        MainDataV4_Brand item = list.get(position);
        // The holder's root is the inflated item view, so this is the parent RecyclerView's
        // context, and it is handed to Glide.
        Context context = BrandViewHolder.getRootView(holder).getContext();

        if (item != null) {
                // The URL is IMAGE_HOST joined with the item's relative path. A null path would
                // append the text "null". The resource cache strategy is passed to Glide.
                Glide.with(context)
                        .load(NetworkConst.IMAGE_HOST+item.getBrandCircleImageUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(BrandViewHolder.getBrandImage(holder));

                // Both branches set a visibility, which matters because holders are recycled; a
                // badge shown for one brand would otherwise remain on the next. Only an exact,
                // case-sensitive "Y" shows it, so "y", "N" or null all hide it.
                if(item.getEventYn() != null){
                    if(item.getEventYn().equals("Y")){
                        BrandViewHolder.getBrandEventImage(holder).setVisibility(View.VISIBLE);
                    }else{
                        BrandViewHolder.getBrandEventImage(holder).setVisibility(View.GONE);
                    }
                }else{
                    BrandViewHolder.getBrandEventImage(holder).setVisibility(View.GONE);
                }


                // Same rule as the event badge: exactly "Y" shows the new-brand mark, and anything
                // else, including null, hides it.
                if(item.getNewBrandYn() != null){
                    if(item.getNewBrandYn().equals("Y")){
                        BrandViewHolder.getBrandNewImage(holder).setVisibility(View.VISIBLE);
                    }else{
                        BrandViewHolder.getBrandNewImage(holder).setVisibility(View.GONE);
                    }
                }else{
                    BrandViewHolder.getBrandNewImage(holder).setVisibility(View.GONE);
                }
        }
            // Runs even when the item is null, so the listener can be built with a null brand.
            // Each bind replaces the old listener with a new one that carries the position as it
            // was at bind time.
            BrandViewHolder.getBrandImage(holder).setOnClickListener(new unnamed.BrandItemClickListener(this, position, item));
    }

    public static class BrandViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView brandImage;
        public ImageView brandEventImage;
        public ImageView brandNewImage;
        /**
         * Same view that was passed to super, so it equals itemView.
         */
        public View rootView;

        /**
         * These static accessors take the holder as an argument and read its fields directly, with
         * no checks.
         */
        public static View getRootView(BrandViewHolder holder) {
            return holder.rootView;
        }

        public static ImageView getBrandImage(BrandViewHolder holder) {
            return holder.brandImage;
        }
        public static ImageView getBrandEventImage(BrandViewHolder holder) {
            return holder.brandEventImage;
        }
        public static ImageView getBrandNewImage(BrandViewHolder holder) {
            return holder.brandNewImage;
        }
        public BrandViewHolder(View view) {
            super(view);
            this.rootView = view;
            brandImage = itemView.findViewById(R.id.iv_brand);
            brandEventImage = itemView.findViewById(R.id.iv_brand_event);
            brandNewImage = itemView.findViewById(R.id.iv_brand_new);
        }

        @Override
        public void onClick(View view) {
            // This only brackets an empty span in the monitoring agent. Item clicks are wired
            // through BrandItemClickListener in onBindViewHolder.
            IMQAMpmAgent.getInstance()
                    .startEvent("com/alvobex/colortailor/ui/activity/home/adapter/MainBrandAdapter$ViewHolder",
                    "onClick");
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/home/adapter/MainBrandAdapter$ViewHolder",
                    "onClick");
        }
    }

    /**
     * Callback shape for a brand row: its position, the brand entry and the clicked view.
     */
    public interface BrandItemClickListener {
        void onItemClick(int pos, MainDataV4_Brand Data, View v);
    }
}
