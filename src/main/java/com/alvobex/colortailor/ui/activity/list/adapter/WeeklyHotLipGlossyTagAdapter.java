/*
 * Shows a row of tag chips, one TextView per HotLipTagItem. setTagList must supply the list before
 * the RecyclerView asks for the item count. Binding copies each tag's code and name onto the
 * holder and its TextView, and while isShowFirstTag is true the chip at position 0 is drawn
 * selected and bold, every other chip plain. Clicks on a chip go to a TagViewHolderClickListener
 * built around its holder.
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

import unnamed.TagViewHolderClickListener;
import unnamed.HotLipTagItem;
import unnamed.WeeklyGlossyTagClickListener;

public class WeeklyHotLipGlossyTagAdapter extends RecyclerView.Adapter<WeeklyHotLipGlossyTagAdapter.TagViewHolder> {

    public Context mContext;
    public List<HotLipTagItem> tagList;
    /**
     * Affects only how position 0 is drawn; after changing it a notify call is needed before rows
     * are redrawn.
     */
    public boolean isShowFirstTag = true;
    public WeeklyGlossyTagClickListener tagListener;

    public WeeklyHotLipGlossyTagAdapter(Context context, WeeklyGlossyTagClickListener listener) {
        this.mContext = context;
        // Each instance keeps the listener passed here.
        this.tagListener = listener;
    }

    @Override
    public int getItemCount() {
        // Reads tagList directly, so setTagList must have run first.
        return tagList.size();
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_weekly_hotlip_tag, parent, false);
        TagViewHolder vh = new TagViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {

        HotLipTagItem tagItem = tagList.get(position);
        // A null entry skips binding and leaves the recycled holder showing its previous tag.
        if (tagItem != null) {
            holder.setTagCode(tagList.get(position).getTagCode());
            holder.setTagName(tagList.get(position).getTagName());


            // The tag code is also stored as the TextView's view tag, alongside the holder fields.
            holder.tvWeeklyTagBox.setTag(tagList.get(position).getTagCode());
            holder.tvWeeklyTagBox.setText(tagList.get(position).getTagName());

            //첫번째 태그 선택상태 표시

            if (isShowFirstTag && position == 0) {
                // Example: with the flag true, position 0 is selected and bold, and position 1 is
                // unselected and normal. Both branches set selection and typeface so a recycled
                // chip cannot keep old styling.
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

    /**
     * Different list: contents copied into the held list. Same object: only the notify runs.
     * Nothing held yet: the reference is adopted.
     */
    public void setTagList(List<HotLipTagItem> dataList) {
        if (tagList != null) {
            if (tagList != dataList) {
                tagList.clear();
                tagList.addAll(dataList);
            }
        } else {
            this.tagList = dataList;
        }
        notifyDataSetChanged();
    }


    public class TagViewHolder extends RecyclerView.ViewHolder {

        public String tagCode;
        public String tagName;
        public TextView tvWeeklyTagBox;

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

        public TagViewHolder(View itemView) {
            super(itemView);
            // Field initializers run after super() and before this line, so tagClickListener is
            // already built when it is attached below.
            tvWeeklyTagBox = (TextView) itemView.findViewById(R.id.tvWeeklyTagBox);
            // 태그 클릭 이벤트
            tvWeeklyTagBox.setOnClickListener(tagClickListener);
        }

        // 태그 클릭 이벤트
        public final View.OnClickListener tagClickListener = new TagViewHolderClickListener(this);

    }


}
