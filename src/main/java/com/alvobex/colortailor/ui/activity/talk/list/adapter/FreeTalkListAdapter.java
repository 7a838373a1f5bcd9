/*
 * Binds a list of talk posts to RecyclerView rows. onBindViewHolder takes the post at a position,
 * and setFreeTalkData fills each view of a FreeTalkViewHolder, handing off to helpers for the
 * personal-colour badge, the type label, the thumbnail, the hashtag chips and the capped counters.
 * The posts live in mFreeTalkList: setFreeTalkList replaces them, addFreeTalkList extends them,
 * and updateInteractionState patches them in place after a like or scrap changes. Each holder
 * keeps the article number of the row it shows, so its shared click listener can tell which post
 * was tapped, while each tag chip gets its own listener carrying the tag text.
 */
package com.alvobex.colortailor.ui.activity.talk.list.adapter;

import android.content.Context;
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

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.TalkV4;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConstants;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.AppUtils;
import unnamed.ConvertUtils;
import unnamed.TalkItemActionListener;
import com.bumptech.glide.Glide;
import unnamed.FreeTalkHashTagClickListener;
import unnamed.FreeTalkItemClickListener;

public class FreeTalkListAdapter extends RecyclerView.Adapter<FreeTalkListAdapter.FreeTalkViewHolder> {

    public Context mContext;
    /**
     * Null until the first setFreeTalkList; after that the same list object is reused, so
     * addFreeTalkList and updateInteractionState must not run before it.
     */
    public List<TalkV4> mFreeTalkList;
    public final TalkItemActionListener mFreeTalkListListener;

    public FreeTalkListAdapter(Context context, TalkItemActionListener freeTalkListListener){
        this.mContext = context;
        this.mFreeTalkListListener = freeTalkListListener;
    }

    public List<TalkV4> getFreeTalkList() {
        return mFreeTalkList;
    }

    /**
     * On the first call the caller's list itself becomes the backing list; on later calls its
     * items are copied into that existing list, so a caller still holding the first list sees the
     * new contents.
     */
    public void setFreeTalkList(List<TalkV4> freeTalkList) {
        if(mFreeTalkList != null) {
            mFreeTalkList.clear();
            mFreeTalkList.addAll(freeTalkList);
        } else {
            mFreeTalkList = freeTalkList;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the current items and reports only the new range; for example 20 shown items
     * plus 10 new ones notify positions 20 to 29. Requires setFreeTalkList to have run first.
     */
    public void addFreeTalkList(List<TalkV4> freeTalkList){
        int start = mFreeTalkList.size();
        mFreeTalkList.addAll(freeTalkList);
        notifyItemRangeInserted(start, freeTalkList.size());
    }
    
    /**
     * Called after a like or scrap toggles: type "LIKE" stores the new flag and count and redraws
     * the like icon and counter, while any other type is treated as a scrap and stores only the
     * flag. The views are changed directly without a notify call, so the row is not rebound; the
     * model is updated too, so a later rebind shows the same state. Nothing happens if the list or
     * the holder is null.
     */
    public void updateInteractionState(FreeTalkViewHolder holder, int position, String isChanged, String type, String likeCount) {
        if(mFreeTalkList != null && holder != null) {
            TalkV4 item = mFreeTalkList.get(position);
            if("LIKE".equals(type)) {
                item.setLikeYn(isChanged);
                item.setLikeCount(likeCount);
                holder.getLikeIcon(holder).setSelected(AppConstants.YES.equals(isChanged));
                setjoinCount(likeCount, holder.tvLikeCount);
            } else {
                item.setFavYn(isChanged);
                holder.getScrapIcon(holder).setSelected(AppConstants.YES.equals(isChanged));
            }
            mFreeTalkList.set(position, item);
        }
    }

    @NonNull
    @Override
    public FreeTalkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_free_talk_list, parent, false);
        return new FreeTalkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FreeTalkViewHolder holder, int position) {
        // getItemCount returns 0 while the list is null, so binding only happens once a list is
        // set.
        TalkV4 freeTalkData = mFreeTalkList.get(position);
        setFreeTalkData(holder, freeTalkData);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if(mFreeTalkList != null && mFreeTalkList.size() > 0 ){
            return mFreeTalkList.size();
        }
        return 0;
    }

