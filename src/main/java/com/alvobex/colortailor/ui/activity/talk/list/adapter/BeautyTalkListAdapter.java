/*
 * Binds a mixed feed of talk posts into a RecyclerView and picks one of two row layouts from each
 * post's article sub-type. Posts of sub-type "R" become evaluation rows with product, rating and
 * good/bad/tip text, and posts of sub-type "T" become tip rows with a description and a
 * related-product count. The list is first supplied through setBeautyTalkList and then extended
 * through addBeautyTalkList. getItemViewType and onCreateViewHolder choose the holder class, and
 * onBindViewHolder passes the post to setEvaluationData or setTipData, which share helpers for the
 * profile image, personal color, thumbnail pager, hashtags and capped counters. Each holder builds
 * its own thumbnail adapter and click listeners once, and updateInteractionState changes a post's
 * like or scrap state in the model and in the visible holder.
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

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.ConvertUtils;
import unnamed.BeautyTalkListEvaluationItemClickListener;
import unnamed.BeautyTalkEvaluationThumbnailListener;
import unnamed.BeautyTalkListTipItemClickListener;
import unnamed.BeautyTalkThumbnailListener;
import unnamed.BeautyTipListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.BeautyTalkListHashTagClickListener;
import com.bumptech.glide.Glide;
import unnamed.ThumbnailSelectListener;

/**
 * Declared over the generic RecyclerView.ViewHolder so that one adapter can return either inner
 * holder class. The inner holders are non-static classes, which lets them reach mContext directly.
 */
