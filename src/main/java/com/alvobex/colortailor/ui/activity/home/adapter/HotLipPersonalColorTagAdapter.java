/*
 * Shows tag items as text chips in a RecyclerView and reports tag choices to the
 * PersonalColorTagListener given at construction. setTagList supplies or refills the items and
 * redraws. onBindViewHolder writes each tag's code and name onto the holder and its TextView, and
 * styles position 0 as selected while isShowFirstTag is true. selectTag and selectedTagUpdate pass
 * an index, with that item's code and name, to the listener. tagList starts null, so setTagList
 * has to run before the adapter is asked for its item count.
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

import unnamed.PersonalColorTagListener;
import unnamed.TagClickListener;
import unnamed.HotLipPersonalColorTagItem;

public class HotLipPersonalColorTagAdapter extends RecyclerView.Adapter<HotLipPersonalColorTagAdapter.TagViewHolder> {

    /**
     * Null until setTagList runs. After that the adapter keeps the first list it was given, and
     * later calls copy their items into that list.
     */
    public List<HotLipPersonalColorTagItem> tagList;
    public Context mContext;
    /**
     * Read only at bind time, so a change here shows after the next notify or rebind.
     */
    public boolean isShowFirstTag = true;
    /**
     * Each instance keeps its own listener, and a later set on the same instance replaces it.
     */
    public PersonalColorTagListener tagListener;
    public HotLipPersonalColorTagAdapter(Context mContext,PersonalColorTagListener tagListener) {
        this.mContext = mContext;
        this.tagListener = tagListener;
    }

    @Override
    public HotLipPersonalColorTagAdapter.TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weekly_hotlip_tag, parent, false);
        return new TagViewHolder(view);
    }


    @Override
    public void onBindViewHolder(TagViewHolder holder, int postion) {

        HotLipPersonalColorTagItem item = tagList.get(postion);

        if(item!=null){
            // The code and name are kept on the holder through its setters, and the code is also
            // put on the view's tag.
            holder.setTagCode(tagList.get(postion).getTagCode());
            holder.setTagName(tagList.get(postion).getTagName());
            holder.tvWeeklyTagBox.setTag(tagList.get(postion).getTagCode());
            holder.tvWeeklyTagBox.setText(tagList.get(postion).getTagName());

            // This uses position 0, not the item's own selected flag. Every other bind is reset
            // to unselected, normal styling here.
            if(isShowFirstTag && postion == 0){
                holder.tvWeeklyTagBox.setSelected(true);
                holder.tvWeeklyTagBox.setTypeface(null, Typeface.BOLD);
            } else {
                holder.tvWeeklyTagBox.setSelected(false);
                holder.tvWeeklyTagBox.setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    @Override
    public int getItemCount() {
        return tagList.size();
    }


    public class TagViewHolder extends RecyclerView.ViewHolder {
        public final HotLipPersonalColorTagAdapter adapter = HotLipPersonalColorTagAdapter.this;

        public TextView tvWeeklyTagBox;
        public String tagCode;
        public String tagName;

        public TagViewHolder(View itemView) {
            super(itemView);
            tvWeeklyTagBox = itemView.findViewById(R.id.tvWeeklyTagBox);
            tvWeeklyTagBox.setOnClickListener(clickListener);
        }
        /**
         * Field initializers run after super() and before the rest of the constructor body, so
         * this listener already exists when the constructor attaches it to the TextView.
         */
        public final View.OnClickListener clickListener = new TagClickListener(this);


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

    public List<HotLipPersonalColorTagItem> getList() {
        return tagList;
    }

    /**
     * The position must be a valid index into tagList. The call goes to this adapter's listener.
     */
    public void selectTag(int position) {
        tagListener.clickTagItem(position,
                tagList.get(position).getTagCode(),tagList.get(position).getTagName());

    }

    /**
     * Picks the last item whose isSelected is true, or index 0 when none is. For flags false,
     * true, true the listener gets index 2. The list must hold at least one item, because index 0
     * is read when nothing is selected.
     */
    public void selectedTagUpdate() {
        int index = 0;
        for(int i=0 ; i < tagList.size();  i++){
            if(tagList.get(i).isSelected()){
                index = i;
            }
        }

        tagListener.clickTagItem(index,
                tagList.get(index).getTagCode(),tagList.get(index).getTagName());
    }
    public void setTagList(List<HotLipPersonalColorTagItem> tagList) {
        // When a list is already held, its contents are replaced in place, so a caller that passed
        // the first list sees that list change.
        if (this.tagList != null) {
            this.tagList.clear();
            this.tagList.addAll(tagList);
        } else {
            this.tagList = tagList;
        }
        // Redraws every row, which also re-applies the first-tag styling.
        notifyDataSetChanged();
    }

}