    /**
     * Reads every field of the post first, then writes each view in turn; every view is set or
     * hidden on each bind, so a recycled holder does not keep values from the post it showed
     * before.
     */
    private void setFreeTalkData(FreeTalkViewHolder holder, TalkV4 freeTalk){
        String articleNo = freeTalk.getArticleNo();
        String profileImgUrl = freeTalk.getUserProfileImageUrl();
        String nickName = freeTalk.getUserNickname();
        // Holds the value from getUserPersonalColor, which setPersonalColor matches against season
        // names; the display name comes from the next getter.
        String uuid = freeTalk.getUserPersonalColor();
        String personalColor = freeTalk.getUserPersonalColorName();
        String postingTime = freeTalk.getCreateTimeStr();
        String talkType = freeTalk.getArticleSubType();
        String title = freeTalk.getTitle();
        String mainText = freeTalk.getHeader();
        String thumbnail = freeTalk.getArticleThumbnailImageUrl();
        List<String> hashTag = freeTalk.getTags();
        String likeCnt = freeTalk.getLikeCount();
        String commentCnt = freeTalk.getCommentCount();
        String viewCnt = freeTalk.getReadCount();
        String isScrap = freeTalk.getFavYn();
        String isLike = freeTalk.getLikeYn();

        // Stored on the holder so its click listener can read which article the row shows.
        holder.setArticleNo(articleNo);

        // Cancels any load still pending from the holder's previous row, so an old profile picture
        // cannot land in this row after recycling.
        Glide.with(mContext).clear(holder.getProfileImage(holder));
        Glide.with(mContext)
                .load(profileImgUrl)
                .placeholder(R.drawable.profile_img_holder_200)
                .error(R.drawable.profile_img_holder_200)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.getProfileImage(holder));

        holder.getNickname(holder).setText(nickName);

        // The badge shows only when both the colour key and its name are non-empty; otherwise the
        // whole group is hidden.
        if (!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(personalColor)) {
            // 퍼스널컬러 있음
            // 퍼스널컬러 정보 Visible 처리
            holder.getPersonalColorGroup(holder).setVisibility(ConstraintLayout.VISIBLE);

            setPersonalColor(holder.getPersonalColorIcon(holder), holder.getPersonalColorName(holder), uuid, personalColor);
        } else {
            // 퍼스널 컬러 없음
            // 퍼스널컬러 정보 Gone 처리
            holder.getPersonalColorGroup(holder).setVisibility(ConstraintLayout.GONE);
        }

        holder.getPostingTimeView(holder).setText(postingTime);

        setFreeTalkType(holder.getTalkTypeView(holder), talkType);

        holder.getTitleView(holder).setText(title);

        holder.getMainTextView(holder).setText(mainText);

        setThumbnailImage(holder.getThumbnailView(holder), thumbnail);

        // A null or empty tag list hides the layout instead of leaving the chips of a recycled row
        // visible.
        if(hashTag != null && hashTag.size() > 0){
            holder.getHashTagLayout(holder).setVisibility(FlexboxLayout.VISIBLE);
            setHashTag(holder.getHashTagLayout(holder), hashTag);
        } else {
            holder.getHashTagLayout(holder).setVisibility(FlexboxLayout.GONE);
        }

        // The like counter is reached through the tvLikeCount field directly but follows the same
        // capping rule as the other two counts.
        setjoinCount(likeCnt, holder.tvLikeCount);

        setjoinCount(commentCnt, holder.getCommentCountView(holder));

        setjoinCount(viewCnt, holder.getViewCountView(holder));

        holder.getScrapIcon(holder).setSelected(AppConstants.YES.equals(isScrap));

