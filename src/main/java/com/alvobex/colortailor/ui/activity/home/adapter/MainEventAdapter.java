/*
 * Binds event entries to rows with a thumbnail, a type label and a title, loading the thumbnail
 * with Picasso from the image host. The constructor's context is used for string resources, while
 * the row's own context drives Picasso. Labels are blanked before being filled, so recycled rows
 * never keep an earlier event's text. Each bind sets a new EventClickListener on the whole row,
 * built from this adapter, the position and the item.
 */
package com.alvobex.colortailor.ui.activity.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.module.network.gson.MainDataV4_Event;
import com.squareup.picasso.Picasso;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.List;

import unnamed.EventClickListener;

public class MainEventAdapter extends RecyclerView.Adapter<MainEventAdapter.EventViewHolder> {
    /**
     * Each instance keeps its own listener, and a later set on the same instance replaces it.
     */
    public EventItemClickListener clickListener;
    public List<MainDataV4_Event> list;
    /**
     * Read only for string resources in bind; image loading uses the row view's context instead.
     */
    public Context mContext;
    public MainEventAdapter(Context context, List<MainDataV4_Event> list) {
        this.mContext = context;
        this.list = list;
    }

    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(EventItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_event, parent, false);
        return new EventViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {

        MainDataV4_Event item = list.get(position);
        Context context = EventViewHolder.getRootView(holder).getContext();

        if (item != null) {
                // The image URL is IMAGE_HOST with the thumbnail path appended as is; no separator
                // is added between them.
                Picasso.with(context)
                        .load(NetworkConst.IMAGE_HOST+item.getThumbnailImageUrl())
                        .into(EventViewHolder.getEventImage(holder));

                // Only "E" and "W" set the type label. Null or any other value leaves the label
                // empty.
                EventViewHolder.getEventTypeText(holder).setText("");
                if (item.getEventType() != null) {
                    // Matching is exact and case-sensitive: "E" picks home_event_title and "W"
                    // picks home_event_title2.
                    if(item.getEventType().equals("E")){
                        EventViewHolder.getEventTypeText(holder).setText(mContext.getResources().getString(R.string.home_event_title));
                    }else if(item.getEventType().equals("W")){
                        EventViewHolder.getEventTypeText(holder).setText(mContext.getResources().getString(R.string.home_event_title2));
                    }
                }

                // A null title leaves the title empty.
                EventViewHolder.getEventTitleText(holder).setText("");
                if (item.getTitle() != null) {

                    EventViewHolder.getEventTitleText(holder).setText(item.getTitle());
                }
        }
        // The listener covers the whole row, not just the image. It is also set when the item is
        // null, and it keeps the position as it was at bind time.
        EventViewHolder.getRootView(holder).setOnClickListener(new EventClickListener(this, position,item));
    }

    public static class EventViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView eventImage;
        public TextView eventTypeText;
        public TextView eventTitleText;
        public View rootView;

        public static View getRootView(EventViewHolder holder) {
            return holder.rootView;
        }

        public static ImageView getEventImage(EventViewHolder holder) {
            return holder.eventImage;
        }

        public static TextView getEventTypeText(EventViewHolder holder) {
            return holder.eventTypeText;
        }

        public static TextView getEventTitleText(EventViewHolder holder) {
            return holder.eventTitleText;
        }

        /**
         * The three child views are looked up once per holder, so binding only touches cached
         * references.
         */
        public EventViewHolder(View view) {
            super(view);
            this.rootView = view;
            this.eventImage = this.itemView.findViewById(R.id.ivEventImg);
            this.eventTypeText = this.itemView.findViewById(R.id.tvEventType);
            this.eventTitleText = this.itemView.findViewById(R.id.tvEventTitle);
        }

        @Override
        public void onClick(View view) {
            IMQAMpmAgent.getInstance()
                    .startEvent("com/alvobex/colortailor/ui/activity/home/adapter/MainEventAdapter$ViewHolder",
                    "onClick");
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/home/adapter/MainEventAdapter$ViewHolder",
                    "onClick");
        }
    }

    /**
     * Callback shape for an event row: its position, the event entry and the clicked view.
     */
    public interface EventItemClickListener {
        void onItemClick(int pos, MainDataV4_Event Data, View v);
    }
}