public class BeautyTalkListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until setBeautyTalkList is first called. After that first call it is the very
     * list object the caller passed in, so the caller and the adapter share the same list.
     */
    public List<TalkV4> mBeautyTalkList;
    public final BeautyTipListener mBeautyTalkListListener;
    /**
     * Used for Glide requests, string and color resources, dp-to-pixel conversion and the hashtag
     * font asset. It is also passed to each thumbnail adapter that a holder creates.
     */
    public Context mContext;

    public BeautyTalkListAdapter(Context mContext, BeautyTipListener listener) {
        this.mContext = mContext;
        this.mBeautyTalkListListener = listener;
    }

    /**
     * Maps a position to a view type: 1 for sub-type "R", 2 for "T", and 0 for any other sub-type
     * or when the list is null or empty. Only types 1 and 2 have a layout, so an item of type 0
     * that reaches onCreateViewHolder ends in its IllegalStateException.
     */
    private int getBeautyTalkViewType(int position) {
        if (mBeautyTalkList == null || mBeautyTalkList.size() == 0) {
            return 0;
        }

        // getItemViewType and onBindViewHolder both call this method, so the type is read again
        // from the post's sub-type on each call rather than kept anywhere.
        TalkV4 beautyTalk = mBeautyTalkList.get(position);
        String talkArticleType = beautyTalk.getArticleSubType();
        int viewHolderType;
        switch(talkArticleType) {
            // evaluation article
            case "R":
                viewHolderType = 1;
                break;
            // tip article
            case "T":
                viewHolderType = 2;
                break;
            default:
                viewHolderType = 0;
                break;
        }

        return viewHolderType;
    }

    /**
     * Bind Evaluation article view data
     */
    private void setEvaluationData(EvaluationViewHolder holder, TalkV4 talkItem) {
        // The article number is stored on the holder at the start of every bind. Holders are
        // recycled for other posts, and this keeps articleNo() in step with the post currently
        // shown.
        String articleNo = talkItem.getArticleNo();
        holder.setArticleNo(articleNo);

        String articleType = talkItem.getArticleSubType();
        String userProfileImageUrl = talkItem.getUserProfileImageUrl();
        String userNickName = talkItem.getUserNickname();
        String personalColor = talkItem.getUserPersonalColor();
        String personalColorName = talkItem.getUserPersonalColorName();
        String postingTime = talkItem.getCreateTimeStr();

        // The cast requires getMedias to return an ArrayList or null. Any other List
        // implementation fails here with a ClassCastException.
        ArrayList<Media> thumbnailList = (ArrayList<Media>) talkItem.getMedias();

        // When the post has no product, the four product strings stay empty. The product texts are
        // then set to blank instead of keeping values from a post this recycled row showed before.
        Product product = talkItem.getProduct();
        String productBrand = "";
        String productLine = "";
        String productName = "";
        String productImageUrl = "";
        if (product != null) {
            productImageUrl = product.getProductImageUrl();
            productBrand = product.getBrandName();
            productLine = product.getLineName();
            productName = product.getProductName();
        }
        String productScore = talkItem.getUserRating();

        String isFirstEvaluation = talkItem.getFirstYn();

        String goodDesc = talkItem.getGood();
        String badDesc = talkItem.getBad();
        String tipDesc = talkItem.getHeader();

        List<String> tagList = talkItem.getTags();

        String likeCount = talkItem.getLikeCount();
        String commentCount = talkItem.getCommentCount();
        String viewCount = talkItem.getReadCount();

        String isScrapped = talkItem.getFavYn();
        String isLiked = talkItem.getLikeYn();

        // Clearing first cancels any request still pending for this recycled ImageView, so an
        // image requested for an earlier post cannot arrive after the new one. The same
        // placeholder is used while loading and on error, and the image is cropped to a circle.
        Glide.with(this.mContext).clear(holder.userProfileImage());
        Glide.with(this.mContext)
                .load(userProfileImageUrl)
                .placeholder(R.drawable.profile_img_holder_200)
                .error(R.drawable.profile_img_holder_200)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.userProfileImage());

        holder.userNickname().setText(userNickName);

        // The group is shown only when both the color code and its display name are non-empty. The
        // check also means setPersonalColor never receives an empty type.
        if (!TextUtils.isEmpty(personalColor) && !TextUtils.isEmpty(personalColorName)) {
            holder.personalColorGroup().setVisibility(View.VISIBLE);
            this.setPersonalColor(holder.personalColorImage(), holder.personalColorName(), personalColor, personalColorName);

        } else {
            holder.personalColorGroup().setVisibility(View.GONE);
        }

        holder.postingTime().setText(postingTime);
        // Hands the post's media to the holder's own pager adapter and sets the visibility of the
        // pager and its indicator from the media count.
        this.setThumbnailViewpager(holder.thumbnailPager(), holder.dotsIndicator(), holder.dotsIndicatorLayout(), holder.thumbnailAdapter(), thumbnailList);

        Glide.with(this.mContext).clear(holder.productImage());
        Glide.with(this.mContext)
                .load(productImageUrl)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.productImage());
        holder.brandName().setText(productBrand);
        holder.productName().setText(productLine);
        holder.lineName().setText(productName);

        // The rating arrives as text, and a missing or empty value counts as zero. Text that is
        // not a number makes Float.parseFloat throw NumberFormatException.
        float score = 0f;
        if (!TextUtils.isEmpty(productScore)) {
            score = Float.parseFloat(productScore);
        }

        // A zero or negative score hides the rating block. A positive score sets the bar to the
        // exact value and the label to the rounded whole number: "3.5" gives a bar at 3.5 and the
        // text "4", and "4.2" gives "4".
        if (score <= 0f) {
            holder.ratingLayout().setVisibility(View.GONE);

        } else {
            holder.ratingLayout().setVisibility(View.VISIBLE);
            holder.ratingBar().setRating(score);
            holder.ratingText().setText(String.valueOf(Math.round(score)));
        }

        // Each of the three text sections hides its own group when its text is empty, so an
        // evaluation may show any mix of good, bad and tip text.
        this.setUserDescription(goodDesc, holder.goodText(), holder.goodGroup());
        this.setUserDescription(badDesc, holder.badText(), holder.badGroup());
        this.setUserDescription(tipDesc, holder.tipText(), holder.tipGroup());

        // A null or empty tag list hides the whole hashtag area. Otherwise setHashTag rebuilds the
        // chips from scratch.
        if (tagList == null || tagList.size() <= 0) {
            holder.hashTagLayout().setVisibility(View.GONE);

        } else {
            holder.hashTagLayout().setVisibility(View.VISIBLE);
            this.setHashTag(holder.hashTagLayout(), tagList);
        }

        // All three counters go through the same 999+ cap, and a missing value is shown as 0.
        this.setjoinCount(likeCount, holder.likeCountText());
        this.setjoinCount(commentCount, holder.commentCountText());
        this.setjoinCount(viewCount, holder.viewCountText());

        // Each icon is selected only when its flag equals AppConstants.YES, and null or any other
        // value leaves it unselected. Setting both flags on every bind resets the state left over
        // from a recycled row.
        holder.scrapImage().setSelected(AppConstants.YES.equals(isScrapped));
        holder.likeImage().setSelected(AppConstants.YES.equals(isLiked));
    }

    /**
     * Bind Tip article view data
     */
    private void setTipData(TipViewHolder holder, TalkV4 talkItem) {
        // Tip rows share the profile, personal color, thumbnail, hashtag, counter and icon steps
        // with evaluation rows. In place of product, rating and good/bad text they show a single
        // description and a related-product count.
        String articleNo = talkItem.getArticleNo();
        holder.setArticleNo(articleNo);

        String articleType = talkItem.getArticleSubType();
        String userProfileImageUrl = talkItem.getUserProfileImageUrl();
        String userNickName = talkItem.getUserNickname();
        String personalColor = talkItem.getUserPersonalColor();
        String personalColorName = talkItem.getUserPersonalColorName();
        String postingTime = talkItem.getCreateTimeStr();
        ArrayList<Media> thumbnailList = (ArrayList<Media>) talkItem.getMedias();
        String tipDesc = talkItem.getHeader();
        List<String> tagList = talkItem.getTags();
        String productCount = talkItem.getRelationProductCount();
        String likeCount = talkItem.getLikeCount();
        String commentCount = talkItem.getCommentCount();
        String viewCount = talkItem.getReadCount();
        String isScrapped = talkItem.getFavYn();
        String isLiked = talkItem.getLikeYn();

        Glide.with(this.mContext).clear(holder.userProfileImage());
        Glide.with(this.mContext)
                .load(userProfileImageUrl)
                .placeholder(R.drawable.profile_img_holder_200)
                .error(R.drawable.profile_img_holder_200)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.userProfileImage());

        holder.userNickname().setText(userNickName);

        if (!TextUtils.isEmpty(personalColor) && !TextUtils.isEmpty(personalColorName)) {
            holder.personalColorGroup().setVisibility(View.VISIBLE);
            this.setPersonalColor(holder.personalColorImage(), holder.personalColorName(), personalColor, personalColorName);

        } else {
            holder.personalColorGroup().setVisibility(View.GONE);
        }

        holder.postingTime().setText(postingTime);
        this.setThumbnailViewpager(holder.thumbnailPager(), holder.dotsIndicator(), holder.dotsIndicatorLayout(), holder.thumbnailAdapter(), thumbnailList);

        // The description is set even when it is empty, and unlike the evaluation sections no
        // group is hidden for it.
        holder.userDescText().setText(tipDesc);

        if (tagList == null || tagList.size() <= 0) {
            holder.hashTagLayout().setVisibility(View.GONE);

        } else {
            holder.hashTagLayout().setVisibility(View.VISIBLE);
            this.setHashTag(holder.hashTagLayout(), tagList);
        }

        // The related-product block appears only for a count above zero: "3" shows it with the
        // formatted count string, while null, "" or "0" hide it. Because of short-circuiting,
        // parseInt runs only on non-empty text, and non-numeric text throws NumberFormatException.
        if (TextUtils.isEmpty(productCount) || Integer.parseInt(productCount) <= 0) {
            holder.relationProductLayout().setVisibility(View.GONE);

        } else {
            holder.relationProductLayout().setVisibility(View.VISIBLE);
            holder.productCountText().setText(this.mContext.getString(R.string.talk_relation_product_count, productCount));
        }

        this.setjoinCount(likeCount, holder.likeCountText());
        this.setjoinCount(commentCount, holder.commentCountText());
        this.setjoinCount(viewCount, holder.viewCountText());

        holder.scrapImage().setSelected(AppConstants.YES.equals(isScrapped));
        holder.likeImage().setSelected(AppConstants.YES.equals(isLiked));
    }

    /**
     * Show personal color information
     */
    private void setPersonalColor(ImageView imageView, TextView nameView, String personalColorType, String personalColorName) {
        // The spring icon and color are preset as defaults, so a type that matches none of the
        // four seasons still shows the spring icon and text color next to the given name.
        int iconDrawable = R.drawable.ic_spring;
        int colorId = R.color.color_ffbaba;

        // The type is upper-cased before matching, so the match ignores case: "autumn" and
        // "Autumn" both select ic_fall and its color.
        switch(personalColorType.toUpperCase()) {
            case "SPRING":
                iconDrawable = R.drawable.ic_spring;
                colorId = R.color.color_ffbaba;
                break;

            case "SUMMER":
                iconDrawable = R.drawable.ic_summer;
                colorId = R.color.color_73e9e4;
                break;

            case "AUTUMN":
                iconDrawable = R.drawable.ic_fall;
                colorId = R.color.color_ff8a75;
                break;

            case "WINTER":
                iconDrawable = R.drawable.ic_winter;
                colorId = R.color.color_9293ff;
                break;

            default:
                // None
        }

        imageView.setImageResource(iconDrawable);
        nameView.setText(personalColorName);
        nameView.setTextColor(ResourcesCompat.getColor(this.mContext.getResources(), colorId, null));
    }

    /**
     * With no media, the pager, the indicator and the indicator's container are all hidden. With
     * one item, the pager and container are shown but the indicator is INVISIBLE, so it keeps its
     * space without showing dots. With two or more items, the dots are shown.
     */
    private void setThumbnailViewpager(ViewPager2 viewPager,
                                       IndicatorView indicatorView,
                                       ConstraintLayout indicatorLayout,
                                       TalkListThumbnailAdapter thumbnailAdapter,
                                       ArrayList<Media> mediaList) {

        if (mediaList == null || mediaList.size() <= 0) {
            viewPager.setVisibility(View.GONE);
            indicatorLayout.setVisibility(View.GONE);
            indicatorView.setVisibility(View.GONE);

        } else {
            viewPager.setVisibility(View.VISIBLE);
            indicatorLayout.setVisibility(View.VISIBLE);

            if (mediaList.size() > 1) {
                indicatorView.setVisibility(View.VISIBLE);
            } else {
                indicatorView.setVisibility(View.INVISIBLE);
            }
        }

        // The list is passed even when it is null or empty, so a recycled pager stops holding the
        // previous post's media.
        thumbnailAdapter.setMediaData(mediaList);

        // The indicator is restyled and attached to the pager on every bind. Gap and height are
        // 4dp, the two slider widths are 4dp and 14dp, and the two colors are #cccccc and #333333,
        // each converted from dp to pixels for this context.
        indicatorView.setIndicatorStyle(4)
                .setSliderGap(ConvertUtils.DpToPixel(this.mContext, 4))
                .setSlideMode(4)
                .setSliderHeight(ConvertUtils.DpToPixel(this.mContext, 4))
                .setSliderColor(Color.parseColor("#cccccc"), Color.parseColor("#333333"))
                .setSliderWidth(ConvertUtils.DpToPixel(this.mContext, 4), ConvertUtils.DpToPixel(this.mContext, 14))
                .setupWithViewPager(viewPager);
    }

    /**
     * Show user review or tip description
     */
    private void setUserDescription(String userDesc, TextView descView, Group descGroup) {
        // A ConstraintLayout Group applies its visibility to all the views it references. Hiding
        // the group therefore hides the label together with the text.
        if (TextUtils.isEmpty(userDesc)) {
            descGroup.setVisibility(View.GONE);

        } else {
            descGroup.setVisibility(View.VISIBLE);
            descView.setText(userDesc);
        }
    }

    /**
     * Set hashtag list
     */
    private void setHashTag(FlexboxLayout flexboxLayout, List<String> tagList) {
        // The previous chips are removed first, so a recycled row does not add new tags on top of
        // the last post's tags.
        flexboxLayout.removeAllViews();
        // The loop runs over a copy, which is a snapshot of the post's tags taken at this point.
        List<String> tmpList = new ArrayList<String>(tagList);

        for (int i = 0; i < tmpList.size(); i++) {
            String hashTag = tmpList.get(i);

            // Null and empty tags are skipped, so ["a", "", "b"] yields two chips, "#a" and "#b".
            if (!TextUtils.isEmpty(hashTag)) {
                View copyView = this.setTagItem(hashTag);
                flexboxLayout.addView(copyView);
            }
        }
    }

    /**
     * Create hashtag item
     */
    private View setTagItem(String hashtagText) {
        // Builds one chip entirely in code: centered 14dp text with a "#" prefix, a font loaded
        // from the app assets through Typeface.createFromAsset on each call, and a drawable
        // background.
        TextView tagTextView = new TextView(mContext);

        tagTextView.setGravity(Gravity.CENTER);
        tagTextView.setText("#" + hashtagText);
        tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tagTextView.setTypeface(Typeface.createFromAsset(this.mContext.getAssets(), "NotoSans-DemiLight.otf"), Typeface.NORMAL);
        tagTextView.setBackgroundResource(R.drawable.talk_list_hashtag_bg);
        tagTextView.setTextColor(ResourcesCompat.getColor(this.mContext.getResources(), R.color.color_333333, null));
        // Both the view tag and the click listener receive the tag text without the "#" prefix.
        tagTextView.setTag(hashtagText);
        // Relative padding makes start and end follow the layout direction: 16dp on each side, 6dp
        // on top and 7dp at the bottom.
        ViewCompat.setPaddingRelative(
                tagTextView,
                ConvertUtils.DpToPixel(this.mContext, 16),
                ConvertUtils.DpToPixel(this.mContext, 6),
                ConvertUtils.DpToPixel(this.mContext, 16),
                ConvertUtils.DpToPixel(this.mContext, 7)
        );

        FlexboxLayout.LayoutParams tagParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each chip gets 4dp on both sides and 8dp on top, with no bottom margin, so the rows that
        // FlexboxLayout wraps are spaced by the top margin alone.
        tagParams.setMargins(ConvertUtils.DpToPixel(this.mContext, 4) , ConvertUtils.DpToPixel(this.mContext, 8), ConvertUtils.DpToPixel(this.mContext, 4), 0);
        tagTextView.setLayoutParams(tagParams);

        tagTextView.setOnClickListener(new BeautyTalkListHashTagClickListener(this, hashtagText));

        return tagTextView;
    }

    /**
     * Show talk join count(like, comment, view)
     * If count is over 999, show 999+
     */
    private void setjoinCount(String talkCount, TextView talkCountText) {
        // A missing or empty count is shown as "0". Values of 1000 or more become "999+", so
        // "1000" and "25000" both show "999+" while "999" stays "999". Text that is not a number,
        // or that is outside the int range, makes Integer.parseInt throw NumberFormatException.
        String showCount = !TextUtils.isEmpty(talkCount)? talkCount : "0";

        // 최대 999+로 카운트 표시
        if (Integer.parseInt(showCount) >= 1000) {
            showCount = "999+";
        }

        talkCountText.setText(showCount);
    }

    /**
     * Appends a page of posts and notifies only the new range: with 20 posts already stored and 10
     * added, positions 20 to 29 are reported as inserted. setBeautyTalkList must have run first,
     * because a null list makes the size call throw. The stored list may be the caller's own list,
     * so appending also changes it.
     */
    public void addBeautyTalkList(List<TalkV4> beautyTalkList) {
        int beforeTalkListSize = mBeautyTalkList.size();
        mBeautyTalkList.addAll(beautyTalkList);

        this.notifyItemRangeInserted(beforeTalkListSize, beautyTalkList.size());
    }

    /**
     * Returns the live list, not a copy. Changes made through it are not reported to the
     * RecyclerView unless the caller sends a notify call.
     */
    public List<TalkV4> getBeautyTalkList() {
        return mBeautyTalkList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView asks for no views before data
        // arrives.
        return mBeautyTalkList != null && mBeautyTalkList.size() > 0? mBeautyTalkList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return getBeautyTalkViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The type is worked out again from the post instead of read from the holder. The cast
        // below therefore requires that the post at this position has the same sub-type as when
        // the holder was created.
        int itemViewType = getBeautyTalkViewType(position);
        switch(itemViewType) {
            // evaluation article
            case 1:
                EvaluationViewHolder evaluationHolder = (EvaluationViewHolder) holder;
                this.setEvaluationData(evaluationHolder, mBeautyTalkList.get(position));
                break;

            // tip article
            case 2:
                TipViewHolder tipHolder = (TipViewHolder) holder;
                this.setTipData(tipHolder, mBeautyTalkList.get(position));
                break;

                // Posts of type 0 are not bound here, and onCreateViewHolder already throws for
                // that type.
                default: // 아무 처리 하지 않음
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemViewType) {
        // In each case that does not throw, both locals are assigned before they are used.
        RecyclerView.ViewHolder viewHolder = null;
        View listItem = null;

        switch(itemViewType) {
            // evaluation article
            case 1:
                // The view is inflated with attachToRoot set to false because the RecyclerView
                // adds it to the parent itself. The parent is still passed so that the layout
                // params are resolved.
                listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_beauty_talk_list_evaluation, parent, false);
                viewHolder = new EvaluationViewHolder(listItem);
                break;

            // tip article
            case 2:
                listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_beauty_talk_list_tip, parent, false);
                viewHolder = new TipViewHolder(listItem);
                break;

            default:
                throw new IllegalStateException("Wrong ViewType");
        }

        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * The first call adopts the passed list object. Later calls empty the stored list and copy the
     * new posts into it, so a reference returned by getBeautyTalkList stays valid. After a list is
     * stored, the argument must not be null, because addAll throws on null. Every call ends with a
     * full notifyDataSetChanged.
     */
    public void setBeautyTalkList(List<TalkV4> beautyTalkList) {
        if (mBeautyTalkList != null) {
            mBeautyTalkList.clear();
            mBeautyTalkList.addAll(beautyTalkList);

        } else {
            mBeautyTalkList = beautyTalkList;
        }

        notifyDataSetChanged();
    }

    /**
     * Records a like or scrap change for the post at position and patches the given holder in
     * place, without a notify call, so the row is not bound again. A type of "LIKE" updates the
     * like flag and like count, and any other type updates only the scrap flag. The position must
     * be a valid index into the list.
     */
    public void updateInteractionState(RecyclerView.ViewHolder viewHolder, int position, String isActive, String type, String cnt) {
        if (mBeautyTalkList != null && viewHolder != null) {
            TalkV4 beautyTalk = mBeautyTalkList.get(position);

            if ("LIKE".equals(type)) {
                beautyTalk.setLikeYn(isActive);
                beautyTalk.setLikeCount(cnt);

            } else {
                beautyTalk.setFavYn(isActive);
            }

            mBeautyTalkList.set(position, beautyTalk);

            // Only a value equal to AppConstants.YES selects an icon. The same rule is used when
            // rows are bound, so a later rebind shows the same state.
            boolean isSelected = AppConstants.YES.equals(isActive);

            // The two instanceof checks are independent. A holder of neither class leaves the
            // views untouched, and only the model is updated.
            if (viewHolder instanceof EvaluationViewHolder) {
                EvaluationViewHolder evaluationHolder = (EvaluationViewHolder) viewHolder;

                if ("LIKE".equals(type)) {
                    evaluationHolder.likeImage().setSelected(isSelected);
                    this.setjoinCount(cnt, evaluationHolder.likeCountText());

                } else {
                    evaluationHolder.scrapImage().setSelected(isSelected);
                }
            }

            if (viewHolder instanceof TipViewHolder) {
                TipViewHolder tipHolder = (TipViewHolder) viewHolder;

                if ("LIKE".equals(type)) {
                    tipHolder.likeImage().setSelected(isSelected);
                    this.setjoinCount(cnt, tipHolder.likeCountText());

                } else {
                    tipHolder.scrapImage().setSelected(isSelected);
                }
            }
        }
    }

    /**
     * Looks up every view of the evaluation layout once, when the holder is created. It builds the
     * holder's own thumbnail adapter and sends clicks on the profile, product, evaluation block,
     * scrap and like views to one listener.
     */
    public class EvaluationViewHolder extends RecyclerView.ViewHolder {
        protected ImageView userProfileImage;
        protected TextView userNickname;

        protected ImageView personalColorImage;
        protected TextView personalColorName;
        protected Group personalColorGroup;

        protected TextView postingTime;

        protected ViewPager2 thumbnailPager;
        protected IndicatorView dotsIndicator;
        protected ConstraintLayout dotsIndicatorLayout;
        protected TalkListThumbnailAdapter thumbnailAdapter;

        protected ImageView productImage;
        protected TextView brandName;
        protected TextView productName;
        protected TextView lineName;

        protected ConstraintLayout ratingLayout;
        protected BaseRatingBar ratingBar;
        protected TextView ratingText;
        protected Group ratingGroup;

        protected TextView goodText;
        protected Group goodGroup;
        protected TextView badText;
        protected Group badGroup;
        protected TextView tipText;
        protected Group tipGroup;

        protected FlexboxLayout hashTagLayout;

        protected TextView likeCountText;
        protected TextView viewCountText;
        protected TextView commentCountText;

        protected ImageView scrapImage;
        protected ImageView likeImage;

        protected View itemEndView;
        protected View listEndView;
        protected ConstraintLayout evaluationLayout;
        protected ConstraintLayout evaluationProductLayout;
        /**
         * Number of the post this holder currently shows. setArticleNo sets it at the start of
         * each bind.
         */
        protected String articleNo;

        public EvaluationViewHolder(@NonNull View itemView) {
            super(itemView);
            // The profile container is kept only as a local variable, because it is needed only to
            // attach the click listener.
            ConstraintLayout profileLayout = itemView.findViewById(R.id.clProfile);
            this.userProfileImage = itemView.findViewById(R.id.ivUserProfile);
            this.userNickname = itemView.findViewById(R.id.tvUserNickname);

            this.personalColorImage = itemView.findViewById(R.id.ivPersonalColor);
            this.personalColorName = itemView.findViewById(R.id.tvPersonalColor);
            this.personalColorGroup = itemView.findViewById(R.id.groupPersonalColor);
            this.postingTime = itemView.findViewById(R.id.tvPostingTime);

            this.thumbnailPager = itemView.findViewById(R.id.vpBeautyTalkThumbnail);
            this.dotsIndicator = itemView.findViewById(R.id.icvDots);
            this.dotsIndicatorLayout = itemView.findViewById(R.id.clDotsIndicator);

            this.evaluationProductLayout = itemView.findViewById(R.id.clEvaluationProduct);
            this.productImage = itemView.findViewById(R.id.ivProduct);
            this.brandName = itemView.findViewById(R.id.tvBrand);
            this.productName = itemView.findViewById(R.id.tvProduct);
            this.lineName = itemView.findViewById(R.id.tvProductColor);

            this.ratingLayout = itemView.findViewById(R.id.clRating);
            this.ratingBar = itemView.findViewById(R.id.srbRating);
            this.ratingText = itemView.findViewById(R.id.tvRating);
            this.ratingGroup = itemView.findViewById(R.id.groupRating);

            this.evaluationLayout = itemView.findViewById(R.id.clEvaluation);
            this.goodText = itemView.findViewById(R.id.tvGoodDesc);
            this.goodGroup = itemView.findViewById(R.id.groupGood);
            this.badText = itemView.findViewById(R.id.tvBadDesc);
            this.badGroup = itemView.findViewById(R.id.groupBad);
            this.tipText = itemView.findViewById(R.id.tvTipDesc);
            this.tipGroup = itemView.findViewById(R.id.groupTip);

            this.hashTagLayout = itemView.findViewById(R.id.fbHashTag);

            this.likeCountText = itemView.findViewById(R.id.tvLikeCount);
            this.commentCountText = itemView.findViewById(R.id.tvCommentCount);
            this.viewCountText = itemView.findViewById(R.id.tvViewCount);

            this.scrapImage = itemView.findViewById(R.id.ivScrap);
            this.likeImage = itemView.findViewById(R.id.ivLike);

            this.itemEndView = itemView.findViewById(R.id.vItemEnd);
            this.listEndView = itemView.findViewById(R.id.vListEnd);

            // This call must come after thumbnailPager is assigned, because initThumbnailAdapter
            // reads the pager's first child.
            this.initThumbnailAdapter();

            // The listener is already set here. Java runs field initializers, including
            // clickListener and thumbnailSelectListener, right after super(itemView) and before
            // the rest of this constructor body, even though they are declared later.
            profileLayout.setOnClickListener(this.clickListener);
            this.evaluationProductLayout.setOnClickListener(this.clickListener);
            this.evaluationLayout.setOnClickListener(this.clickListener);
            this.scrapImage.setOnClickListener(this.clickListener);
            this.likeImage.setOnClickListener(this.clickListener);
        }

        /**
         * Each holder gets its own listener built around this holder, so a thumbnail selection in
         * this pager refers to this holder.
         */
        private final ThumbnailSelectListener thumbnailSelectListener = new BeautyTalkEvaluationThumbnailListener(this);

        private final View.OnClickListener clickListener = new BeautyTalkListEvaluationItemClickListener(this);

        public ImageView userProfileImage() {
            return userProfileImage;
        }

        public TextView userNickname() {
            return userNickname;
        }

        public ImageView personalColorImage() {
            return personalColorImage;
        }

        public TextView personalColorName() {
            return personalColorName;
        }

        public Group personalColorGroup() {
            return personalColorGroup;
        }

        public TextView postingTime() {
            return postingTime;
        }

        public ViewPager2 thumbnailPager() {
            return thumbnailPager;
        }

        public IndicatorView dotsIndicator() {
            return dotsIndicator;
        }

        public ConstraintLayout dotsIndicatorLayout() {
            return dotsIndicatorLayout;
        }

        public TalkListThumbnailAdapter thumbnailAdapter() {
            return this.thumbnailAdapter;
        }

        public ImageView productImage() {
            return productImage;
        }

        public TextView brandName() {
            return brandName;
        }

        public TextView productName() {
            return productName;
        }

        public TextView lineName() {
            return lineName;
        }

        public ConstraintLayout ratingLayout() {
            return ratingLayout;
        }

        public BaseRatingBar ratingBar() {
            return ratingBar;
        }

        public TextView ratingText() {
            return ratingText;
        }

        public TextView goodText() {
            return goodText;
        }

        public Group goodGroup() {
            return goodGroup;
        }

        public TextView badText() {
            return badText;
        }

        public Group badGroup() {
            return badGroup;
        }

        public TextView tipText() {
            return tipText;
        }

        public Group tipGroup() {
            return tipGroup;
        }

        public FlexboxLayout hashTagLayout() {
            return hashTagLayout;
        }

        public TextView likeCountText() {
            return likeCountText;
        }

        public TextView commentCountText() {
            return commentCountText;
        }

        public TextView viewCountText() {
            return viewCountText;
        }

        public String articleNo() {
            return articleNo;
        }

        public ImageView scrapImage() {
            return scrapImage;
        }

        public ImageView likeImage() {
            return likeImage;
        }

        public void setArticleNo(String articleNo) {
            this.articleNo = articleNo;
        }

        /**
         * ViewPager2 keeps its pages in an internal RecyclerView as its first child, and turning
         * off that child's over-scroll removes the edge effect when swiping past the first or last
         * page. The instanceof check leaves any other first child untouched. The adapter is
         * created once per holder and reused across binds through setMediaData.
         */
        private void initThumbnailAdapter() {
            View childAt =  this.thumbnailPager.getChildAt(0);

            if (childAt instanceof RecyclerView) {
                childAt.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }

            this.thumbnailAdapter = new TalkListThumbnailAdapter(mContext, this.thumbnailSelectListener);
            this.thumbnailPager.setAdapter(this.thumbnailAdapter);
        }
    }

    /**
     * Mirrors EvaluationViewHolder for the tip layout. It looks up all views once, keeps one
     * thumbnail adapter per holder, and sends clicks on the profile, description, related-product
     * block, scrap and like views to one listener.
     */
    public class TipViewHolder extends RecyclerView.ViewHolder {
        protected ConstraintLayout profileLayout;
        protected ImageView userProfileImage;
        protected TextView userNickname;

        protected ImageView personalColorImage;
        protected TextView personalColorName;
        protected Group personalColorGroup;

        protected TextView postingTime;

        protected ViewPager2 thumbnailPager;
        protected IndicatorView dotsIndicator;
        protected ConstraintLayout dotsIndicatorLayout;
        protected TalkListThumbnailAdapter thumbnailAdapter;

        protected ConstraintLayout userDescLayout;
        protected TextView userDescText;
        protected FlexboxLayout hashTagLayout;

        protected ConstraintLayout relationProductLayout;
        protected TextView productCountText;

        protected TextView likeCountText;
        protected TextView commentCountText;
        protected TextView viewCountText;

        protected ImageView scrapImage;
        protected ImageView likeImage;

        protected View itemEndView;
        protected View listEndView;
        /**
         * Number of the post this holder currently shows. setTipData sets it at the start of each
         * bind.
         */
        protected String articleNo;

        public TipViewHolder(@NonNull View itemView) {
            super(itemView);
            profileLayout = itemView.findViewById(R.id.clProfile);
            userProfileImage = itemView.findViewById(R.id.ivUserProfile);
            userNickname = itemView.findViewById(R.id.tvUserNickname);

            personalColorImage = itemView.findViewById(R.id.ivPersonalColor);
            personalColorName = itemView.findViewById(R.id.tvPersonalColor);
            personalColorGroup = itemView.findViewById(R.id.groupPersonalColor);

            postingTime = itemView.findViewById(R.id.tvPostingTime);
            thumbnailPager = itemView.findViewById(R.id.vpBeautyTalkThumbnail);
            dotsIndicator = itemView.findViewById(R.id.icvDots);
            dotsIndicatorLayout = itemView.findViewById(R.id.clDotsIndicator);

            userDescLayout = itemView.findViewById(R.id.clUserDesc);
            userDescText = itemView.findViewById(R.id.tvUserDesc);
            hashTagLayout = itemView.findViewById(R.id.fbHashTag);

            relationProductLayout = itemView.findViewById(R.id.clRelationProduct);
            productCountText = itemView.findViewById(R.id.tvProductCount);

            likeCountText = itemView.findViewById(R.id.tvLikeCount);
            commentCountText = itemView.findViewById(R.id.tvCommentCount);
            viewCountText = itemView.findViewById(R.id.tvViewCount);

            this.scrapImage = itemView.findViewById(R.id.ivScrap);
            this.likeImage = itemView.findViewById(R.id.ivLike);

            itemEndView = itemView.findViewById(R.id.vItemEnd);
            listEndView = itemView.findViewById(R.id.vListEnd);

            // Must run after thumbnailPager is assigned, as in the evaluation holder.
            this.initThumbnailAdapter();

            // The field initializers below have already run at this point, so clickListener is not
            // null when it is attached to these five views.
            profileLayout.setOnClickListener(this.clickListener);
            this.userDescLayout.setOnClickListener(this.clickListener);
            this.relationProductLayout.setOnClickListener(this.clickListener);
            this.scrapImage.setOnClickListener(this.clickListener);
            this.likeImage.setOnClickListener(this.clickListener);
        }

        /**
         * Built with this holder, so thumbnail selections in this tip row are reported against
         * this holder.
         */
        private final ThumbnailSelectListener thumbnailSelectListener = new BeautyTalkThumbnailListener(this);

        private final View.OnClickListener clickListener = new BeautyTalkListTipItemClickListener(this);

        public ImageView userProfileImage() {
            return userProfileImage;
        }

        public TextView userNickname() {
            return userNickname;
        }

        public ImageView personalColorImage() {
            return personalColorImage;
        }

        public TextView personalColorName() {
            return personalColorName;
        }

        public Group personalColorGroup() {
            return personalColorGroup;
        }

        public TextView postingTime() {
            return postingTime;
        }

        public ViewPager2 thumbnailPager() {
            return thumbnailPager;
        }

        public IndicatorView dotsIndicator() {
            return dotsIndicator;
        }

        public ConstraintLayout dotsIndicatorLayout() {
            return dotsIndicatorLayout;
        }

        public TalkListThumbnailAdapter thumbnailAdapter() {
            return this.thumbnailAdapter;
        }

        public TextView userDescText() {
            return userDescText;
        }

        public FlexboxLayout hashTagLayout() {
            return hashTagLayout;
        }

        public ConstraintLayout relationProductLayout() {
            return relationProductLayout;
        }

        public TextView productCountText() {
            return productCountText;
        }

        public TextView likeCountText() {
            return likeCountText;
        }

        public TextView commentCountText() {
            return commentCountText;
        }

        public TextView viewCountText() {
            return viewCountText;
        }

        public String articleNo() {
            return articleNo;
        }

        public ImageView scrapImage() {
            return scrapImage;
        }

        public ImageView likeImage() {
            return likeImage;
        }

        public void setArticleNo(String articleNo) {
            this.articleNo = articleNo;
        }

        /**
         * Creates a separate thumbnail adapter for each tip holder. Rows therefore never share
         * pager state, and setTipData only swaps the media list.
         */
        private void initThumbnailAdapter() {
            View childAt =  this.thumbnailPager.getChildAt(0);

            if (childAt instanceof RecyclerView) {
                childAt.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }

            this.thumbnailAdapter = new TalkListThumbnailAdapter(mContext, this.thumbnailSelectListener);
            this.thumbnailPager.setAdapter(this.thumbnailAdapter);
        }
    }
}
