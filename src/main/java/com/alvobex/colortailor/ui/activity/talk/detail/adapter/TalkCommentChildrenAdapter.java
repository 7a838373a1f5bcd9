/*
 * Renders the replies under one comment as rows in a RecyclerView. Each bind either shows a
 * deleted-comment placeholder or fills in the avatar, nickname, "@parent comment" text, like state
 * and count, and creation time. Most taps go to listener classes that are constructed with this
 * adapter and the item. Avatar taps go straight to the ChildCommentClickListener set through
 * setOnItemClickListener. The userNo given at construction decides whether the more button shows,
 * and the holder caches its views once so the static getters can hand them to the adapter.
 */
package com.alvobex.colortailor.ui.activity.talk.detail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.CommentChildrenV4;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.AppConstants;
import unnamed.TalkCommentChildLikeClickListener;
import unnamed.TalkCommentReplyClickListener;
import unnamed.TalkCommentChildClickListener;

/**
 * The adapter keeps the list reference it was given rather than a copy, so the caller's list and
 * this adapter see the same items.
 */
public class TalkCommentChildrenAdapter extends RecyclerView.Adapter<TalkCommentChildrenAdapter.ChildCommentViewHolder> {

    /**
     * Called directly by the avatar click lambda with no null check, so it must be set before any
     * avatar is tapped.
     */
    public ChildCommentClickListener clickListener;
    public Context context;
    /**
     * Checked only for emptiness: an empty or null value hides the more button on every row.
     */
    public String userNo;
    public List<CommentChildrenV4> datas;

    public TalkCommentChildrenAdapter(Context context, String userNo, List<CommentChildrenV4> datas) {
        this.context = context;
        this.userNo = userNo;
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before replies exist.
        return datas == null ? 0 : datas.size();
    }

    public void setOnItemClickListener(ChildCommentClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Callback contract for reply rows; the parent adapter supplies a CommentClickForwarder as
     * this listener.
     */
    public interface ChildCommentClickListener {
        void onReplyChildItemClick(String trNo, String nickName, String userNo);

        void onItemClick(int type, CommentChildrenV4 data, View view);

        void onLikeClick(boolean userNoEmpty, String userNo);

        void onOtherProfileClick(int position, CommentChildrenV4 data, View view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildCommentViewHolder holder, int position) {
        // The position indexes datas directly, so datas must not shrink without the adapter being
        // notified.
        CommentChildrenV4 item = datas.get(position);

        // A deleted reply swaps the whole content layout for the placeholder text, and nothing
        // else in the row is rebound.
        if (AppConstants.YES.equals(item.getDelYn())) {
            ChildCommentViewHolder.getDeletedCommentText(holder).setVisibility(View.VISIBLE);
            ChildCommentViewHolder.getParentLayout(holder).setVisibility(View.GONE);
        } else {
            ChildCommentViewHolder.getDeletedCommentText(holder).setVisibility(View.GONE);
            ChildCommentViewHolder.getParentLayout(holder).setVisibility(View.VISIBLE);

            // "@parentNickname comment", with the "@parentNickname" part greyed out
            String inputValue1 = item.getParentUserNickname();
            String inputValue2 = item.getComments();
            String formattedString = String.format("@%s %s",inputValue1,inputValue2);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(formattedString);
            // The span runs from 0 to nickname length + 1 to cover the leading "@" too. For
            // nickname "kim" and comment "hi" the text is "@kim hi", and the span covers indices
            // 0–3, that is "@kim". A null parent nickname would make length() throw, so it must be
            // non-null.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0,
                    inputValue1.length()+1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            Picasso.with(context)
                    .load(item.getUserProfileImageUrl())
                    .placeholder(R.drawable.profile_img_holder_200)
                    .into(ChildCommentViewHolder.getProfileImage(holder));
            // The lambda captures the position from bind time; this stays correct because list
            // changes go through full rebinds.
            ChildCommentViewHolder.getProfileImage(holder)
                    .setOnClickListener(v ->{
                        clickListener.onOtherProfileClick(position, item, v);
                    });




            ChildCommentViewHolder.getNickNameText(holder).setText(item.getUserNickname());

            // INVISIBLE rather than GONE keeps the button's space in the layout, so row alignment
            // does not depend on the viewer.
            ChildCommentViewHolder.getMoreImage(holder).setVisibility(TextUtils.isEmpty(userNo) ? View.INVISIBLE : View.VISIBLE);
            ChildCommentViewHolder.getMoreImage(holder).setOnClickListener(new TalkCommentChildClickListener(this,item,position));

            ChildCommentViewHolder.getCommentsText(holder).setText(spannableStringBuilder);

            // Like state is matched case-insensitively against "Y", so "y" also counts as liked;
            // any other value, including null, shows the unselected icon.
            if ("Y".equalsIgnoreCase(item.getFavYn())) {
                ChildCommentViewHolder.getLikeImage(holder).setImageResource(R.drawable.ic_comment_like_selected);
            } else {
                ChildCommentViewHolder.getLikeImage(holder).setImageResource(R.drawable.like_unselected);
            }
            ChildCommentViewHolder.getLikeImage(holder).setOnClickListener(new TalkCommentChildLikeClickListener(this,item));

            // Rows whose userNo is exactly "-1" hide the creation time; all other rows show
            // getCreateTimeStr().
            if("-1".equals(item.getUserNo()))
            {
                ChildCommentViewHolder.getCreateTimeText(holder).setVisibility(View.GONE);
            }
            else
            {
                ChildCommentViewHolder.getCreateTimeText(holder).setVisibility(View.VISIBLE);
                ChildCommentViewHolder.getCreateTimeText(holder).setText(item.getCreateTimeStr());

            }

            // favCount must be a numeric string, because parseInt throws on null or non-digits.
            // Zero or a negative count hides the label; a positive count is formatted into it.
            if (Integer.parseInt(item.getFavCount()) > 0) {
                ChildCommentViewHolder.getLikeCountText(holder).setVisibility(View.VISIBLE);
                ChildCommentViewHolder.getLikeCountText(holder).setText(String.format("좋아요 %s개", item.getFavCount()));
            } else {
                ChildCommentViewHolder.getLikeCountText(holder).setVisibility(View.GONE);
            }

            ChildCommentViewHolder.getReplyText(holder).setOnClickListener(new TalkCommentReplyClickListener(this,item));
        }
    }

    @NonNull
    @Override
    public ChildCommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_talk_comment_children_cell, parent, false);
        return new ChildCommentViewHolder(view);
    }

