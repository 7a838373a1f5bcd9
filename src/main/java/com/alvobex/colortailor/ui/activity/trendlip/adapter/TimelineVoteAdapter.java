/*
 * Binds the survey choices of a timeline vote into list-style or grid-style rows, picked by the
 * item type string given to the constructor: "L" means list and anything else means grid. Each
 * bind resets the reused row and loads the thumbnail. It then either locks the row with a done
 * icon when the item says it was already voted for, or marks it selected when its item number
 * appears among the numbers the user has picked. The holder stores the bound item number and hands
 * itself to a VoteItemClickListener on both the thumbnail and the selection area, so click
 * handling is given the holder that carries the current item number.
 */
package com.alvobex.colortailor.ui.activity.trendlip.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.vo.StepTimeLine;

import java.util.ArrayList;

import unnamed.AppConstants;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import unnamed.VoteItemClickListener;
import unnamed.VoteItemListener;

public class TimelineVoteAdapter extends RecyclerView.Adapter<TimelineVoteAdapter.VoteViewHolder> {

    public Context mContext;
    public ArrayList<StepTimeLine.SurveyItem> mSurveyItemList;
    public ArrayList<String> mUserSelectedList;

    public String mIitemType;  // 투표 아이템 타입(LIST, GRID)

    public VoteItemListener mTimelineVoteListener;

    public TimelineVoteAdapter(Context context, String iitemType){
        mContext = context;
        mIitemType = iitemType;
    }

    @Override
    public int getItemCount() {
        if (mSurveyItemList == null){
            return 0;
        }
        return mSurveyItemList.size();
    }

    public void setOnTimelineVoteListener(VoteItemListener timelineVoteListener){
        mTimelineVoteListener = timelineVoteListener;
    }

    public void setSurveyItemListData(ArrayList<StepTimeLine.SurveyItem> surveyItemList, ArrayList<String> selectedList){
        // Both incoming lists are copied before the held lists are cleared, so passing the same
        // list objects that are already held keeps their contents instead of emptying them. On the
        // first call the given lists are adopted as they are, so later changes the caller makes to
        // them show up at the next redraw.
        if (mSurveyItemList != null){
            ArrayList<StepTimeLine.SurveyItem> newItemList = new ArrayList<>(surveyItemList);
            ArrayList<String> newSelectedList = new ArrayList<>(selectedList);
            mSurveyItemList.clear();
            mSurveyItemList.addAll(newItemList);

            mUserSelectedList.clear();
            mUserSelectedList.addAll(newSelectedList);
        }else {
            mSurveyItemList = surveyItemList;
            mUserSelectedList = selectedList;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull VoteViewHolder holder, int position) {

        StepTimeLine.SurveyItem currentItem = mSurveyItemList.get(position);
        ArrayList<String> newSelectedList = mUserSelectedList;

        Glide.with(mContext).clear(holder.ivVoteThumbnail);
        String imgUrl = currentItem.getImageUrl();
        String surveyItemTitle = currentItem.getTitle();
        String surveyItemDesc = currentItem.getInfo();
        String surveyItemNo = currentItem.getItemNo();
        String alreadySelectedYn = currentItem.getSelectedYn();

        // 투표 여부 값이 없으면 N 셋팅
        alreadySelectedYn = TextUtils.isEmpty(alreadySelectedYn) ? "N" : alreadySelectedYn;

        // 투표 아이템 no 저장
        holder.setSurveyItemNo(surveyItemNo);

        // 선택 초기화
        holder.clVoteSelectedArea.setSelected(false);
        holder.clVoteSelectedArea.setEnabled(true);
        // The check icon is restored too, because an already-voted item swaps it for the done
        // drawable, and that would otherwise carry over to the next item bound to this holder.
        holder.ivVoteItemCheck.setImageResource(R.drawable.selector_trendlip_vote_item_check);
        holder.ivVoteItemCheck.setSelected(false);

        // thumbnail
        if (!TextUtils.isEmpty(imgUrl)){
            // There is no else branch here: when the URL is empty, the earlier clear() has already
            // removed the previous item's image from the thumbnail view.
            Glide.with(mContext)
                    .load(imgUrl)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop()
                    .into(holder.ivVoteThumbnail);
        }
        // item title
        holder.tvVoteItemTitle.setText(surveyItemTitle);

        // tvVoteItemDesc is looked up only for list rows, so the description is set only in that
        // mode.
        if ("L".equals(mIitemType)){
            holder.tvVoteItemDesc.setText(surveyItemDesc);
        }

        // 이미 선택한 아이템일 경우
        if (AppConstants.YES.equals(alreadySelectedYn)){
            // 해당 item 선택 불가
            holder.clVoteSelectedArea.setEnabled(false);
            // 투표 완료 아이콘으로 변경
            holder.ivVoteItemCheck.setImageResource(R.drawable.check_done);
        }else {
            // 선택된 아이템 체크
            for (String noFromList : newSelectedList){
                // Several matches only set the same state again. An item number absent from the
                // selected list keeps the unselected state set above.
                if (surveyItemNo.equals(noFromList)){
                    // 현재 item 선택 상태 표시
                    holder.clVoteSelectedArea.setSelected(true);
                    holder.ivVoteItemCheck.setSelected(true);
                }
            }
        }

    }

    @NonNull
    @Override
    public VoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // 아이템 타입에 따른 layout 생성
        View view;
        // The type string belongs to the whole adapter, so every row uses the same layout rather
        // than varying per position.
        if ("L".equals(mIitemType)){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trendlip_vote_list, parent, false);
        }else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trendlip_vote_grid, parent, false);
        }

        return new VoteViewHolder(view, mIitemType);
    }

    public class VoteViewHolder extends RecyclerView.ViewHolder{

        public ImageView ivVoteThumbnail;
        public ConstraintLayout clVoteSelectedArea;
        public TextView tvVoteItemTitle;
        public TextView tvVoteItemDesc;    // LIST
        public ImageView ivVoteItemCheck;

        public String surveyItemNo;
        public VoteViewHolder(@NonNull View itemView, String itemType) {
            super(itemView);

            ivVoteThumbnail = (ImageView) itemView.findViewById(R.id.ivVoteThumbnail);
            clVoteSelectedArea = (ConstraintLayout) itemView.findViewById(R.id.clVoteSelectedArea);
            tvVoteItemTitle = (TextView) itemView.findViewById(R.id.tvVoteItemTitle);
            // Grid layouts are not searched for a description view, so tvVoteItemDesc stays null
            // there.
            if ("L".equals(itemType)){
                tvVoteItemDesc = (TextView) itemView.findViewById(R.id.tvVoteItemDesc);
            }
            ivVoteItemCheck = (ImageView) itemView.findViewById(R.id.ivVoteItemCheck);

            // Each view gets its own VoteItemClickListener instance, both built around this
            // holder, so a click reaches whichever item number setSurveyItemNo stored last.
            ivVoteThumbnail.setOnClickListener(createClickListener());
            clVoteSelectedArea.setOnClickListener(createClickListener());
        }

        public final View.OnClickListener createClickListener(){
            return new VoteItemClickListener(this);
        }

        public String getSurveyItemNo() {
            return surveyItemNo;
        }

        public void setSurveyItemNo(String surveyItemNo) {
            this.surveyItemNo = surveyItemNo;
        }
    }

}
