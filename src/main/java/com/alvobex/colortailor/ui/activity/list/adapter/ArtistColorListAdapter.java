/*
 * Turns a list of artist items into cards for a RecyclerView. Each bind paints the card background
 * from the item's hex color, fills the text fields, and loads the profile picture and an optional
 * picture with Picasso. It also builds a wrapping row of tags in a nested RecyclerView. The
 * backing list is shared with whoever passed it in: setList refills it in place and refreshes at
 * once, while updateList only swaps the reference and needs a following listChanged call before
 * the view shows the new rows.
 */
package com.alvobex.colortailor.ui.activity.list.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.ItemV4_ArtistList;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import unnamed.ArtistTagClickListener;

public class ArtistColorListAdapter extends RecyclerView.Adapter<ArtistColorListAdapter.ArtistColorListViewHolder> {

    public Context mContext;
    /**
     * Held by reference, not copied, so setList's clear and refill also change the caller's list;
     * it may be null until setList or updateList supplies one.
     */
    public List<ItemV4_ArtistList> mDataset;


    /**
     * Each instance keeps its own listener, and a later set on the same instance replaces it.
     */
    public OnProductItemClickListener clickListener;

    public interface OnProductItemClickListener {
        void onProductItemClick(int position, ItemV4_ArtistList artistItem);
    }

    public ArtistColorListAdapter(Context context, List<ItemV4_ArtistList> myDataSet) {
        mContext = context;
        mDataset = myDataSet;
    }

    @Override
    public ArtistColorListAdapter.ArtistColorListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_artist_color_chip, parent, false);
        return new ArtistColorListViewHolder(root);
    }

    public class ArtistColorListViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public CardView imageCard;
        public TextView publicText;
        public TextView artistNameText;
        public TextView artistColorNameText;
        public TextView listTitleText;
        public TextView listContentText;
        public LinearLayout colorBackground;
        public ImageView profileImage, artistImage;
        public RecyclerView tagRecyclerView;

        public ArtistColorListViewHolder(View root) {
            super(root);

            this.rootView = root;
            this.imageCard = root.findViewById(R.id.cvImage);
            this.publicText = root.findViewById(R.id.tvPublic);
            this.artistNameText = root.findViewById(R.id.tvArtistName);
            this.artistColorNameText = root.findViewById(R.id.tvArtistColorName);
            this.listTitleText = root.findViewById(R.id.tvAritstListTitle);
            this.listContentText = root.findViewById(R.id.tvAritstListContent);
            this.colorBackground = root.findViewById(R.id.llBgColor);
            this.profileImage = root.findViewById(R.id.ivProfileImg);
            this.artistImage = root.findViewById(R.id.ivArtistImage);
            this.tagRecyclerView = root.findViewById(R.id.rvArtistTags);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ArtistColorListViewHolder holder, int position) {

        ItemV4_ArtistList artistListItem = mDataset.get(position);
        final Context context = holder.rootView.getContext();

        // A null entry skips every step below, so a recycled holder then keeps the views of the
        // item it showed before.
        if(artistListItem != null){
            // The stored color has no leading hash, so "1A2B3C" becomes "#1A2B3C". A value that is
            // not a valid hex color makes Color.parseColor throw IllegalArgumentException and
            // stops the bind here.
            holder.colorBackground.setBackgroundColor(Color.parseColor("#"+artistListItem.getColor()));
            holder.publicText.setText(artistListItem.getShowStartTime() + " 발행");
            holder.artistNameText.setText(artistListItem.getArtistName());
            holder.artistColorNameText.setText(artistListItem.getColorName());
            holder.listTitleText.setText(artistListItem.getTitle());
            holder.listContentText.setText(artistListItem.getContents());

            RequestCreator creator = Picasso.with(context).load(artistListItem.getArtistProfileUrl());
            creator.into(holder.profileImage);

            if(TextUtils.isEmpty(artistListItem.getImageUrl())){
                // No image
                holder.imageCard.setVisibility(View.GONE);
            }else {
                // VISIBLE is set again on this branch because the holder may be a recycled one
                // whose card an earlier bind hid.
                holder.imageCard.setVisibility(View.VISIBLE);
                RequestCreator creator2 = Picasso.with(context).load(artistListItem.getImageUrl());
                creator2.into(holder.artistImage);
            }

            // Custom Flexbox Layout Manager Setting
            holder.tagRecyclerView.setHasFixedSize(true);
            // A new layout manager and tag adapter are made on every bind, so a recycled row never
            // keeps the previous item's tags. These settings wrap tags into rows, left to right,
            // packed to the start edge.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            layoutManager.setAlignItems(AlignItems.FLEX_START);
            holder.tagRecyclerView.setLayoutManager(layoutManager);

            // Tag List Adapter Setting
            ArtistColorTagAdapter tagAdapter = new ArtistColorTagAdapter();
            // The tags are handed over before the adapter is attached, so the first layout pass
            // already counts them; setTagList itself sends no change notice.
            tagAdapter.setTagList(artistListItem.getTags());
            holder.tagRecyclerView.setAdapter(tagAdapter);
            tagAdapter.setOnItemClickListener(new ArtistTagClickListener(this));

            synchronized (holder.tagRecyclerView) {
                holder.tagRecyclerView.notifyAll();
            }
        }
    }

    @Override
    public int getItemCount() {

        // A null list and an empty list both give 0, so the view asks for no rows and
        // onBindViewHolder never reads a null list.
        if (mDataset != null && mDataset.size() > 0) {
            return mDataset.size();
        } else {
            return 0;
        }
    }

    /**
     * When a list is already held it is cleared and refilled in place. Passing the very list the
     * adapter already holds leaves it empty, because clear runs before addAll. Only when no list
     * is held is the argument kept by reference.
     */
    public void setList(List<ItemV4_ArtistList> artistList) {

        if (mDataset != null) {
            mDataset.clear();
            mDataset.addAll(artistList);
        } else {
            mDataset = artistList;
        }

        this.notifyDataSetChanged();
    }

    /**
     * Swaps the reference without telling the view. Call listChanged afterwards, or RecyclerView
     * keeps binding against the row count it last knew.
     */
    public void updateList(List<ItemV4_ArtistList> artistList) {

        mDataset = artistList;
    }

    public void listChanged() {

        this.notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    public void setOnItemClickListener(OnProductItemClickListener listener) {
        clickListener = listener;
    }
}