    /**
     * Static nested holder, so it holds no reference to the adapter; the adapter reaches its views
     * only through the static getters.
     */
    public static class ChildCommentViewHolder extends RecyclerView.ViewHolder {
        private TextView deletedCommentText;
        private ConstraintLayout parentLayout;
        private ImageView profileImage;
        private TextView nickNameText;
        private ImageView moreImage;
        private TextView commentsText;
        private ImageView likeImage;
        private TextView createTimeText;
        private TextView likeCountText;
        private TextView replyText;

        public ChildCommentViewHolder(View itemView) {
            super(itemView);

            deletedCommentText = itemView.findViewById(R.id.tvDeletedComment);
            parentLayout = itemView.findViewById(R.id.lyParent);
            profileImage = itemView.findViewById(R.id.ivProfileImage);
            // An oval background plus outline clipping crops the loaded profile picture to a
            // circle.
            profileImage.setBackground(new ShapeDrawable(new OvalShape()));
            profileImage.setClipToOutline(true);
            nickNameText = itemView.findViewById(R.id.tvNickName);
            moreImage = itemView.findViewById(R.id.ivMore);
            commentsText = itemView.findViewById(R.id.tvComments);
            likeImage = itemView.findViewById(R.id.ivLike);
            createTimeText = itemView.findViewById(R.id.tvCreateTime);
            likeCountText = itemView.findViewById(R.id.tvLikeCount);
            replyText = itemView.findViewById(R.id.tvReply);
        }

        public static TextView getReplyText(ChildCommentViewHolder holder) {
            return holder.replyText;
        }

        public static TextView getLikeCountText(ChildCommentViewHolder holder) {
            return holder.likeCountText;
        }

        public static TextView getCreateTimeText(ChildCommentViewHolder holder) {
            return holder.createTimeText;
        }

        public static ImageView getLikeImage(ChildCommentViewHolder holder) {
            return holder.likeImage;
        }

        public static TextView getCommentsText(ChildCommentViewHolder holder) {
            return holder.commentsText;
        }

        public static ImageView getMoreImage(ChildCommentViewHolder holder) {
            return holder.moreImage;
        }

        public static TextView getNickNameText(ChildCommentViewHolder holder) {
            return holder.nickNameText;
        }

        public static ImageView getProfileImage(ChildCommentViewHolder holder) {
            return holder.profileImage;
        }

        public static ConstraintLayout getParentLayout(ChildCommentViewHolder holder) {
            return holder.parentLayout;
        }

        public static TextView getDeletedCommentText(ChildCommentViewHolder holder) {
            return holder.deletedCommentText;
        }
    }
}
