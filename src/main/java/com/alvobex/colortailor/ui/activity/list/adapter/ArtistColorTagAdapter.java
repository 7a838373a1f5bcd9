/*
 * Shows each string of a tag list as a "#"-prefixed label and passes taps to one listener with the
 * row position, the tag and the tapped view. The list is stored by reference with no change
 * notice, so it should be set before the adapter is attached or followed by a notify call.
 */
package com.alvobex.colortailor.ui.activity.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;

import java.util.List;
import java.util.Locale;

public class ArtistColorTagAdapter extends RecyclerView.Adapter<ArtistColorTagAdapter.TagViewHolder> {

    public interface OnTagItemClickListener {
        void onItemClick(int position, String tagString, View view);
    }

    public List<String> tagList;
    public OnTagItemClickListener tagClickListener;

    public static class TagViewHolder extends RecyclerView.ViewHolder {

        public TextView tagText;
        public TagViewHolder(View v) {

            super(v);
            this.tagText = v.findViewById(R.id.talk_list_tag_box);
        }

    }

    @Override
    public int getItemCount() {
        // Before setTagList runs, or after a null list is set, the adapter reports no rows.
        if (tagList == null) {
            return 0;
        } else {
            return tagList.size();
        }
    }

    public void setOnItemClickListener(OnTagItemClickListener listener) {
        tagClickListener = listener;
    }

    public void setTagList(List<String> list) {
        tagList = list;
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_artist_color_tag, parent, false);
        TagViewHolder holder = new TagViewHolder(root);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull final TagViewHolder holder, final int position) {

        // Set Tag Text
        String tag = tagList.get(position);
        // With the tag "summer" the label reads "#summer".
        holder.tagText.setText(String.format(Locale.getDefault(), "#%s", tag));

        holder.tagText.setOnClickListener(view -> {
            // The position is the one captured at this bind. tagClickListener is called with no
            // null check, so a listener must be set before any tag is tapped.
            tagClickListener.onItemClick(position, tagList.get(position), view);
        });

    }
}
