/*
 * Turns a list of StepTimeLine rows into a scrolling timeline with four kinds of rows: step
 * headers, casts, editor notices and surveys. getTimelineViewType maps each row's line type, and
 * for surveys its survey type, to a view type from 1 to 5, and both view holder creation and
 * binding go through it, so the two always agree. The list must be supplied through
 * setTimeLineListData before rows appear. Survey holders write back into that same list: typed
 * comments go through updateSurveyComment and reaction counts through dataChangeReactionCount, so
 * a rebind after scrolling shows the edited values. Survey rows also own a nested vote adapter and
 * Lottie reaction views, and any animation still running is cancelled when a row leaves the
 * window.
 */
package com.alvobex.colortailor.ui.activity.trendlip.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.vo.StepTimeLine;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConstants;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import unnamed.TimelineCastClickListener;
import unnamed.TimelineVoteItemListener;
import unnamed.TrendLipCommentTouchListener;
import unnamed.TrendLipCommentWatcher;
import unnamed.TrendLipNoticeClickListener;
import unnamed.TrendLipSurveyClickListener;
import unnamed.TrendLipSurveyTouchListener;
import unnamed.ToastShowRunnable;
import unnamed.VoteAndReactionView;
import unnamed.VoteItemListener;

public class TrendLipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for Glide loads, string and color lookups and the nested layout managers. Inflation
     * uses the parent's context instead.
     */
    public Context mContext;
    /**
     * Stays null until the first setTimeLineListData call. After that the same list object is
     * refilled in place, and holders read and change its rows by adapter position.
     */
    public ArrayList<StepTimeLine> mTimeLineList;
    public final VoteAndReactionView mTrendLipListener;

    public TrendLipAdapter(Context context, VoteAndReactionView trendLipListener) {
        this.mContext = context;
        this.mTrendLipListener = trendLipListener;
    }

    /**
     * Returning the shared mapping keeps RecyclerView's holder pools split by the same 1 to 5
     * codes that onCreateViewHolder switches on.
     */
    @Override
    public int getItemViewType(int position) {
        return getTimelineViewType(position);
    }

    /**
     * Types 4 and 5 inflate the same vote layout, and the "L"/"M" flag picks the nested layout
     * manager once, at creation. Holders are pooled per view type, so a list-style holder is never
     * reused for a grid survey. Type 0, returned for an unknown line type, reaches the default
     * branch and throws.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trendlip_step_header, parent, false);
                return new HeaderViewHolder(view);

            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trendlip_cast, parent, false);
                return new CastViewHolder(view);

            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trendlip_editor_notice, parent, false);
                return new NoticeViewHolder(view);

            case 4: // 설문 세로 리스트형
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trendlip_vote, parent, false);
                return new VoteViewHolder(view, "L");

            case 5: // 설문 그리드형
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trendlip_vote, parent, false);
                return new VoteViewHolder(view, "M");

            default:
                throw new IllegalStateException("Wrong ViewType");
        }
    }

    /**
     * The type is worked out again from the row data rather than read from the holder. Both come
     * from getTimelineViewType, so the casts below match the holder that onCreateViewHolder built.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getTimelineViewType(position);
        switch (viewType) {
            case 1:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                // The position must be stored before setStepHeaderData runs, because that method
                // reads it back to decide whether to show the top connector.
                headerViewHolder.setHeaderPosition(position);
                setStepHeaderData((HeaderViewHolder) holder, mTimeLineList.get(position));
                break;

            case 2:
                setStepCastData((CastViewHolder) holder, mTimeLineList.get(position));
                break;

            case 3:
                setStepNoticeData((NoticeViewHolder) holder, mTimeLineList.get(position));
                break;

            case 4:
            case 5:
                setStepSurveyData((VoteViewHolder) holder, mTimeLineList.get(position));
                break;
        }
    }

    /**
     * Maps "H" to 1, "C" to 2 and "N" to 3. For "S", a survey type of "L" in any letter case gives
     * 4 and any other value, null included, gives 5: "l" gives 4, while "M" or null gives 5. An
     * unknown line type, or an empty or null list, leaves 0. The line type must not be null,
     * because a switch on a null String throws NullPointerException.
     */
    private int getTimelineViewType(int position) {
        int type = 0;

        if (null == mTimeLineList || mTimeLineList.size() == 0) {
        } else {
            StepTimeLine vo = mTimeLineList.get(position);
            String lineType = vo.getLineType();
            switch (lineType) {
                case "H":
                    type = 1;
                    break;
                case "C":
                    type = 2;
                    break;
                case "N":
                    type = 3;
                    break;
                case "S":
                    String surveyType = vo.getSurveyType();
                    if ("L".equalsIgnoreCase(surveyType)) {
                        type = 4;
                    } else {
                        type = 5;
                    }
                    break;
            }
        }

        return type;
    }

    /**
     * A null list counts as empty, so nothing is bound before setTimeLineListData.
     */
    @Override
    public int getItemCount() {
        if (null == mTimeLineList)
            return 0;

        return mTimeLineList.size();
    }

    /**
     * A survey row scrolled off while a reaction animation plays would otherwise come back from
     * the recycle pool with the Lottie view still showing. Other holder kinds have no animations
     * and are passed over.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof VoteViewHolder) {
            cancelLottieAnimation((VoteViewHolder) holder);
        }
    }

    /**
     * Binds the title block of a step. Its top connector depends on the adapter position recorded
     * at bind time.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Written by onBindViewHolder on every bind. Position 0 is the only value that hides
         * vTimelineTop.
         */
        public int headerPosition;
        public View vTimelineTop;
        public TextView tvTitle;
        public TextView tvTitleDesc;
        public TextView tvDesc;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            vTimelineTop = itemView.findViewById(R.id.vTimelineTop);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTitleDesc = itemView.findViewById(R.id.tvTitleDesc);
            tvDesc = itemView.findViewById(R.id.tvDesc);
        }

        public int getHeaderPosition() {
            return headerPosition;
        }

        public void setHeaderPosition(int headerPosition) {
            this.headerPosition = headerPosition;
        }
    }

    /**
     * Binds one cast row. Each holder builds its own comment list and adapter once, and only swaps
     * the data on each bind.
     */
    public class CastViewHolder extends RecyclerView.ViewHolder {

        public TextView tvShowSeries;
        public TextView tvCastTitle;
        public TextView tvCastDesc;
        public TextView tvCastDate;
        public ImageView ivCastThumbnail;
        public TextView tvCastLike;
        public TextView tvCastComments;
        public RecyclerView rvComments;
        public TimelineCommentAdapter timelineCommentAdapter;
        /**
         * Replaced on every bind with the first image's link, or "" when the row has no image, so
         * a recycled holder never keeps the previous row's link.
         */
        public String castLink;

        public CastViewHolder(@NonNull View itemView) {
            super(itemView);
            tvShowSeries = itemView.findViewById(R.id.tvShowSeries);
            tvCastTitle = itemView.findViewById(R.id.tvCastTitle);
            tvCastDesc = itemView.findViewById(R.id.tvCastDesc);
            tvCastDate = itemView.findViewById(R.id.tvCastDate);
            ivCastThumbnail = itemView.findViewById(R.id.ivCastThumbnail);
            tvCastLike = itemView.findViewById(R.id.tvCastLike);
            tvCastComments = itemView.findViewById(R.id.tvCastComments);
            setupCommentRecycler();
            // The series label and the thumbnail each get their own listener instance, both built
            // around this holder.
            tvShowSeries.setOnClickListener(createCastClickListener());
            ivCastThumbnail.setOnClickListener(createCastClickListener());
        }

        public final View.OnClickListener createCastClickListener() {
            return new TimelineCastClickListener(this);
        }

        /**
         * Must run in the constructor, because setStepCastData calls timelineCommentAdapter
         * without a null check.
         */
        public final void setupCommentRecycler() {
            rvComments = itemView.findViewById(R.id.rvComments);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rvComments.setHasFixedSize(true);
            rvComments.setLayoutManager(linearLayoutManager);
            timelineCommentAdapter = new TimelineCommentAdapter(mContext);
            rvComments.setAdapter(timelineCommentAdapter);
        }

        public String getCastLink() {
            return castLink;
        }

        public void setCastLink(String castLink) {
            this.castLink = castLink;
        }
    }

    /**
     * Binds an editor notice with up to two clickable images, each paired with a link stored on
     * the holder.
     */
    public class NoticeViewHolder extends RecyclerView.ViewHolder {

        public TextView tvNoticeTitle;
        public TextView tvNoticeDesc;
        public TextView tvNoticeDate;
        public ImageView ivNoticeImage1st;
        public ImageView ivNoticeImage2nd;
        public String noticeLink1st;
        public String noticeLink2nd;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNoticeTitle = itemView.findViewById(R.id.tvNoticeTitle);
            tvNoticeDesc = itemView.findViewById(R.id.tvNoticeDesc);
            tvNoticeDate = itemView.findViewById(R.id.tvNoticeDate);
            ivNoticeImage1st = itemView.findViewById(R.id.ivNoticeImage1st);
            ivNoticeImage2nd = itemView.findViewById(R.id.ivNoticeImage2nd);
            // The two images share one listener class. Each listener gets the holder, so the
            // holder's link fields carry the data for each image.
            ivNoticeImage1st.setOnClickListener(createNoticeClickListener());
            ivNoticeImage2nd.setOnClickListener(createNoticeClickListener());
        }

        public final View.OnClickListener createNoticeClickListener() {
            return new TrendLipNoticeClickListener(this);
        }

        public String getNoticeLink1st() {
            return noticeLink1st;
        }

        public void setNoticeLink1st(String noticeLink1st) {
            this.noticeLink1st = noticeLink1st;
        }

        public String getNoticeLink2nd() {
            return noticeLink2nd;
        }

        public void setNoticeLink2nd(String noticeLink2nd) {
            this.noticeLink2nd = noticeLink2nd;
        }
    }

    /**
     * Binds one survey row: its header texts, a comment box, a vote button, three reaction
     * counters with Lottie animations, and a nested list of vote choices laid out as a list or a
     * grid.
     */
    public class VoteViewHolder extends RecyclerView.ViewHolder {

        public TextView tvVote;
        public TextView tvVoteTitle;
        public TextView tvVoteDesc;
        public TextView tvVoteDate;
        public TextView tvVoteDay;
        public TextView tvVotePeople;
        public TextView tvVoteSelection;
        public View vGridVoteBottomLine;
        public EditText etComment;
        public ImageView ivBtnVote;
        public TextView tvVoteText;
        /**
         * Captured from the layout before any bind. A closed survey paints the comment gray, and
         * this value lets an open survey bound later into the same holder restore the original
         * colors.
         */
        private final ColorStateList commentTextColors;

        // reaction
        public ImageView ivHeart;
        public TextView tvHeartCount;
        public ImageView ivGood;
        public TextView tvGoodCount;
        public ImageView ivSmile;
        public TextView tvSmileCount;
        public LottieAnimationView lottieLike;
        public LottieAnimationView lottieGood;
        public LottieAnimationView lottieSmile;
        public Toast toast;

        public RecyclerView rvVote;
        public TimelineVoteAdapter timelineVoteAdapter;

        /**
         * Copied from the bound row in setStepSurveyData, so the holder always carries the number
         * of the survey it shows.
         */
        public String surveyNo;
        public String voteItemType; // L: 세로 리스트형, M: 2열 그리드형

        public VoteViewHolder(@NonNull View itemView, String voteItemType) {
            super(itemView);

            tvVote = itemView.findViewById(R.id.tvVote);
            tvVoteTitle = itemView.findViewById(R.id.tvVoteTitle);
            tvVoteDesc = itemView.findViewById(R.id.tvVoteDesc);
            tvVoteDate = itemView.findViewById(R.id.tvVoteDate);
            tvVoteDay = itemView.findViewById(R.id.tvVoteDay);
            tvVotePeople = itemView.findViewById(R.id.tvVotePeople);
            tvVoteSelection = itemView.findViewById(R.id.tvVoteSelection);
            vGridVoteBottomLine = itemView.findViewById(R.id.vGridVoteBottomLine);
            etComment = itemView.findViewById(R.id.etComment);
            commentTextColors = etComment.getTextColors();
            ivBtnVote = itemView.findViewById(R.id.ivBtnVote);
            tvVoteText = itemView.findViewById(R.id.tvVoteText);

            ivHeart = itemView.findViewById(R.id.ivHeart);
            tvHeartCount = itemView.findViewById(R.id.tvHeartCount);
            ivGood = itemView.findViewById(R.id.ivGood);
            tvGoodCount = itemView.findViewById(R.id.tvGoodCount);
            ivSmile = itemView.findViewById(R.id.ivSmile);
            tvSmileCount = itemView.findViewById(R.id.tvSmileCount);

            lottieLike = itemView.findViewById(R.id.lavLike);
            lottieGood = itemView.findViewById(R.id.lavGood);
            lottieSmile = itemView.findViewById(R.id.lavSmile);

            // The layout type is passed in as a parameter, because the voteItemType field is only
            // set on the last line of the constructor.
            setupVoteRecycler(voteItemType);

            // The whole row, the vote button and all three reaction icons share one click listener
            // class and one touch listener class, each built around this holder.
            itemView.setOnTouchListener(createSurveyTouchListener());
            ivBtnVote.setOnClickListener(createSurveyClickListener());
            ivHeart.setOnClickListener(createSurveyClickListener());
            ivGood.setOnClickListener(createSurveyClickListener());
            ivSmile.setOnClickListener(createSurveyClickListener());

            etComment.setOnTouchListener(createCommentTouchListener());
            etComment.addTextChangedListener(createCommentWatcher());

            setVoteItemType(voteItemType);
        }

        public String getSurveyNo() {
            return surveyNo;
        }

        public void setSurveyNo(String surveyNo) {
            this.surveyNo = surveyNo;
        }

        public String getVoteItemType() {
            return voteItemType;
        }

        public void setVoteItemType(String voteItemType) {
            this.voteItemType = voteItemType;
        }

        /**
         * "L" gives a single vertical column; any other value gives two columns. Nested scrolling
         * is turned off so the inner list does not take scroll gestures from the outer timeline.
         */
        public final void setupVoteRecycler(String voteItemType) {
            rvVote = itemView.findViewById(R.id.rvVote);
            rvVote.setNestedScrollingEnabled(false);
            if ("L".equals(voteItemType)) {
                // 세로형
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                rvVote.setHasFixedSize(true);
                rvVote.setLayoutManager(linearLayoutManager);
                timelineVoteAdapter = new TimelineVoteAdapter(mContext, "L");
            } else {
                // 2열 그리드형
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                rvVote.setHasFixedSize(true);
                rvVote.setLayoutManager(gridLayoutManager);
                timelineVoteAdapter = new TimelineVoteAdapter(mContext, "M");
            }

            rvVote.setAdapter(timelineVoteAdapter);
            // The vote item listener is attached once here, so re-binding only swaps data and
            // never re-registers it.
            timelineVoteAdapter.setOnTimelineVoteListener(createVoteItemListener());
        }

        public final View.OnClickListener createSurveyClickListener() {
            return new TrendLipSurveyClickListener(this);
        }

        public final View.OnTouchListener createSurveyTouchListener() {
            return new TrendLipSurveyTouchListener(this);
        }

        public final View.OnTouchListener createCommentTouchListener() {
            return new TrendLipCommentTouchListener(this);
        }

        public final VoteItemListener createVoteItemListener() {
            return new TimelineVoteItemListener(this);
        }

        public final TextWatcher createCommentWatcher() {
            return new TrendLipCommentWatcher(this);
        }

        /**
         * Line feed 두번 이상 불가
         */
        public final void collapseExtraNewlines(Editable s, EditText view){
            // One replaceAll pass works left to right without overlaps, so four newlines become
            // three and three become two. When the text changed, the caret moves to the end, a
            // toast is shown, and the cleaned text is saved to the row. If setText throws, the
            // exception is only printed, and the toast and save are skipped.
            String desc =
                    s.toString().replaceAll("\n\n\n", "\n\n");
            if (!s.toString().equals(desc)) {
                try {
                    view.setText(desc);
                    view.setSelection(desc.length());
                    showToast(mContext.getString(R.string.desc_talk_35));
                    updateSurveyComment(desc);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * 공백문자 연속 불가
         */
        public final void collapseDoubleSpaces(Editable s, EditText view){
            // Same flow as collapseExtraNewlines, but for spaces. One pass turns three spaces into
            // two and four into two, so a run may still hold more than one space after a single
            // call.
            String desc =
                    s.toString().replaceAll("  ", " ");
            if (!s.toString().equals(desc)) {
                try {
                    view.setText(desc);
                    view.setSelection(desc.length());
                    showToast(mContext.getString(R.string.desc_talk_35));
                    updateSurveyComment(desc);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * A Handler built with no arguments binds to the calling thread's Looper, so this must be
         * called from a thread that has one, such as the UI thread. Posting delays the toast until
         * the current text callback has returned.
         */
        public final void showToast(String msg){
            new Handler().post(new ToastShowRunnable(this, msg));
        }

        /**
         * 입력가능한 글자수 제한
         * @param maxLength
         * @param s
         * @param view
         */
        public final boolean limitLength(int maxLength, CharSequence s, EditText view, String msg){
            // Returns true only when the text was shortened. Only the last character is dropped,
            // so with maxLength 100, a 101-character text becomes 100 characters but a pasted
            // 110-character text becomes 109. Text within the limit is still saved to the row, so
            // every call ends in updateSurveyComment unless setText throws.
            boolean valueReduced = false;
            if (s.length() > maxLength) {
                showToast(msg);
                String desc = s.toString();
                int index = desc.length() - 1;
                try {
                    desc = desc.substring(0, index);
                    view.setText(desc);
                    view.setSelection(index);
                    updateSurveyComment(desc);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                valueReduced = true;
            } else {
                updateSurveyComment(s.toString());
            }
            return valueReduced;
        }

        /**
         * getAdapterPosition returns NO_POSITION while the holder is being removed or the data set
         * is being reset, and in that case the text is dropped rather than written to the wrong
         * row. Writing into the shared list lets a later bind show what the user typed.
         */
        public final void updateSurveyComment(String surveyComment) {
            int position = getAdapterPosition();
            if (RecyclerView.NO_POSITION != position) {
                getDataList().get(position).setSurveyComment(surveyComment);
            }
        }
    }

    /**
     * Timeline 데이터 셋팅
     * @param timeLineListData
     */
    public void setTimeLineListData(ArrayList<StepTimeLine> timeLineListData) {
        // On the first call the adapter keeps the caller's list object itself. Each later call
        // clears that object and copies the new rows into it. notifyDataSetChanged then rebinds
        // every visible row.
        if (mTimeLineList != null) {
            mTimeLineList.clear();
            mTimeLineList.addAll(timeLineListData);
        } else {
            mTimeLineList = timeLineListData;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, and VoteViewHolder writes comments into it through
     * this getter.
     */
    public ArrayList<StepTimeLine> getDataList() {
        return mTimeLineList;
    }

    /**
     * 상단 설명부 설정
     * @param holder
     * @param stepTimeLine
     */
    private void setStepHeaderData(HeaderViewHolder holder, StepTimeLine stepTimeLine) {
        // The top connector is hidden only on the first row, so the timeline line does not start
        // above the list.
        int position = holder.getHeaderPosition();
        String title = stepTimeLine.getTitle();
        String titleDesc = stepTimeLine.getSubject();
        String desc = stepTimeLine.getInfo();

        if(position == 0){
            holder.vTimelineTop.setVisibility(View.GONE);
        }else{
            holder.vTimelineTop.setVisibility(View.VISIBLE);
        }
        holder.tvTitle.setText(title);
        holder.tvTitleDesc.setText(titleDesc);
        holder.tvDesc.setText(desc);

    }

    /**
     * 캐스트 셋팅
     * @param holder
     * @param stepTimeLine
     */
    private void setStepCastData(CastViewHolder holder, StepTimeLine stepTimeLine) {

        // Clearing first drops any image or pending load left from the row this recycled holder
        // showed before.
        Glide.with(mContext).clear(holder.ivCastThumbnail);
        String title = stepTimeLine.getTitle();
        String desc = stepTimeLine.getInfo();
        String date = stepTimeLine.getDateStr();
        String castLike = stepTimeLine.getCastFavCount();
        String castComment = stepTimeLine.getCastCommentCount();
        StepTimeLine.ImageInfo imageInfo = null;

        // Only the first image entry is used, for both the thumbnail and the link. With no images,
        // the URL and link stay "".
        if(stepTimeLine.getImageInfos() != null && stepTimeLine.getImageInfos().size() > 0){
            imageInfo = stepTimeLine.getImageInfos().get(0);
        }

        List comments = stepTimeLine.getCastComments();
        String imageUrl = "";
        String link = "";

        if(null != imageInfo){
            imageUrl = imageInfo.getImageUrl();
            link = imageInfo.getLink();
        }

        // Numeric counts get locale grouping, so "12345" shows as "12,345" in a US locale. A count
        // that does not parse is shown unchanged.
        try {
            castLike = NumberFormat.getInstance().format(Integer.parseInt(castLike));
        } catch (NumberFormatException e) {
        }

        try {
            castComment = NumberFormat.getInstance().format(Integer.parseInt(castComment));
        } catch (NumberFormatException e) {
        }

        holder.tvCastTitle.setText(title);
        holder.tvCastDesc.setText(desc);
        holder.tvCastDate.setText(date);
        holder.tvCastLike.setText(castLike);
        holder.tvCastComments.setText(castComment);
        holder.setCastLink(link);
        Glide.with(mContext).load(imageUrl)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fitCenter()
                .into(holder.ivCastThumbnail);

        if(comments != null && comments.size() > 0){
            // A fresh copy is handed to the nested adapter, and an empty list clears the comments
            // a recycled holder may still show.
            holder.timelineCommentAdapter.setCommentItemListData(new ArrayList<>(comments));
        } else {
            holder.timelineCommentAdapter.setCommentItemListData(new ArrayList<>());
        }
    }

    /**
     * 편집장 왈셋팅
     * @param holder
     * @param stepTimeLine
     */
    private void setStepNoticeData(NoticeViewHolder holder, StepTimeLine stepTimeLine) {
        // Both image slots are cleared and hidden first, so only images present in this row become
        // visible again.
        Glide.with(mContext).clear(holder.ivNoticeImage1st);
        Glide.with(mContext).clear(holder.ivNoticeImage2nd);
        holder.ivNoticeImage1st.setVisibility(View.GONE);
        holder.ivNoticeImage2nd.setVisibility(View.GONE);

        String title = stepTimeLine.getTitle();
        String desc = stepTimeLine.getInfo();
        String date = stepTimeLine.getDateStr();

        holder.tvNoticeTitle.setText(title);
        holder.tvNoticeDesc.setText(desc);
        holder.tvNoticeDate.setText(date);

        if(stepTimeLine.getImageInfos() != null && stepTimeLine.getImageInfos().size() > 0){
            // Only indices 0 and 1 are used; any further images are ignored. Links are written
            // only for slots that are shown, so a slot left hidden keeps the link stored by an
            // earlier bind.
            for (int index = 0; index < stepTimeLine.getImageInfos().size(); index++) {
                if (index == 0) {
                    holder.ivNoticeImage1st.setVisibility(View.VISIBLE);
                    StepTimeLine.ImageInfo imageInfo1st = stepTimeLine.getImageInfos().get(index);
                    Glide.with(mContext).load(imageInfo1st.getImageUrl())
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .fitCenter()
                            .into(holder.ivNoticeImage1st);
                    holder.setNoticeLink1st(imageInfo1st.getLink());
                } else if (index == 1) {
                    // 2번째 이미지 처리
                    holder.ivNoticeImage2nd.setVisibility(View.VISIBLE);
                    StepTimeLine.ImageInfo imageInfo2nd = stepTimeLine.getImageInfos().get(index);
                    Glide.with(mContext).load(imageInfo2nd.getImageUrl())
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .fitCenter()
                            .into(holder.ivNoticeImage2nd);
                    holder.setNoticeLink2nd(imageInfo2nd.getLink());
                }
            }
        }
    }

    /**
     * 설문 셋팅
     */
    private void setStepSurveyData(VoteViewHolder holder, StepTimeLine stepTimeLine) {
        // A negative remaining day count marks the survey as ended. For example, surveyDay 3 shows
        // the end-day label followed by "3", while surveyDay -1 switches every label below to its
        // ended form.
        int surveyDay = stepTimeLine.getSurveyRemainDay();
        String surveyNo = stepTimeLine.getSurveyNo();
        // Blank flags default to AppConstants.NO, so only an explicit YES counts as voted or
        // reacted.
        String surveyMyVoteYn = TextUtils.isEmpty(stepTimeLine.getSurveyMyVotedYn()) ? AppConstants.NO : stepTimeLine.getSurveyMyVotedYn();

        String title = stepTimeLine.getTitle();
        String desc = stepTimeLine.getInfo();
        String date = stepTimeLine.getDateStr();
        String surveyVotedCount = TextUtils.isEmpty(stepTimeLine.getSurveyVotedCount()) ? "0" : stepTimeLine.getSurveyVotedCount();
        // Blank means a single choice. A non-blank value must be a whole number, because the
        // selection-limit text parses it without catching NumberFormatException.
        String surveySelectMax = TextUtils.isEmpty(stepTimeLine.getSurveySelectMax()) ? "1" : stepTimeLine.getSurveySelectMax();
        String surveyComment = stepTimeLine.getSurveyComment();

        // 좋아요
        String surveyFavYn = TextUtils.isEmpty(stepTimeLine.getSurveyFavYn()) ? AppConstants.NO : stepTimeLine.getSurveyFavYn();
        String surveyFavCount = TextUtils.isEmpty(stepTimeLine.getSurveyFavCount()) ? "0" : stepTimeLine.getSurveyFavCount();

        // 쿨
        String surveyCoolYn = TextUtils.isEmpty(stepTimeLine.getSurveyCoolYn()) ? AppConstants.NO : stepTimeLine.getSurveyCoolYn();
        String surveyCoolCount = TextUtils.isEmpty(stepTimeLine.getSurveyCoolCount()) ? "0" : stepTimeLine.getSurveyCoolCount();

        // 기대
        String surveyExpectYn = TextUtils.isEmpty(stepTimeLine.getSurveyExpectYn()) ? AppConstants.NO : stepTimeLine.getSurveyExpectYn();
        String surveyExpectCount = TextUtils.isEmpty(stepTimeLine.getSurveyExpectCount()) ? "0" : stepTimeLine.getSurveyExpectCount();
        List surveyItems = stepTimeLine.getSurveyItems();
        // Must not be null, because its size is read with no check further down.
        List surveyUserSelectedItems = stepTimeLine.getSurveyUserSelectItem();

        holder.setSurveyNo(surveyNo);
        holder.tvVoteTitle.setText(title);
        holder.tvVoteDesc.setText(desc);
        holder.tvVoteDate.setText(date);

        try {
            // Same grouping as the cast counts. A non-numeric value is shown as is.
            surveyVotedCount = NumberFormat.getInstance().format(Integer.parseInt(surveyVotedCount));
        } catch (NumberFormatException e) {
        }

        // 잔여일이 음수면 종료 처리
        // 참여가능 건수 등 화면처리
        if (surveyDay < 0) {
            holder.tvVote.setText(mContext.getString(R.string.trendlip_vote_end));
            holder.tvVoteDay.setText(mContext.getString(R.string.trendlip_vote_has_end));
            holder.tvVotePeople.setText(surveyVotedCount +
                    mContext.getString(R.string.trendlip_vote_participation_end));
        } else {
            holder.tvVote.setText(mContext.getString(R.string.trendlip_vote_join));
            holder.tvVoteDay.setText(mContext.getString(R.string.trendlip_vote_end_day) + surveyDay);
            holder.tvVotePeople.setText(surveyVotedCount +
                    mContext.getString(R.string.trendlip_vote_participation));
        }

        // 1이면 중복선택 불가
        if (Integer.parseInt(surveySelectMax) > 1) {
            // 최대선택 문구
            holder.tvVoteSelection.setText(mContext.getString(R.string.trendlip_vote_maximum_selection, surveySelectMax));
        } else {
            // 중복선택 불가 문구
            holder.tvVoteSelection.setText(mContext.getString(R.string.trendlip_vote_not_duplicate_selection));
        }

        // Line 표시여부 처리
        if ("M".equals(holder.getVoteItemType())) {
            // The bottom divider appears only for grid ("M") holders. The holder's own type is
            // used because it was fixed when the holder was created.
            holder.vGridVoteBottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.vGridVoteBottomLine.setVisibility(View.GONE);
        }

        // 설문참여여부 | 설문종료일 처리
        if (AppConstants.YES.equals(surveyMyVoteYn) || surveyDay < 0) {
            // The comment box is locked once the user has voted or the survey has ended. The gray
            // color is set only when there is saved text to show.
            holder.etComment.setEnabled(false);
            if (!TextUtils.isEmpty(surveyComment)) {
                holder.etComment.setTextColor(
                        ResourcesCompat.getColor(
                                mContext.getResources(), R.color.color_999999, null));
                holder.etComment.setText(surveyComment);
            } else {
                holder.etComment.setText(null);
            }
        } else {
            // An open survey restores the layout's original colors, undoing any gray left by a
            // locked survey bound earlier into this recycled holder.
            holder.etComment.setEnabled(true);
            holder.etComment.setTextColor(holder.commentTextColors);
            if (!TextUtils.isEmpty(surveyComment)) {
                holder.etComment.setText(surveyComment);
            } else {
                holder.etComment.setText(null);
            }
        }

        // 설문참여 | 설문완료
        String tvVoteText = mContext.getString(R.string.trendlip_vote_to);
        // Checks run in order, so an ended survey shows the ended text even when the user has
        // voted.
        if (AppConstants.YES.equals(surveyMyVoteYn)) {
            tvVoteText = mContext.getString(R.string.trendlip_vote_complete);
        }
        if (surveyDay < 0) {
            tvVoteText = mContext.getString(R.string.trendlip_vote_end);
        }
        holder.tvVoteText.setText(tvVoteText);

        // 설문 항목 선택
        if (surveyUserSelectedItems.size() > 0) {
            // The vote button looks selected whenever the row already holds at least one chosen
            // item.
            holder.ivBtnVote.setSelected(true);
        } else {
            holder.ivBtnVote.setSelected(false);
        }

        // Heart, good and smile map to the fav, cool and expect fields of the row, in that order.
        setVoteInteractionText(holder.tvHeartCount, surveyFavCount, surveyFavYn);
        setVoteInteractionText(holder.tvGoodCount, surveyCoolCount, surveyCoolYn);
        setVoteInteractionText(holder.tvSmileCount, surveyExpectCount, surveyExpectYn);

        if (surveyItems != null && surveyItems.size() > 0) {
            // Both lists are copied, so the nested adapter does not share list objects with the
            // row. An empty item list clears the choices left from a recycled row.
            holder.timelineVoteAdapter.setSurveyItemListData(
                    new ArrayList<>(surveyItems),
                    new ArrayList<>(surveyUserSelectedItems));
        } else {
            holder.timelineVoteAdapter.setSurveyItemListData(
                    new ArrayList<>(),
                    new ArrayList<>());
        }
    }

    /**
     * The count is formatted like the other counts, and the color is pink only when the flag
     * equals AppConstants.YES and gray otherwise.
     */
    private void setVoteInteractionText(TextView target, String count, String activateCond) {
        String amount = count;
        try {
            amount = NumberFormat.getInstance().format(Integer.parseInt(count));
        } catch (NumberFormatException e) {
        }

        target.setText(amount);
        int colorN = ResourcesCompat.getColor(mContext.getResources(), R.color.color_818181, null);
        int color = AppConstants.YES.equals(activateCond) ? ResourcesCompat.getColor(mContext.getResources(), R.color.color_ff008f, null) : colorN;
        target.setTextColor(color);
    }

    /**
     * Each reaction is handled on its own. Only an animation that is both visible and running is
     * stopped, and its Lottie view is swapped back for the static icon.
     */
    private void cancelLottieAnimation(VoteViewHolder holder) {

        if(holder.lottieLike.getVisibility() == View.VISIBLE &&
                holder.lottieLike.isAnimating()
        ){
            holder.lottieLike.cancelAnimation();
            holder.lottieLike.setVisibility(View.GONE);
            holder.ivHeart.setVisibility(View.VISIBLE);
        }

        if(holder.lottieGood.getVisibility() == View.VISIBLE &&
                holder.lottieGood.isAnimating()
        ){
            holder.lottieGood.cancelAnimation();
            holder.lottieGood.setVisibility(View.GONE);
            holder.ivGood.setVisibility(View.VISIBLE);
        }

        if(holder.lottieSmile.getVisibility() == View.VISIBLE &&
                holder.lottieSmile.isAnimating()
        ){
            holder.lottieSmile.cancelAnimation();
            holder.lottieSmile.setVisibility(View.GONE);
            holder.ivSmile.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 좋아요 체크 카운트 수정
     * @param type
     * @param count
     */
    public void dataChangeReactionCount(TextView textView, int position, String type, String count) {
        // "F", "C" and "E" update fav, cool and expect on the row at position, and always set its
        // flag to YES; nothing here turns a reaction off. An unknown type changes no data but
        // still paints the text. The given TextView is updated directly with no notify call, so
        // the visible row changes without a rebind.
        switch (type) {
            case "F":
                mTimeLineList.get(position).setSurveyFavYn(AppConstants.YES);
                mTimeLineList.get(position).setSurveyFavCount(count);
                break;
            case "C":
                mTimeLineList.get(position).setSurveyCoolYn(AppConstants.YES);
                mTimeLineList.get(position).setSurveyCoolCount(count);
                break;
            case "E":
                mTimeLineList.get(position).setSurveyExpectYn(AppConstants.YES);
                mTimeLineList.get(position).setSurveyExpectCount(count);
                break;
        }
        setVoteInteractionText(textView, count, AppConstants.YES);
    }

}
