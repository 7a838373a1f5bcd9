/*
 * Renders the top-level comments of a talk detail screen, each row nesting its replies in a second
 * RecyclerView served by a new TalkCommentChildrenAdapter. Data arrives through setCommentsData or
 * swap, which keep the previous userNo when given an empty one and then rebind every row.
 * updateUserNo fills userNo in only while it is still empty. Row taps go to listener classes built
 * with this adapter, the comment and usually its position, while avatar taps call
 * CommentClickListener directly, so setOnItemClickListener must run first. CommentClickListener
 * has overloads for both CommentV4 and CommentChildrenV4, and child adapters get a
 * CommentClickForwarder wrapping this adapter as their listener.
 */
package com.alvobex.colortailor.ui.activity.talk.detail.adapter;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.CommentChildrenV4;
import com.alvobex.colortailor.module.network.gson.CommentV4;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.AppConstants;
import unnamed.CommentClickForwarder;
import unnamed.CommentItemClickListener;
import unnamed.CommentProfileClickListener;
import unnamed.CommentReplyClickListener;
import unnamed.TalkCommentLikeClickListener;
import unnamed.TalkCommentNicknameClickListener;

/**
 * Holds only the list reference passed in, which swap later clears and refills, so the caller's
 * list is changed in place.
 */
public class TalkCommentsAdapter extends RecyclerView.Adapter<TalkCommentsAdapter.CommentViewHolder> {

    public Context context;
    public List<CommentV4> datas;
    /**
     * Starts as "" rather than null, so TextUtils.isEmpty checks in updateUserNo and the
     * more-button visibility treat "no user" uniformly.
     */
    public String userNo = "";
    public CommentClickListener clickListener;

    public TalkCommentsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Runs on every bind of a parent row with replies, replacing the nested list's layout manager
     * and adapter each time. The child adapter therefore captures userNo as it is at bind time,
     * and a later userNo change reaches replies only through a rebind.
     */
    private void setChildrenView(RecyclerView commentChildrenView, List<CommentChildrenV4> children) {
        // Disabling nested scrolling lets the outer list handle vertical drags instead of the
        // reply list consuming them.
        commentChildrenView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Auto-measure lets the reply list size itself to its content inside the parent row
        // instead of needing a fixed height.
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commentChildrenView.setHasFixedSize(true);
        commentChildrenView.setLayoutManager(layoutManager);
        // The reply list is handed over by reference, so the child adapter shows the same list
        // object held by the comment.
        TalkCommentChildrenAdapter adapter = new TalkCommentChildrenAdapter(context,userNo, children);
        // Wrapping this adapter means reply clicks end up on this adapter's side rather than
        // needing a separate listener from the screen.
        adapter.setOnItemClickListener(new CommentClickForwarder(this));
        commentChildrenView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // Null and empty both give zero, so binding is never attempted before data arrives.
        return datas != null && datas.size() > 0 ? datas.size() : 0;
    }

    /**
     * Replaces the list reference outright, unlike swap, and keeps the previous userNo when the
     * new one is null or empty.
     */
    public void setCommentsData(List<CommentV4> datas, String userNo) {
        if (!TextUtils.isEmpty(userNo)) { this.userNo = userNo; }
        this.datas = datas;
        notifyDataSetChanged();
    }

    public interface CommentClickListener {
        void onReplyChildItemClick(String trNo, String nickName, String userNo);

        void onItemClick(int type, CommentV4 data, View view);

        void onItemClick(int type, CommentChildrenV4 data, View view);

        void onLikeClick(boolean userNo, String trNo, boolean isChildComment);

        void onOtherProfileClick(int position, CommentChildrenV4 data, View view);

        void onOtherProfileClick(int position, CommentV4 data, View view);

    }

