/*
 * Defines a RecyclerView adapter that shows a list of TalkV4 product evaluations, each bound into
 * a card with author info, a media pager, product details, a star rating, good/bad/tip text,
 * hashtag chips and like, comment and view counts. setOtherEvaluationList supplies or replaces the
 * backing list and addOtherEvaluationList appends a page to it, so a list must be set before
 * anything is appended. On each bind, setOtherEvaluationData reads one TalkV4 and hands pieces to
 * small helpers that set text and toggle visibility. Clicks are routed through listener objects
 * built inside the view holder, and updateInteractionState writes like/scrap changes back into
 * both the model and the visible holder.
 */
package com.alvobex.colortailor.ui.activity.talk.list.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.Media;
import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.module.network.gson.TalkV4;
import com.google.android.flexbox.FlexboxLayout;
import com.willy.ratingbar.BaseRatingBar;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewHolderClickListener;
import unnamed.MediaTypes;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.ConvertUtils;
import com.bumptech.glide.Glide;
import unnamed.ThumbnailSelectListener;
import unnamed.AdapterCallback;
import unnamed.TalkHashTagClickListener;
import unnamed.TalkOtherThumbnailListener;

public class TalkOtherEvaluationListAdapter extends RecyclerView.Adapter<TalkOtherEvaluationListAdapter.EvaluationViewHolder> {
    /**
     * Backing list for the rows. It stays null until setOtherEvaluationList is called, and after
     * the first call it may be the caller's own list object.
     */
    public List<TalkV4> mTalkOtherEvaluationList;
    public Context mContext;
    /**
     * Callback supplied by the owning screen. It is only stored here; the click listener classes
     * reach it through this adapter.
     */
    public final AdapterCallback mOtherEvaluationListListener;

    public TalkOtherEvaluationListAdapter(Context context, AdapterCallback listener) {
        this.mContext = context;
        this.mOtherEvaluationListListener = listener;
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list has been set or the list is empty, so the RecyclerView can be
        // attached before any data arrives.
        return mTalkOtherEvaluationList != null && mTalkOtherEvaluationList.size() > 0 ? mTalkOtherEvaluationList.size() : 0;
    }

