/*
 * Feeds a RecyclerView with comment rows. Each row shows a circular profile image loaded with
 * Glide, or a fixed placeholder when the entry has no image URL, plus the nickname, the
 * creation-time text and the comment body. Data arrives through setCommentItemListData, which
 * either copies into the list already held or adopts the given one, then redraws every row. Until
 * it is called the adapter reports zero items.
 */
package com.alvobex.colortailor.ui.activity.trendlip.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.vo.StepTimeLine;

import java.util.ArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;

public class TimelineCommentAdapter extends RecyclerView.Adapter<TimelineCommentAdapter.CommentViewHolder> {

    public Context mContext;

    public ArrayList<StepTimeLine.CastComment> mCommentItemList;

    public TimelineCommentAdapter(Context context){
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list means no data has been supplied yet, so the RecyclerView shows zero rows.
        if (mCommentItemList == null){
            return 0;
        }
        return mCommentItemList.size();
    }

    public void setCommentItemListData(ArrayList<StepTimeLine.CastComment> commentItemListData){
        // When a different list is passed after the first one, its contents are copied into the
        // held list, so the adapter keeps its own list object. Passing the list that is already
        // held skips clear(), which would otherwise empty the source before addAll reads it.
        if (mCommentItemList != null && mCommentItemList != commentItemListData){
            mCommentItemList.clear();
            mCommentItemList.addAll(commentItemListData);
        }else {
            mCommentItemList = commentItemListData;
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {

        StepTimeLine.CastComment currentItem = mCommentItemList.get(position);
        // Cancels any image request left from the row this reused holder showed before, so a late
        // result cannot land on the new row.
        Glide.with(mContext).clear(holder.ivCommentProfile);
        String profileUrl = currentItem.getProfileUrl();
        String nickName = currentItem.getNickname();
        String createTimeStr = currentItem.getCreateTimeStr();
        String commentDesc = currentItem.getComments();

        if (!TextUtils.isEmpty(profileUrl)){
            Glide.with(mContext)
                    .load(profileUrl)
                    .placeholder(R.drawable.profile_img_holder_200)
                    .error(R.drawable.profile_img_holder_200)
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(holder.ivCommentProfile);
        }else {
            // With no URL Glide is not used, so the placeholder and scale type are applied
            // directly to the reused view.
            holder.ivCommentProfile.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.ivCommentProfile.setImageResource(R.drawable.profile_img_holder_200);
        }

        holder.tvCommentNickName.setText(nickName);
        holder.tvCommentTime.setText(createTimeStr);
        holder.tvCommentDesc.setText(commentDesc);
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_trendlip_cast_comment, null);
        return new CommentViewHolder(view);
    }


    /**
     * Looks up the four row views once per inflated row, so binding only sets their content.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivCommentProfile;
        public TextView tvCommentNickName;
        public TextView tvCommentTime;
        public TextView tvCommentDesc;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCommentProfile = itemView.findViewById(R.id.ivCommentProfile);
            tvCommentNickName = itemView.findViewById(R.id.tvCommentNickName);
            tvCommentTime = itemView.findViewById(R.id.tvCommentTime);
            tvCommentDesc = itemView.findViewById(R.id.tvCommentDesc);
        }
    }
}