    public void setOnItemClickListener(CommentClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * When a list is already held, it is cleared and refilled in place. This changes the list
     * object passed in earlier, and userData must be non-null for addAll. When no list is held
     * yet, userData is adopted by reference.
     */
    public void swap(List<CommentV4> userData, String userNo) {
        if (!TextUtils.isEmpty(userNo)) { this.userNo = userNo; }
        if (datas != null) {
            datas.clear();
            datas.addAll(userData);
        } else {
            datas = userData;
        }
        notifyDataSetChanged();
    }
    /**
     * Sets userNo only when none is known yet and rows exist. For example, with userNo "" and 3
     * comments it stores the value and rebinds; with zero comments, or once a userNo is set, the
     * call does nothing.
     */
    public void updateUserNo(String userNo){
        if (TextUtils.isEmpty(this.userNo) && getItemCount() > 0) {
            this.userNo = userNo;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        CommentV4 commentData = datas.get(position);
        // Deleted comments hide their own content, but the reply block after this if/else still
        // runs, so their replies stay visible.
        if (AppConstants.YES.equals(commentData.getDelYn())) {
            CommentViewHolder.getDeletedCommentText(holder).setVisibility(View.VISIBLE);
            CommentViewHolder.getParentLayout(holder).setVisibility(View.GONE);
        } else {
            CommentViewHolder.getDeletedCommentText(holder).setVisibility(View.GONE);
            CommentViewHolder.getParentLayout(holder).setVisibility(View.VISIBLE);

            Picasso.with(context)
                    .load(commentData.getUserProfileImageUrl())
                    .placeholder(R.drawable.profile_img_holder_200)
                    .into(CommentViewHolder.getProfileImage(holder));
            CommentViewHolder.getProfileImage(holder)
                    .setOnClickListener(v ->{
                clickListener.onOtherProfileClick(position,commentData, v);
            });

            CommentViewHolder.getNickNameText(holder).setText(commentData.getUserNickname());

            // Same rule as the reply rows: without a userNo the more button is invisible but still
            // takes up space.
            CommentViewHolder.getMoreImage(holder).setVisibility(TextUtils.isEmpty(userNo) ? View.INVISIBLE : View.VISIBLE);

            CommentViewHolder.getCommentsText(holder).setText(commentData.getComments());

            if ("Y".equalsIgnoreCase(commentData.getFavYn())) {
                CommentViewHolder.getLikeImage(holder).setImageResource(R.drawable.ic_comment_like_selected);
            } else {
                CommentViewHolder.getLikeImage(holder).setImageResource(R.drawable.like_unselected);
            }
            CommentViewHolder.getLikeImage(holder).setOnClickListener(new TalkCommentLikeClickListener(this,commentData));





            // Rows whose userNo is exactly "-1" hide the creation time, while the click listener
            // set on it below is still attached.
            if("-1".equals(commentData.getUserNo()))
            {
                CommentViewHolder.getCreateTimeText(holder).setVisibility(View.GONE);
            }
            else
            {
                CommentViewHolder.getCreateTimeText(holder).setVisibility(View.VISIBLE);
                CommentViewHolder.getCreateTimeText(holder).setText(commentData.getCreateTimeStr());

            }

            // getFavCount must hold a numeric string, or parseInt throws; only counts above zero
            // show the like label.
            if (Integer.parseInt(commentData.getFavCount()) > 0) {
                CommentViewHolder.getLikeCountText(holder).setVisibility(View.VISIBLE);
                CommentViewHolder.getLikeCountText(holder).setText(String.format("좋아요 %s개", commentData.getFavCount()));
            } else {
                CommentViewHolder.getLikeCountText(holder).setVisibility(View.GONE);
            }

            CommentViewHolder.getReplyText(holder).setOnClickListener(new CommentReplyClickListener(this,commentData));
            CommentViewHolder.getMoreImage(holder).setOnClickListener(new CommentItemClickListener(this,commentData,position));
            CommentViewHolder.getNickNameText(holder).setOnClickListener(new TalkCommentNicknameClickListener(this , commentData, position));
            CommentViewHolder.getCreateTimeText(holder).setOnClickListener(new CommentProfileClickListener(this , commentData, position));
        }

        // Every rebind sets the nested list's visibility explicitly, so a recycled holder never
        // keeps replies from an earlier comment.
        List<CommentChildrenV4> children = commentData.getChildren();
        if (children != null && children.size() > 0) {
            CommentViewHolder.getChildCommentsView(holder).setVisibility(View.VISIBLE);
            setChildrenView(CommentViewHolder.getChildCommentsView(holder), children);
        } else {
            CommentViewHolder.getChildCommentsView(holder).setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_talk_comment_cell, parent, false);
        return new CommentViewHolder(view);
    }

    /**
     * Static nested holder that finds its views once in the constructor; the nested reply
     * RecyclerView is configured later, per bind, by setChildrenView.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        private TextView deletedCommentText;
        private ConstraintLayout parentLayout;
        private RecyclerView childCommentsView;
        private ImageView profileImage;
        private TextView nickNameText;
        private ImageView moreImage;
        private TextView commentsText;
        private ImageView likeImage;
        private TextView createTimeText;
        private TextView likeCountText;
        private TextView replyText;

        public CommentViewHolder(View itemView) {
            super(itemView);
            deletedCommentText = itemView.findViewById(R.id.tvDeletedComment);
            parentLayout = itemView.findViewById(R.id.lyParent);
            profileImage = itemView.findViewById(R.id.ivProfileImage);
            profileImage.setBackground(new ShapeDrawable(new OvalShape()));
            profileImage.setClipToOutline(true);
            nickNameText = itemView.findViewById(R.id.tvNickName);
            moreImage = itemView.findViewById(R.id.ivMore);
            commentsText = itemView.findViewById(R.id.tvComments);
            likeImage = itemView.findViewById(R.id.ivLike);
            createTimeText = itemView.findViewById(R.id.tvCreateTime);
            likeCountText = itemView.findViewById(R.id.tvLikeCount);
            replyText = itemView.findViewById(R.id.tvReply);
            childCommentsView = itemView.findViewById(R.id.rvChildComments);
        }

        public static TextView getReplyText(CommentViewHolder holder) {
            return holder.replyText;
        }

        public static TextView getLikeCountText(CommentViewHolder holder) {
            return holder.likeCountText;
        }

        public static TextView getCreateTimeText(CommentViewHolder holder) {
            return holder.createTimeText;
        }

        public static ImageView getLikeImage(CommentViewHolder holder) {
            return holder.likeImage;
        }

        public static TextView getCommentsText(CommentViewHolder holder) {
            return holder.commentsText;
        }

        public static ImageView getMoreImage(CommentViewHolder holder) {
            return holder.moreImage;
        }

        public static TextView getNickNameText(CommentViewHolder holder) {
            return holder.nickNameText;
        }

        public static ImageView getProfileImage(CommentViewHolder holder) {
            return holder.profileImage;
        }

        public static RecyclerView getChildCommentsView(CommentViewHolder holder) {
            return holder.childCommentsView;
        }

        public static ConstraintLayout getParentLayout(CommentViewHolder holder) {
            return holder.parentLayout;
        }

        public static TextView getDeletedCommentText(CommentViewHolder holder) {
            return holder.deletedCommentText;
        }
    }
}