    @NonNull
    @Override
    public EvaluationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_beauty_talk_list_evaluation, parent, false);
        return new EvaluationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EvaluationViewHolder holder, int position) {
        // Binding assumes the list is non-null, which holds whenever getItemCount reported the
        // position.
        setOtherEvaluationData(holder, mTalkOtherEvaluationList.get(position));
    }

    /**
     * Rebinds every section of a possibly recycled holder. Each optional part sets its visibility
     * explicitly in both branches, so a row never keeps views left over from the item it showed
     * before.
     */
    private void setOtherEvaluationData(EvaluationViewHolder holder, TalkV4 otherEvaluationData) {
        String articleNo = otherEvaluationData.getArticleNo();// 글 번호
        String articleSubType = otherEvaluationData.getArticleSubType(); // 서브구분 유형

        /* 회원정보 */
        String profileImageUrl = otherEvaluationData.getUserProfileImageUrl();// 회원 프로필 이미지 URL
        String profileName = otherEvaluationData.getUserNickname();// 회원 닉네임
        String personalColor = otherEvaluationData.getUserPersonalColor();// 개인화 색상
        String personalColorName = otherEvaluationData.getUserPersonalColorName();// 개인화 색상 명
        String postingTime = otherEvaluationData.getCreateTimeStr();// 업로드 시간
        // The cast requires getMedias to return an ArrayList instance (or null); any other List
        // implementation would throw ClassCastException here.
        ArrayList<Media> itemContentList = (ArrayList<Media>) otherEvaluationData.getMedias();// 이미지, 영상 Url

        /* 상품정보 */
        Product productInfo = otherEvaluationData.getProduct();
        // With no product attached, the product fields fall back to empty strings, so the text
        // views are cleared rather than keeping the previous row's values.
        String productImageUrl = productInfo != null ? productInfo.getProductImageUrl() : "";// 제품 이미지 URL
        String productBrandName = productInfo != null ? productInfo.getBrandName() : "";// 제품 브랜드명
        String productName = productInfo != null ? productInfo.getLineName() : "";// 제품명(제품 타입)
        String productTypeColor = productInfo != null ? productInfo.getProductName() : "";// Product Type 및 제품 Color
        // The rating arrives as a string and is parsed only further down, after an emptiness
        // check.
        String productRatingNumber = otherEvaluationData.getUserRating(); // 별점
        String firstRatingYn = otherEvaluationData.getFirstYn();// 최초 구매 제품 리뷰 여부

        /* 총평 */
        String textGoodComment = otherEvaluationData.getGood(); // good
        String textBadComment = otherEvaluationData.getBad(); // bad
        String textTipComment = otherEvaluationData.getHeader(); // tip
        List<String> tagList = otherEvaluationData.getTags(); // 해시태그

        /* 참여정보 */
        String strLikeCount = otherEvaluationData.getLikeCount(); // 좋아요 개수
        String strCommentCount = otherEvaluationData.getCommentCount(); // 댓글 개수
        String strViewCount = otherEvaluationData.getReadCount(); // 조회수
        String scrapYn = otherEvaluationData.getFavYn(); // 스크랩 여부
        String likeYn = otherEvaluationData.getLikeYn(); // 좋아요 여부

        /* 회원정보 */
        holder.setArticleNo(articleNo); // 선택한 게시글 정보를 얻기 위한 게시글 번호
        // Clearing first cancels any request still loading into this recycled view, so an earlier
        // row's picture cannot land after the new one.
        Glide.with(mContext).clear(holder.profileImage); // 회원 프로필 썸네일 이미지 캐쉬 초기화
        Glide.with(mContext)
                .load(profileImageUrl)
                .placeholder(R.drawable.profile_img_holder_200)
                .error(R.drawable.profile_img_holder_200)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.profileImage);// 회원 프로필 썸네일 이미지
        holder.nickname.setText(profileName);// 회원 닉네임
        // The color chip appears only when both the color key and its display name are non-empty,
        // which also guarantees setPersonalColor gets a non-null key.
        if (!TextUtils.isEmpty(personalColor) && !TextUtils.isEmpty(personalColorName)) {
            holder.personalColorGroup.setVisibility(View.VISIBLE);
            setPersonalColor(holder.personalColorIcon, holder.personalColorText, personalColor, personalColorName); // 회원 퍼셔널 컬러
        } else {
            holder.personalColorGroup.setVisibility(View.GONE);
        }
        holder.postingTime.setText(postingTime);// 업로드 시간

        /* Medias */
        setThumbnailViewpager(holder.thumbnailPager, holder.dotsIndicator, holder.dotsLayout, holder.thumbnailAdapter, itemContentList);

        /* 상품정보 */
        Glide.with(mContext).clear(holder.productImage); // 제품 이미지 썸네일 캐쉬 초기화
        // The product image has no placeholder, so while it loads the view stays blank after the
        // clear above.
        Glide.with(mContext)
                .load(productImageUrl)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.productImage);// 제품 이미지 썸네일
        holder.brandName.setText(productBrandName);// 제품 브랜드명
        holder.productName.setText(productName);// 제품명
        holder.productColor.setText(productTypeColor);// Product Type 및 제품 Color

        /* 별점 - 별점이 없고 최초 구매 등록이 아닐 경우 숨김 */
        if ((TextUtils.isEmpty(productRatingNumber) && MediaTypes.NO.equals(firstRatingYn))) {
            // The whole rating block is hidden only in one combination: the rating is empty and
            // the first-purchase flag equals MediaTypes.NO. An empty rating with any other flag
            // value still shows the block, just without stars.
            holder.ratingLayout.setVisibility(View.GONE);
        } else {
            holder.ratingLayout.setVisibility(View.VISIBLE);
        }

        // The inner stars-and-number group depends on the rating string alone, independent of the
        // outer layout decision above.
        if (TextUtils.isEmpty(productRatingNumber)) {
            holder.ratingGroup.setVisibility(View.GONE);// 별점 및 평가가 없을 경우
        } else {
            // The fallback to "0" never applies here because this branch already excludes empty
            // strings; a value that is not numeric text would throw NumberFormatException.
            float ratingNumber = Float.parseFloat(TextUtils.isEmpty(productRatingNumber) ? "0" : productRatingNumber);
            holder.ratingGroup.setVisibility(View.VISIBLE);// 별점 및 평가
            holder.ratingBar.setRating(ratingNumber);// 별점
            // Example: "4.6" fills the bar to 4.6 and shows "5"; "3.4" shows "3".
            holder.ratingText.setText(String.valueOf(Math.round(ratingNumber))); // 평가(반올림)
        }

        /* 총평 */
        setUserDescription(textGoodComment, holder.goodDesc, holder.goodGroup);// Good 텍스트 설명
        // Good, bad and tip each hide their own group independently, so any mix of the three can
        // appear.
        setUserDescription(textBadComment, holder.badDesc, holder.badGroup);// Bad 텍스트 설명
        setUserDescription(textTipComment, holder.tipDesc, holder.tipGroup);// Tip 텍스트 설명
        // Chips are rebuilt only when the tag list has entries; otherwise the layout is hidden,
        // and its old chips stay inside it until the next non-empty bind removes them.
        if (tagList != null && tagList.size() > 0) {// 해시태그가 있을 경우에만 보여줌.
            holder.hashTagLayout.setVisibility(View.VISIBLE);
            setHashTag(holder.hashTagLayout, tagList);// 해시태그
        } else {
            holder.hashTagLayout.setVisibility(View.GONE);
        }

        /* 참여정보 */
        setjoinCount(strLikeCount, holder.tvLikeCount);// 좋아요 개수
        // Comment and view counts use the same capping rule as likes, so any value of 1000 or more
        // shows as "999+".
        setjoinCount(strCommentCount, holder.commentCount);// 댓글 개수
        setjoinCount(strViewCount, holder.viewCount);// 조회수
        // Icon selected states mirror the YES/NO flags; any value other than MediaTypes.YES,
        // including null, shows the unselected state.
        holder.scrapIcon.setSelected(MediaTypes.YES.equals(scrapYn));// 스크랩 유무
        holder.likeIcon.setSelected(MediaTypes.YES.equals(likeYn));// 좋아요 유무
    }

    /**
     * Maps a season key, compared case-insensitively, to an icon and a text color, and shows the
     * display name in that color.
     */
    private void setPersonalColor(ImageView icon, TextView text, String txt, String subTxt) {
        int iconResId, textColorId;
        switch (txt.toUpperCase()) {
            // The default label falls through into SPRING, so any unrecognized key is drawn with
            // the spring icon and color.
            default:
            case "SPRING": {
                iconResId = R.drawable.ic_spring;
                textColorId = R.color.color_ffbaba;
            }
            break;
            case "SUMMER": {
                iconResId = R.drawable.ic_summer;
                textColorId = R.color.color_73e9e4;
            }
            break;
            case "AUTUMN": {
                iconResId = R.drawable.ic_fall;
                textColorId = R.color.color_ff8a75;
            }
            break;
            case "WINTER": {
                iconResId = R.drawable.ic_winter;
                textColorId = R.color.color_9293ff;
            }
            break;
        }
        // Both resource ids are always assigned by the switch, because every path ends in one of
        // the four cases.
        icon.setImageResource(iconResId);
        text.setText(subTxt);
        text.setTextColor(ResourcesCompat.getColor(mContext.getResources(), textColorId, null));
    }

    /* 해시태그 목록 설정 */
    private void setHashTag(FlexboxLayout viewGroup, List<String> list) {
        // Removing old chips is required because a recycled holder's FlexboxLayout still contains
        // the previous row's tags.
        viewGroup.removeAllViews();
        // Iterates over a copy of the list, so the model's own list is only read, never changed,
        // here.
        ArrayList<String> listTags = new ArrayList<>(list);
        for (int i = 0; i < listTags.size(); i++) {
            String tag = listTags.get(i);
            // Empty or null entries create no chip; for example, tags ["a", "", "b"] produce two
            // chips.
            if (!TextUtils.isEmpty(tag)) {
                View view = setTagItem(tag);
                viewGroup.addView(view);
            }
        }
    }

    /**
     * Builds one clickable hashtag chip. The adapter and the raw tag are passed to the click
     * listener so it can tell which tag was pressed.
     */
    private View setTagItem(String tag) {
        TextView tagview = new TextView(mContext);
        tagview.setGravity(Gravity.CENTER);
        // The visible text gets a leading "#", while setTag below stores the tag without it; for
        // example, "lip" displays as "#lip" and is tagged "lip".
        tagview.setText("#".concat(tag));
        tagview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // The font is created from the asset file for each chip, so binding many tags reads the
        // asset again each time.
        tagview.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "NotoSans-DemiLight.otf"), 0);
        tagview.setBackgroundResource(R.drawable.talk_list_hashtag_bg);
        tagview.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.color_333333, null));
        tagview.setTag(tag);
        // Padding is start 16, top 6, end 16, bottom 7 in dp, converted to pixels; the relative
        // variant mirrors start and end in right-to-left layouts.
        ViewCompat.setPaddingRelative(tagview, ConvertUtils.DpToPixel(mContext, 16), ConvertUtils.DpToPixel(mContext, 6), ConvertUtils.DpToPixel(mContext, 16), ConvertUtils.DpToPixel(mContext, 7));
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams((ViewGroup.LayoutParams.WRAP_CONTENT), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are 4 dp on each side and 8 dp on top, with no bottom margin, which spaces chips
        // horizontally and separates wrapped rows.
        layoutParams.setMargins(ConvertUtils.DpToPixel(mContext, 4), ConvertUtils.DpToPixel(mContext, 8), ConvertUtils.DpToPixel(mContext, 4), 0);
        tagview.setLayoutParams(layoutParams);
        // The listener is created per chip with the adapter and this tag value.
        tagview.setOnClickListener(new TalkHashTagClickListener(TalkOtherEvaluationListAdapter.this, tag));
        return tagview;
    }

    /* Thumbnail ViewPager 설정 */
    private void setThumbnailViewpager(ViewPager2 viewpager, IndicatorView indicatorView, ConstraintLayout indicatorLayout, TalkListThumbnailAdapter thumb, ArrayList<Media> itemContentList) {
        // Chooses visibility from the media count: none hides the pager, the indicator area and
        // the dots; exactly one shows the pager and keeps the dots INVISIBLE so the area keeps its
        // height; two or more show the dots.
        if (itemContentList != null && itemContentList.size() > 0) {
            viewpager.setVisibility(View.VISIBLE);
            indicatorLayout.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps a single-item row the same height as multi-item
            // rows.
            if (itemContentList.size() > 1) indicatorView.setVisibility(View.VISIBLE);
            else indicatorView.setVisibility(View.INVISIBLE);
        } else {
            viewpager.setVisibility(View.GONE);
            indicatorLayout.setVisibility(View.GONE);
            indicatorView.setVisibility(View.GONE);
        }

        // The thumbnail adapter receives the list even when it is null or empty, so a recycled
        // pager drops the previous row's media.
        thumb.setMediaData(itemContentList);

        // The indicator is restyled and re-attached to the pager on every bind; the slider is 4 dp
        // high, with inactive dots 4 dp wide and the active one 14 dp wide, separated by 4 dp
        // gaps.
        indicatorView.setIndicatorStyle(4) //indicator 모양
                .setSliderGap(ConvertUtils.DpToPixel(mContext, 4)) //간격
                .setSlideMode(4) //이동 모양
                .setSliderHeight(ConvertUtils.DpToPixel(mContext, 4)) // 높이
                .setSliderColor(Color.parseColor("#cccccc"), Color.parseColor("#333333")) //비활성, 활성 색상
                .setSliderWidth(ConvertUtils.DpToPixel(mContext, 4), ConvertUtils.DpToPixel(mContext, 14)) //비활성, 활성 폭
                .setupWithViewPager(viewpager);
    }

    /* 총평 텍스트 */
    private void setUserDescription(String text, TextView desc, Group group) {
        // Hiding the ConstraintLayout Group hides both the label and the text together; the text
        // is left unchanged when hidden because it is not visible.
        if (TextUtils.isEmpty(text)) {
            group.setVisibility(View.GONE);
        } else {
            group.setVisibility(View.VISIBLE);
            desc.setText(text);
        }
    }

    /* 참여정보 표시(단위) */
    private void setjoinCount(String count, TextView textview) {
        // Empty or null counts show "0". A non-empty value must be a decimal integer string:
        // "1500" becomes "999+", while "999" is shown as is.
        String newCount = "0";
        if (!TextUtils.isEmpty(count)) {
            newCount = count;
            // A value beyond int range would make parseInt throw instead of reaching the cap.
            if (Integer.parseInt(newCount) >= 1000) newCount = "999+";
        }
        textview.setText(newCount);
    }

    /**
     * Replaces the rows and redraws the whole list.
     */
    public void setOtherEvaluationList(List<TalkV4> list) {
        // When a different list is passed, its contents are copied into the list the adapter
        // already holds, so the adapter keeps the first list object it was given and later calls
        // clear and refill that same object.
        if (mTalkOtherEvaluationList != null && mTalkOtherEvaluationList != list) {
            mTalkOtherEvaluationList.clear();
            mTalkOtherEvaluationList.addAll(list);
        } else {
            // Taken on the first call, or when the same object is passed again; the reference is
            // adopted without copying.
            mTalkOtherEvaluationList = list;
        }
        // A full refresh is used because the old and new contents can differ at any position.
        notifyDataSetChanged();
    }

    public List<TalkV4> getOtherEvaluationList() {
        return mTalkOtherEvaluationList;
    }

    /* 상품평 다른평 평가 목록 추가 */
    public void addOtherEvaluationList(List<TalkV4> list) {
        // Requires a list from an earlier setOtherEvaluationList call. Example: with 10 rows,
        // appending 5 inserts positions 10 to 14, and only those rows are bound.
        int positionStart = mTalkOtherEvaluationList.size();
        mTalkOtherEvaluationList.addAll(list);
        // The range notification lets existing rows keep their state and animate instead of
        // triggering a full rebind.
        notifyItemRangeInserted(positionStart, list.size());
    }

    /* 좋아요 및 버튼 상태 변경 */
    public void updateInteractionState(EvaluationViewHolder holder, int position, String changeYn, String tag, String likeCnt) {
        // Applies a toggle result to both the model item and the visible holder without a rebind.
        // A tag of "LIKE" updates like state and count; any other tag is treated as a scrap
        // change. The position must be inside the list.
        if (mTalkOtherEvaluationList != null && holder != null) {
            TalkV4 update = mTalkOtherEvaluationList.get(position);
            if ("LIKE".equals(tag)) {
                update.setLikeYn(changeYn);
                update.setLikeCount(likeCnt);
                holder.likeIcon.setSelected(MediaTypes.YES.equals(changeYn));
                setjoinCount(likeCnt, holder.tvLikeCount);// 좋아요 개수
            } else {
                // Scrap changes carry no count, so only the flag and the icon change.
                update.setFavYn(changeYn);
                holder.scrapIcon.setSelected(MediaTypes.YES.equals(changeYn));
            }
            // Writes back the same object that was just changed, so the list already held the new
            // values before this call.
            mTalkOtherEvaluationList.set(position, update);
        }
    }

    /**
     * ViewHolder
     */
    public class EvaluationViewHolder extends RecyclerView.ViewHolder {

        /**
         * Created once per holder in setupThumbnails and reused across binds; each bind only swaps
         * its media through setMediaData.
         */
        public TalkListThumbnailAdapter thumbnailAdapter; // Thumbnail Adapter
        /* ViewPager2 ThumbnailView 콜백 */
        public final ThumbnailSelectListener thumbnailListener = new TalkOtherThumbnailListener(this);
        /* item click 콜백(전체) */
        public final View.OnClickListener clickListener = new ViewHolderClickListener(this); // item 콜백

        /* 회원정보 */
        public ImageView profileImage;
        public TextView nickname;
        public ImageView personalColorIcon;
        public TextView personalColorText;
        public Group personalColorGroup;
        public TextView postingTime;
        /* select 이미지(view pager) */
        public ViewPager2 thumbnailPager;
        public IndicatorView dotsIndicator;
        public ConstraintLayout dotsLayout;
        /* 상품정보 */
        public ConstraintLayout productLayout;
        public ImageView productImage;
        public TextView brandName;
        public TextView productName;
        public TextView productColor;
        /* 별점 */
        public ConstraintLayout ratingLayout;
        public BaseRatingBar ratingBar;
        public TextView ratingText;
        public Group ratingGroup;
        /* 총평 */
        public ConstraintLayout evaluationLayout;
        public TextView goodDesc;
        public Group goodGroup;
        public TextView badDesc;
        public Group badGroup;
        public TextView tipDesc;
        public Group tipGroup;
        public FlexboxLayout hashTagLayout; // 해시태그 영역
        /* 참여정보 */
        public TextView tvLikeCount;// 좋아요 개수
        public TextView commentCount;// 댓글 개수
        public TextView viewCount;// 조회수
        public ImageView scrapIcon;// 스크랩 유무
        public ImageView likeIcon;// 좋아요 유무
        /**
         * Looked up in the constructor but not touched during binding here.
         */
        public View itemEndView, listEndView;
        /* 선택한 글 번호 */
        public String articleNo;

        /**
         * The listener fields above are initialized right after the super call and before this
         * body runs, so thumbnailListener already exists when setupThumbnails uses it. The holder
         * is an inner class because the listeners and the thumbnail adapter need the adapter's
         * Context.
         */
        public EvaluationViewHolder(@NonNull View itemView) {
            super(itemView);

            /* 회원정보 */
            ConstraintLayout profileLayout = itemView.findViewById(R.id.clProfile);
            profileImage = itemView.findViewById(R.id.ivUserProfile);
            nickname = itemView.findViewById(R.id.tvUserNickname);
            personalColorIcon = itemView.findViewById(R.id.ivPersonalColor);
            personalColorText = itemView.findViewById(R.id.tvPersonalColor);
            personalColorGroup = itemView.findViewById(R.id.groupPersonalColor);
            postingTime = itemView.findViewById(R.id.tvPostingTime);

            /* Media */
            thumbnailPager = itemView.findViewById(R.id.vpBeautyTalkThumbnail);
            dotsIndicator = itemView.findViewById(R.id.icvDots);
            dotsLayout = itemView.findViewById(R.id.clDotsIndicator);

            /* 상품 정보 */
            productLayout = itemView.findViewById(R.id.clEvaluationProduct);
            productImage = itemView.findViewById(R.id.ivProduct);
            brandName = itemView.findViewById(R.id.tvBrand);
            productName = itemView.findViewById(R.id.tvProduct);
            productColor = itemView.findViewById(R.id.tvProductColor);

            /* 별점 */
            ratingLayout = itemView.findViewById(R.id.clRating);
            ratingBar = itemView.findViewById(R.id.srbRating);
            ratingText = itemView.findViewById(R.id.tvRating);
            ratingGroup = itemView.findViewById(R.id.groupRating);

            /* 총평 */
            evaluationLayout = itemView.findViewById(R.id.clEvaluation);
            goodDesc = itemView.findViewById(R.id.tvGoodDesc);
            goodGroup = itemView.findViewById(R.id.groupGood);
            badDesc = itemView.findViewById(R.id.tvBadDesc);
            badGroup = itemView.findViewById(R.id.groupBad);
            tipDesc = itemView.findViewById(R.id.tvTipDesc);
            tipGroup = itemView.findViewById(R.id.groupTip);
            hashTagLayout = itemView.findViewById(R.id.fbHashTag);

            /* 참여정보 */
            tvLikeCount = itemView.findViewById(R.id.tvLikeCount);
            commentCount = itemView.findViewById(R.id.tvCommentCount);
            viewCount = itemView.findViewById(R.id.tvViewCount);
            scrapIcon = itemView.findViewById(R.id.ivScrap);
            likeIcon = itemView.findViewById(R.id.ivLike);

            itemEndView = itemView.findViewById(R.id.vItemEnd);
            listEndView = itemView.findViewById(R.id.vListEnd);

            /* Thumbnail ViewPager 설정 */
            setupThumbnails();

            /* Set Click Listener */
            profileLayout.setOnClickListener(clickListener); // 회원 정보
            // All five targets share one listener, which receives this holder and so can read
            // articleNo and the adapter position when a click arrives.
            productLayout.setOnClickListener(clickListener); // 상품 평가
            evaluationLayout.setOnClickListener(clickListener); // 총평
            scrapIcon.setOnClickListener(clickListener); // 스크랩 유무
            likeIcon.setOnClickListener(clickListener); // 좋아요 유무
        }

        /* View pager thumbnails 설정 */
        public final void setupThumbnails() {
            // ViewPager2 keeps its pages in an internal RecyclerView as its first child; turning
            // off overscroll there removes the edge glow when the user swipes past the first or
            // last thumbnail.
            View child = thumbnailPager.getChildAt(0);
            if (child instanceof RecyclerView) {
                RecyclerView recycler = (RecyclerView) child;
                recycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
            // The adapter must exist before binding, because setThumbnailViewpager calls
            // setMediaData on it without a null check.
            thumbnailAdapter = new TalkListThumbnailAdapter(mContext, thumbnailListener);
            thumbnailPager.setAdapter(thumbnailAdapter);
        }

        /**
         * Returns the article number written by the latest bind, which identifies the evaluation
         * this holder currently shows.
         */
        public final String getArticleNo() {
            return articleNo;
        }

        /**
         * Called on every bind, so the value always matches the row currently displayed rather
         * than one the holder showed earlier.
         */
        public final void setArticleNo(String articleNo) {
            this.articleNo = articleNo;
        }
    }
}
