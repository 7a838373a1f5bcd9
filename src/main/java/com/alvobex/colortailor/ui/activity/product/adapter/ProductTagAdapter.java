/*
 * Lists product tags as "#"-prefixed text cells, and each click forwards through a
 * TagClickListener built with the adapter and the row position. The tag list and the item listener
 * are plain fields set from outside, and the list is read again on every count and bind.
 */
package com.alvobex.colortailor.ui.activity.product.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;

import java.util.List;
import java.util.Locale;

import unnamed.TagClickListener;

public class ProductTagAdapter extends RecyclerView.Adapter<ProductTagAdapter.TagViewHolder> {

    public List<String> tagList;
    public OnItemClickListener tagClickListener;

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                            int viewType) {

        LayoutInflater layoutInflater;
        layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.item_product_detail_tag, parent, false);
        return new TagViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null list means no rows.
        if (tagList == null) return 0;
        else return tagList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.tagClickListener = listener;
    }


    public void setTagList(List<String> tagList) {
        // Assigns the list without notifying the adapter, so rows already on screen update only
        // after the caller triggers a notify.
        this.tagList = tagList;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String tag, View v);
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        String tagItem = tagList.get(position);
        // A tag "sale" is shown as "#sale".
        holder.tagBox.setText(String.format(Locale.getDefault(), "#%s", tagItem));
        // A new listener is made on each bind so it carries the position the row was bound at.
        holder.tagBox.setOnClickListener(new TagClickListener(this, position));
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {
        public TextView tagBox;

        public TagViewHolder(View itemView) {
            super(itemView);
            tagBox = itemView.findViewById(R.id.talk_list_tag_box);
        }

    }



}
