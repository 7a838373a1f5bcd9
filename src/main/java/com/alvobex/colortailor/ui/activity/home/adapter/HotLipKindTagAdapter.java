/*
 * Turns a list of SelectableTag entries into a strip of tag text views and reports taps to a
 * KindTagListener. getItemCount and onBindViewHolder read tagList without a null check, so
 * setTagList must run before the RecyclerView asks for a count. Each bind copies the tag's code
 * and name into the holder and onto the text view. The bind then draws the row selected and bold
 * only at position 0, and only while isShowFirstTag is true. selectTag and selectedTagUpdate turn
 * an index into that tag's code and name and send all three to the listener.
 */
package com.alvobex.colortailor.ui.activity.home.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;

import java.util.List;

import unnamed.KindTagListener;
import unnamed.SelectableTag;
import unnamed.HotLipKindTagClickListener;

/**
 * Tag strip for kinds, using the same row layout as the glossy tags. A click is passed on through
 * tagListener.
 */
public class HotLipKindTagAdapter extends RecyclerView.Adapter<HotLipKindTagAdapter.KindTagViewHolder> {
    public List<SelectableTag> tagList;
    /**
     * Read on every bind, so a change takes effect only after the rows are rebound, for example by
     * setTagList.
     */
    public boolean isShowFirstTag = true;

    public Context mContext;

    public HotLipKindTagAdapter(Context context, KindTagListener kindTagListener) {
        mContext = context;
        tagListener = kindTagListener;
    }

    @Override
    public KindTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weekly_hotlip_tag, parent, false);
        return  new KindTagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(KindTagViewHolder holder, int position) {
        SelectableTag item = tagList.get(position);
        // A null entry binds nothing and leaves the view as it is.
        if (item == null) return;

        // Keeps the holder's code and name and the view's tag in step with the bound row. A reused
        // holder otherwise carries the previous row's values.
        holder.setTagCode(tagList.get(position).getTagCode());
        holder.setTagName(tagList.get(position).getTagName());
        holder.tvWeeklyTagBox.setTag(tagList.get(position).getTagCode());
        holder.tvWeeklyTagBox.setText(tagList.get(position).getTagName());

        // With isShowFirstTag on, the tag at position 0 starts out selected and bold. Every other
        // bind draws the tag unselected and normal.
        if (isShowFirstTag == true && position == 0) {
            holder.tvWeeklyTagBox.setSelected(true);
            holder.tvWeeklyTagBox.setTypeface(null, Typeface.BOLD);
        } else {
            holder.tvWeeklyTagBox.setSelected(false);
            holder.tvWeeklyTagBox.setTypeface(null, Typeface.NORMAL);
        }
    }


    /**
     * The position must be a valid index into tagList. The listener receives it together with that
     * tag's code and name.
     */
    public void selectTag(int position) {
        tagListener.clickTagItem(position, tagList.get(position).getTagCode(), tagList.get(position).getTagName());
    }

    public void selectedTagUpdate() {

        // Keeps the last index whose tag reports selected. Flags false, true, true give index 2.
        // With none selected it falls back to index 0, which needs at least one tag.
        int count = 0;
        for (int i = 0; i < tagList.size(); i++) {
            if (tagList.get(i).isSelected() == true) {
                count = i;
            }
        }
        tagListener.clickTagItem(count, tagList.get(count).getTagCode(), tagList.get(count).getTagName());

    }

    /**
     * The first call keeps the caller's list object. Later calls clear that object and copy the
     * new entries into it, so the list first passed in changes too.
     */
    public void setTagList(List<SelectableTag> list) {

        if (this.tagList != null) {
            this.tagList.clear();
            this.tagList.addAll(list);
        } else {
            this.tagList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tagList.size();
    }

    public KindTagListener tagListener;

    public class KindTagViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that receives the holder, such as HotLipKindTagClickListener, reach the outer
         * adapter.
         */
        public final HotLipKindTagAdapter adapter = HotLipKindTagAdapter.this;

        public TextView tvWeeklyTagBox;

        public String tagCode;
        public String tagName;

        /**
         * Built once per holder and reused across binds, while tagCode and tagName change with
         * each bind.
         */
        public final View.OnClickListener tagClickListener = new HotLipKindTagClickListener(this);

        public void setTagCode(String tagCode) {
            this.tagCode = tagCode;
        }

        public String getTagCode() {
            return tagCode;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getTagName() {
            return tagName;
        }

        public KindTagViewHolder(View itemView) {
            super(itemView);

            tvWeeklyTagBox = itemView.findViewById(R.id.tvWeeklyTagBox);
            tvWeeklyTagBox.setOnClickListener(tagClickListener);
        }
    }

    public List<SelectableTag> getList() {
        return tagList;
    }

}
