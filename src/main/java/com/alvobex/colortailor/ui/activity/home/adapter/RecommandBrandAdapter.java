/*
 * Binds a list of BrandItem objects to rows inflated from item_recommand_brand, one row per list
 * entry. For each position, onBindViewHolder gets that position's item and gives the row's image
 * view a RecommandItemClickListener built with this adapter, the position and the item. This
 * adapter sets no image or text on the row.
 */
package com.alvobex.colortailor.ui.activity.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.vo.BrandItem;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.List;

import unnamed.RecommandItemClickListener;

public class RecommandBrandAdapter extends RecyclerView.Adapter<RecommandBrandAdapter.ViewHolder> {

    public List<BrandItem> list;

    public interface OnItemClickListener {
        void onItemClick(int position, BrandItem brandItem, View v);
    }

    /**
     * Each instance keeps its own listener, and a later set on the same instance replaces it.
     */
    public OnItemClickListener clickListener;
    public void setOnItemClickListener(OnItemClickListener listener){
        clickListener = listener;
    }


    /**
     * Keeps the caller's list object, so getItemCount and binding follow any later changes made to
     * it.
     */
    public RecommandBrandAdapter(List<BrandItem> list) {
        this.list = list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public View rootView;
        public ImageView imageView;
        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            imageView = itemView.findViewById(R.id.iv_brand);
        }

        public static View getRootView(ViewHolder holder) {
            return holder.rootView;
        }

        public static ImageView getImageView(ViewHolder holder) {
            return holder.imageView;
        }

        /**
         * Records the start and the end of one agent event with no work between them.
         */
        @Override
        public void onClick(View v) {
            IMQAMpmAgent.getInstance()
                    .startEvent("com/alvobex/colortailor/ui/activity/home/adapter/RecommandBrandAdapter$ViewHolder",
                    "onClick");
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/home/adapter/RecommandBrandAdapter$ViewHolder",
                    "onClick");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommand_brand, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder  holder, int position) {
        BrandItem brandItem = list.get(position);
        ViewHolder.getRootView(holder).getContext();

        // Each bind replaces the handler on a recycled holder, so a click always reports the
        // position and item from the latest bind.
        ViewHolder.getImageView(holder).setOnClickListener(new RecommandItemClickListener(this, position, brandItem));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
