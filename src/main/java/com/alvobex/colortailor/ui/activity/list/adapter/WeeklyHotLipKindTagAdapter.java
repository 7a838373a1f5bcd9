/*
 * Shows a row of tag labels from a list of HotLipTagItem entries, one TextView per tag inflated
 * from item_weekly_hotlip_tag. setTagList installs or refills the list and triggers a full rebind.
 * onBindViewHolder copies each item's code and name into its holder and view, and draws the first
 * tag selected and bold while isShowFirstTag is true. Each holder wires its TextView to a
 * KindTagClickListener built around that holder.
 */
package com.alvobex.colortailor.ui.activity.list.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;

import java.util.List;

import unnamed.HotLipTagItem;
import unnamed.KindTagClickListener;
import unnamed.OnTagItemClickListener;

public class WeeklyHotLipKindTagAdapter extends RecyclerView.Adapter<WeeklyHotLipKindTagAdapter.KindTagViewHolder>{

    public Context mContext;
    /**
     * While true, position 0 is drawn selected and bold on each bind; a change takes effect only
     * when rows are rebound, for example after setTagList.
     */
    public boolean isShowFirstTag = true;
    public List<HotLipTagItem> tagList;
    /**
     * Each instance keeps the listener passed to its constructor.
     */
    public OnTagItemClickListener tagListener;

    public class KindTagViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set on each bind from the current item, so after recycling these describe the row the
         * holder now shows rather than an earlier one.
         */
        public String tagCode;
        public String tagName;
        public TextView tvWeeklyTagBox;

        public final View.OnClickListener itemClickListener;

        public KindTagViewHolder(View itemView) {

            super(itemView);
            itemClickListener = new KindTagClickListener(this);
            tvWeeklyTagBox = (TextView) itemView.findViewById(R.id.tvWeeklyTagBox);
            tvWeeklyTagBox.setOnClickListener(itemClickListener);
        }

        public String getTagCode() {
            return tagCode;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagCode(String tagCode) {
            this.tagCode = tagCode;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }

    public WeeklyHotLipKindTagAdapter(Context mContext, OnTagItemClickListener listener){

        this.mContext = mContext;
        this.tagListener = listener;
    }

    @Override
    public int getItemCount() {
          return tagList.size();
    }

    @Override
    public void onBindViewHolder(KindTagViewHolder holder, int position) {

        HotLipTagItem item = tagList.get(position);

        if (item != null) {
            holder.setTagCode(tagList.get(position).getTagCode());
            holder.setTagName(tagList.get(position).getTagName());

            holder.tvWeeklyTagBox.setTag(tagList.get(position).getTagCode());
            holder.tvWeeklyTagBox.setText(tagList.get(position).getTagName());

            // Both branches set selection and typeface because a recycled holder may still carry
            // the bold, selected look it had at position 0.
            if (isShowFirstTag && position == 0) {
                holder.tvWeeklyTagBox.setSelected(true);
                holder.tvWeeklyTagBox.setTypeface(null, Typeface.BOLD);
            } else {
                holder.tvWeeklyTagBox.setSelected(false);
                holder.tvWeeklyTagBox.setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    public List<HotLipTagItem> getList() {
        return tagList;
    }

    /** 새롭게 List 를 설정 **/
    public void setTagList(List<HotLipTagItem> items) {

        // When a different list is already held, its contents are replaced in place, so getList
        // keeps returning the same list object. On the first call, or when the held list is passed
        // back, the given list itself is kept. notifyDataSetChanged then rebinds every row.
        if (this.tagList != null && this.tagList != items) {

            this.tagList.clear();
            this.tagList.addAll(items);

        } else {
            this.tagList = items;
        }

        notifyDataSetChanged();
    }

    @Override
    public KindTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weekly_hotlip_tag, parent, false);

        return new KindTagViewHolder(view);
    }
}
