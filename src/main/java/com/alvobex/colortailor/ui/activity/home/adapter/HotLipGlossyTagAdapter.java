/*
 * Shows a list of TagItem entries as a strip of tag text views and reports taps to a
 * TagItemListener. getItemCount and binding read tagList directly, so setTagList must supply a
 * list before the RecyclerView asks for a count. Each bind writes the tag's code and name into the
 * holder and onto the text view. While isShowFirstTag is true, only position 0 is drawn selected
 * and bold. selectTag and selectedTagUpdate turn an index into that tag's code and name and pass
 * all three to the listener.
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

import unnamed.GlossyTagClickListener;
import unnamed.TagItem;
import unnamed.TagItemListener;

/**
 * Horizontal tag strip. Each row holds a tag code and name, and a click is passed on through the
 * tagListener.
 */
public class HotLipGlossyTagAdapter extends RecyclerView.Adapter<HotLipGlossyTagAdapter.GlossyTagViewHolder> {
    public List<TagItem> tagList;
    /**
     * While true, every bind draws the tag at position 0 selected and bold and all other positions
     * plain. While false, every position is drawn plain.
     */
    public boolean isShowFirstTag = true;

    public Context mContext;

    public HotLipGlossyTagAdapter(Context context, TagItemListener tagItemListener) {
        mContext = context;
        tagListener = tagItemListener;
    }

    @Override
    public GlossyTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weekly_hotlip_tag, parent, false);
        return  new GlossyTagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GlossyTagViewHolder holder, int position) {

        TagItem item = tagList.get(position);
        // A null entry binds nothing and leaves the view as it is.
        if (item == null) return;

        // Keeps the holder's code and name and the view's tag in step with the bound row, because
        // a reused holder still carries the values of the row it showed last.
        holder.setTagCode(tagList.get(position).getTagCode());
        holder.setTagName(tagList.get(position).getTagName());
        holder.tvWeeklyTagBox.setTag(tagList.get(position).getTagCode());
        holder.tvWeeklyTagBox.setText(tagList.get(position).getTagName());

        // This reset runs before the position check because holders are reused. Without it, a view
        // last bound at position 0 would stay selected and bold at a later position.
        holder.tvWeeklyTagBox.setSelected(false);
        holder.tvWeeklyTagBox.setTypeface(null, Typeface.NORMAL);

        if (isShowFirstTag == true) {
            if (position == 0) {
                holder.tvWeeklyTagBox.setSelected(true);
                holder.tvWeeklyTagBox.setTypeface(null, Typeface.BOLD);
            }
        }
    }

    /**
     * The position must be a valid index into tagList. The listener receives that index together
     * with the tag's code and name.
     */
    public void selectTag(int position) {
        tagListener.clickTagItem(position, tagList.get(position).getTagCode(), tagList.get(position).getTagName());
    }

    public void selectedTagUpdate() {

        // Keeps the last index whose tag reports selected. With tags 1 and 3 selected, index 3 is
        // sent. With none selected it falls back to index 0, which still needs at least one tag in
        // the list.
        int count = 0;
        for (int i = 0; i < tagList.size(); i++) {
            if (tagList.get(i).isSelected() == true) {
                count = i;
            }
        }
        tagListener.clickTagItem(count, tagList.get(count).getTagCode(), tagList.get(count).getTagName());
    }

    /**
     * The first call keeps the caller's list object itself. Each later call clears that same
     * object and copies the new entries into it, so the list first passed in changes as well, and
     * then every row is redrawn.
     */
    public void setTagList(List<TagItem> list) {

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

    public TagItemListener tagListener;

    public class GlossyTagViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that receives the holder, such as the click listener built from it, reach the
         * outer adapter.
         */
        public final HotLipGlossyTagAdapter adapter = HotLipGlossyTagAdapter.this;

        public TextView tvWeeklyTagBox;

        public String tagCode;
        public String tagName;

        /**
         * One listener is built per holder and reused across binds. The holder's tagCode and
         * tagName change with each bind.
         */
        public final View.OnClickListener tagClickListener = new GlossyTagClickListener(this);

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

        public GlossyTagViewHolder(View itemView) {
            super(itemView);

            tvWeeklyTagBox = itemView.findViewById(R.id.tvWeeklyTagBox);
            tvWeeklyTagBox.setOnClickListener(tagClickListener);
        }
    }

    public List<TagItem> getList() {
        return tagList;
    }

}
