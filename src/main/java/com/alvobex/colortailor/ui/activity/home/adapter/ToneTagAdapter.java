/*
 * Shows keyword strings as tags, each prefixed with "#", and gives each tag view a
 * TagItemClickListener built with this adapter and the row position. The list can arrive after
 * construction through setTagList, and until then getItemCount reports zero, so no row is bound.
 */
package com.alvobex.colortailor.ui.activity.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;

import java.util.List;
import java.util.Locale;

import unnamed.TagItemClickListener;

public class ToneTagAdapter extends RecyclerView.Adapter<ToneTagAdapter.TagViewHolder> {

    public interface OnTagClickListener {
        void onItemClick(int position, String keyword, View v);
    }

    public List<String> tagList;
    /**
     * Per instance, like the listeners in the other home adapters.
     */
    public OnTagClickListener tagClickListener;

    public void setOnItemClickListener(OnTagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    /**
     * Only swaps the reference; nothing here tells the RecyclerView, so rows already on screen
     * keep their text until they are bound again.
     */
    public void setTagList(List<String> list) {
        this.tagList = list;
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {
        public TextView tagView;
        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.talk_list_tag_box);
        }

        public static TextView getTagView(TagViewHolder holder) {
            return holder.tagView;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is not reached before a list is set.
        return tagList == null ? 0 : tagList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        String keyword = tagList.get(position);
        // The keyword "mint" is shown as "#mint".
        TagViewHolder.getTagView(holder).setText(String.format(Locale.getDefault(), "#%s", keyword));

        // The listener holds the position from this bind, not the keyword, so the list at click
        // time decides which keyword the position refers to.
        TagViewHolder.getTagView(holder).setOnClickListener(new TagItemClickListener(this, position));
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_detail_tag, parent, false);
        return new TagViewHolder(view);
    }
}