        holder.getLikeIcon(holder).setSelected(AppConstants.YES.equals(isLike));
    }

    /**
     * Matches the key case-insensitively by upper-casing it, so "summer" becomes "SUMMER" and
     * picks the summer icon and colour. Any key outside the four seasons keeps the spring icon and
     * colour set before the switch. The name text is shown as given.
     */
    private void setPersonalColor(ImageView personalColorIcon, TextView personalColorName, String uuid, String strPersonalColor){
        String uuid_lowerCase = uuid.toUpperCase() ;
        int iconId = R.drawable.ic_spring;
        int textColorId = R.color.color_ffbaba;

        switch (uuid_lowerCase) {
            case "SPRING":
                iconId = R.drawable.ic_spring;
                textColorId = R.color.color_ffbaba;
                break;
            case "SUMMER":
                iconId = R.drawable.ic_summer;
                textColorId = R.color.color_73e9e4;
                break;
            case "AUTUMN":
                iconId = R.drawable.ic_fall;
                textColorId = R.color.color_ff8a75;
                break;
            case "WINTER":
                iconId = R.drawable.ic_winter;
                textColorId = R.color.color_9293ff;
                break;
        }

        personalColorIcon.setImageResource(iconId);
        personalColorName.setText(strPersonalColor);
        personalColorName.setTextColor(ResourcesCompat.getColor(mContext.getResources(), textColorId, null));
    }

    /**
     * Maps the one-letter type to its label: "D" gives daily, "Q" gives question and "I" gives
     * info, and any other letter falls back to the daily label.
     */
    private void setFreeTalkType(TextView talkTypeView, String type){
        String typeName = mContext.getString(R.string.talk_type_daily);
        switch (type){
            case "D":
                typeName = mContext.getString(R.string.talk_type_daily);
                break;
            case "Q":
                typeName = mContext.getString(R.string.talk_type_question);
                break;
            case "I":
                typeName = mContext.getString(R.string.talk_type_info);
                break;
        }
        talkTypeView.setText(typeName);
    }

    private void setHashTag(FlexboxLayout hashTagLayout, List<String> hashTag){
        // The layout is reused between rows, so chips from the previous post are removed before
        // new ones are added.
        hashTagLayout.removeAllViews();

        ArrayList<String> hashTagList = new ArrayList<>(hashTag);
        for(int idx = 0 ; idx < hashTagList.size() ; idx++){
            String item = hashTagList.get(idx);
            // Null or empty tags are skipped, so a list like ["a", "", "b"] yields two chips.
            if (!TextUtils.isEmpty(item)) {
                View hashtag = setTagItem(item);
                hashTagLayout.addView(hashtag);
            }
        }
    }

    /**
     * A null or empty URL hides the image after clearing any pending load. Otherwise the image is
     * shown centre-cropped, with a fallback drawable if loading fails.
     */
    private void setThumbnailImage(ImageView thumbnailView, String thumbnail) {
        Glide.with(mContext).clear(thumbnailView);
        if(TextUtils.isEmpty(thumbnail)) {
            thumbnailView.setVisibility(View.GONE);
        } else {
            thumbnailView.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(thumbnail)
                    .error(R.drawable.l_00032)
                    .dontAnimate()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(thumbnailView);
        }
    }

    /**
     * Builds one chip: the text gets a leading '#', while the view tag and the click listener keep
     * the bare value, so "spring" shows "#spring" but carries "spring". Padding is 16, 6, 16 and 7
     * dp (start, top, end, bottom), and margins are 4 dp left and right and 8 dp on top. The font
     * is loaded from the asset file on every call.
     */
    private View setTagItem(String value){
        TextView tv = new TextView(mContext);
        tv.setGravity(Gravity.CENTER);
        tv.setText("#"+value);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tv.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "NotoSans-DemiLight.otf"), Typeface.NORMAL);
        tv.setBackgroundResource(R.drawable.talk_list_hashtag_bg);
        tv.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.color_333333, null));
        tv.setTag(value);
        ViewCompat.setPaddingRelative(tv, ConvertUtils.DpToPixel(mContext, 16), ConvertUtils.DpToPixel(mContext, 6), ConvertUtils.DpToPixel(mContext, 16), ConvertUtils.DpToPixel(mContext, 7));

        ViewGroup.MarginLayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(ConvertUtils.DpToPixel(mContext, 4), ConvertUtils.DpToPixel(mContext, 8), ConvertUtils.DpToPixel(mContext, 4), 0);
        tv.setLayoutParams(params);

        tv.setOnClickListener(new FreeTalkHashTagClickListener(this, value));
        return tv;
    }

    /**
     * Shows "0" for a null or empty value, "999+" for 1000 or more, and otherwise the text
     * unchanged, so "1000" gives "999+" and "42" gives "42". A value that is not an integer makes
     * Integer.parseInt throw NumberFormatException.
     */
    private void setjoinCount(String value, TextView viewCount) {
        String count = "0";
        if (!TextUtils.isEmpty(value)) {
            int tempCount = Integer.parseInt(value);
            if (tempCount >= 1000) {
                count = "999+";
            } else {
                count = value;
            }
        }
        viewCount.setText(count);
    }

    /**
     * Looks up the row's views once and attaches one shared listener to the profile area, main
     * area, thumbnail, scrap icon and like icon. All five clicks therefore reach the same
     * FreeTalkItemClickListener, which is built with this holder.
     */
    public class FreeTalkViewHolder extends RecyclerView.ViewHolder {
        public ImageView profileImage, thumbnail, scrapIcon, likeIcon;
        public TextView nickname, postingTime, talkType, title, mainText, tvLikeCount, commentCount, viewCount, personalColorName;
        public ImageView personalColorIcon;
        public Group personalColorGroup;
        public FlexboxLayout hashTagLayout;
        public String articleNo;

        public View listEndView, itemEndView;

        public final void setArticleNo(String articleNo) {
            this.articleNo = articleNo;
        }

        public final String getArticleNo() {
            return articleNo;
        }

        /**
         * Field initialisers run before the rest of the constructor body, so this listener already
         * exists when the constructor attaches it.
         */
        public final View.OnClickListener clickListener = new FreeTalkItemClickListener(this);

        public FreeTalkViewHolder(@NonNull View itemView){
            super(itemView);
            ConstraintLayout clProfile = itemView.findViewById(R.id.clProfile);
            clProfile.setOnClickListener(clickListener);
            profileImage = itemView.findViewById(R.id.ivUserProfile);
            nickname = itemView.findViewById(R.id.tvUserNickname);
            personalColorIcon = itemView.findViewById(R.id.ivPersonalColor);
            personalColorName = itemView.findViewById(R.id.tvPersonalColor);
            personalColorGroup = itemView.findViewById(R.id.groupPersonalColor);
            postingTime = itemView.findViewById(R.id.tvPostingTime);
            ConstraintLayout clMain = itemView.findViewById(R.id.clMain);
            clMain.setOnClickListener(clickListener);
            talkType = itemView.findViewById(R.id.tvTalkType);
            title = itemView.findViewById(R.id.tvFreeTalkTitle);
            mainText = itemView.findViewById(R.id.tvMainText);
            thumbnail = itemView.findViewById(R.id.ivFreeTalkThumbnail);
            thumbnail.setOnClickListener(clickListener);
            hashTagLayout = itemView.findViewById(R.id.fbHashTag);
            tvLikeCount = itemView.findViewById(R.id.tvLikeCount);
            commentCount = itemView.findViewById(R.id.tvCommentCount);
            viewCount = itemView.findViewById(R.id.tvViewCount);
            scrapIcon = itemView.findViewById(R.id.ivScrap);
            scrapIcon.setOnClickListener(clickListener);
            likeIcon = itemView.findViewById(R.id.ivLike);
            likeIcon.setOnClickListener(clickListener);
            itemEndView = itemView.findViewById(R.id.vItemEnd);
            listEndView = itemView.findViewById(R.id.vListEnd);
        }

        /**
         * These static accessors take the holder explicitly; the adapter calls them through an
         * instance, as in holder.getNickname(holder), which resolves to the same static method.
         */
        public static ImageView getProfileImage(FreeTalkViewHolder holder){
            return holder.profileImage;
        }

        public static TextView getNickname(FreeTalkViewHolder holder){
            return holder.nickname;
        }

        public static Group getPersonalColorGroup(FreeTalkViewHolder holder){
            return holder.personalColorGroup;
        }

        public static ImageView getPersonalColorIcon(FreeTalkViewHolder holder){
            return holder.personalColorIcon;
        }

        public static TextView getPersonalColorName(FreeTalkViewHolder holder){
            return holder.personalColorName;
        }

        public static TextView getPostingTimeView(FreeTalkViewHolder holder){
            return holder.postingTime;
        }

        public static TextView getTalkTypeView(FreeTalkViewHolder holder){
            return holder.talkType;
        }

        public static TextView getTitleView(FreeTalkViewHolder holder){
            return holder.title;
        }

        public static TextView getMainTextView(FreeTalkViewHolder holder){
            return holder.mainText;
        }

        public static ImageView getThumbnailView(FreeTalkViewHolder holder){
            return holder.thumbnail;
        }

        public static FlexboxLayout getHashTagLayout(FreeTalkViewHolder holder){
            return holder.hashTagLayout;
        }

        public static TextView getCommentCountView(FreeTalkViewHolder holder){
            return holder.commentCount;
        }

        public static TextView getViewCountView(FreeTalkViewHolder holder){
            return holder.viewCount;
        }

        public static ImageView getScrapIcon(FreeTalkViewHolder holder){
            return holder.scrapIcon;
        }

        public static ImageView getLikeIcon(FreeTalkViewHolder holder) {
            return holder.likeIcon;
        }

        /**
         * Static counterparts of the instance articleNo accessors; they simply delegate to them.
         */
        public static String getArticleNo(FreeTalkViewHolder holder) {
            return holder.getArticleNo();
        }

        public static void setArticleNo(FreeTalkViewHolder holder, String articleNo) {
            holder.setArticleNo(articleNo);
        }
    }
}
