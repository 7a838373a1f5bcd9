/*
 * Binds weekly review items into reusable item views. getView reuses the holder stored in a view's
 * tag or inflates a new item, then bindReview fills it from the review. Profile, review and
 * product images load through Picasso. Taps route to an OnReviewActionListener through four click
 * listeners built fresh on each bind. The listener is reached from outside through the static
 * getListener accessor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.MainDataV4_WeeklyReview;
import com.squareup.picasso.Picasso;
import com.willy.ratingbar.BaseRatingBar;

import java.util.List;

/**
 * Weekly Review 상품 아이템 전용 adapter
 */
public class WeeklyReviewAdapter extends BaseViewAdapter {
    /**
     * Used for the inflater, string lookups and every Picasso request.
     */
    public final Context context;
    public final LayoutInflater inflater;
    public OnReviewActionListener listener;
    /**
     * Stays null until the first non-empty setDataList call; getCount treats null as zero items.
     */
    public List<MainDataV4_WeeklyReview> reviews;

    public WeeklyReviewAdapter(Context context, OnReviewActionListener listener) {
        this.context = context;
        this.listener = listener;

        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Static accessor returning the listener held at the moment of the call.
     */
    public static OnReviewActionListener getListener(WeeklyReviewAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero, so getView is not asked for items before data arrives.
        return reviews == null ? 0 : reviews.size();
    }

    @Override
    public float getPageWidth(int position) {
        // Delegates unchanged to the base class page width.
        return super.getPageWidth(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        View view;
        ReviewViewHolder holder;

        // A recycled view carries the holder set at inflation below, so the child lookups run only
        // once per view.
        if (convertView != null) {
            holder = (ReviewViewHolder) convertView.getTag();
            view = convertView;

        } else {
            // Inflated with attachToRoot false because the container attaches the returned view
            // itself.
            view = inflater.inflate(R.layout.item_weekly_review_list, container, false);
            holder = new ReviewViewHolder(view);
            view.setTag(holder);
        }

        // The position must be below getCount, so reviews is non-null here.
        MainDataV4_WeeklyReview review = reviews.get(position);

        bindReview(holder, position, review);

        return view;
    }

    public void setDataList(List<MainDataV4_WeeklyReview> reviews) {
        // A null or empty list is ignored and the previous items stay shown, so this method cannot
        // clear the adapter.
        if (reviews == null || reviews.size() == 0) return;

        this.reviews = reviews;
        notifyDataSetChanged();
    }

    public final void bindReview(ReviewViewHolder holder, int position, MainDataV4_WeeklyReview review) {
        holder.nickname.setText(review.getUserNickname());

        Picasso.with(context)
                .load(review.getUserProfileImageUrl())
                .placeholder(R.drawable.profile_img_holder_200)
                .into(holder.profileImage);

        // An oval background combined with clipToOutline clips the profile picture to a circle.
        holder.profileImage.setBackground(new ShapeDrawable(new OvalShape()));
        holder.profileImage.setClipToOutline(true);

        // Both views are hidden first so a recycled view does not keep the previous item's color.
        // A null or empty value then leaves them hidden.
        holder.profileColor.setVisibility(View.GONE);
        holder.personalColorImage.setVisibility(View.GONE);
        if (review.getUserPersonalColor() != null) {
            applyPersonalColor(review.getUserPersonalColor(), holder.profileColor, holder.personalColorImage);
        }

        // Only media type "S" shows the play icon; null or any other value hides it, which resets
        // recycled views.
        if (review.getArticleMediaType() != null) {
            if (review.getArticleMediaType().equals("S")) {
                holder.playIcon.setVisibility(View.VISIBLE);
            } else {
                holder.playIcon.setVisibility(View.GONE);
            }
        } else {
            holder.playIcon.setVisibility(View.GONE);
        }

        Picasso.with(context).load(review.getArticleThumbnailImageUrl()).into(holder.reviewImage);

        // getProduct must be non-null, since all four product fields read from it without a check.
        Picasso.with(context).load(review.getProduct().getProductImageUrl()).into(holder.productImage);
        holder.brandName.setText(review.getProduct().getBrandName());
        holder.productName.setText(review.getProduct().getProductName());
        holder.colorName.setText(review.getProduct().getLineName());

        // The rating string must be non-null; the bar gets the parsed float while the text below
        // shows only the whole part.
        holder.ratingBar.setRating(AppUtils.parseFloat(review.getUserRating()));
        // The split is on a literal dot. For example, "4.5" gives ["4","5"] and shows "4", while
        // "4" gives ["4"] and shows "4".
        String[] paresString = review.getUserRating().split("[.]");
        holder.ratingText.setText(paresString[0]);

        holder.commentText.setText(review.getGood());

        // New listeners capture the current position and review on every bind, so a recycled view
        // never reports a stale item.
        holder.commentText.setOnClickListener(new ReviewCommentClickListener(this, position, review));

        holder.reviewImage.setOnClickListener(new ReviewImageClickListener(this, position, review));

        holder.productLayout.setOnClickListener(new ReviewProductClickListener(this, position, review));

        holder.profileLayout.setOnClickListener(new ReviewProfileClickListener(this, position, review));
    }

    /**
     * Matches the four season names after trimming, ignoring case; empty input leaves both views
     * untouched, and any other value hides them.
     */
    public final void applyPersonalColor(String personalColor, TextView textView, ImageView colorChip) {
        if (TextUtils.isEmpty(personalColor)) return;
        // Trimming and upper-casing make " summer " match "SUMMER".
        switch (personalColor.trim().toUpperCase()) {
            case "SPRING":
                textView.setVisibility(View.VISIBLE);
                colorChip.setVisibility(View.VISIBLE);
                textView.setText(context.getString(R.string.desc_profile_personal_color_spring));
                textView.setTextColor(Color.parseColor("#ffbaba"));
                // The text color and drawable are set together per season, so the label and chip
                // always describe the same season.
                colorChip.setImageResource(R.drawable.ic_spring);
                break;
            case "SUMMER":
                textView.setVisibility(View.VISIBLE);
                colorChip.setVisibility(View.VISIBLE);
                textView.setText(context.getString(R.string.desc_profile_personal_color_summer));
                textView.setTextColor(Color.parseColor("#73e9e4"));
                colorChip.setImageResource(R.drawable.ic_summer);
                break;
            case "AUTUMN":
                textView.setVisibility(View.VISIBLE);
                colorChip.setVisibility(View.VISIBLE);
                textView.setText(context.getString(R.string.desc_profile_personal_color_autumn));
                textView.setTextColor(Color.parseColor("#ff8a75"));
                colorChip.setImageResource(R.drawable.ic_fall);
                break;
            case "WINTER":
                textView.setVisibility(View.VISIBLE);
                colorChip.setVisibility(View.VISIBLE);
                textView.setText(context.getString(R.string.desc_profile_personal_color_winter));
                textView.setTextColor(Color.parseColor("#9293ff"));
                colorChip.setImageResource(R.drawable.ic_winter);
                break;
            default:
                textView.setVisibility(View.GONE);
                colorChip.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 주요 view를 ViewHolder에서 유지
     */
    static class ReviewViewHolder {
        public TextView nickname;
        public ImageView profileImage;
        public TextView profileColor;
        public ImageView personalColorImage;

        public ImageView playIcon;

        public ImageView reviewImage;

        public BaseRatingBar ratingBar;
        public TextView ratingText;
        public TextView commentText;

        public ImageView productImage;
        public TextView brandName;
        public TextView productName;
        public TextView colorName;
        public View productLayout;

        public View profileLayout;

        /**
         * Each id is looked up once per inflated item; an id missing from item_weekly_review_list
         * leaves that field null.
         */
        public ReviewViewHolder(View view) {
            nickname = (TextView) view.findViewById(R.id.tvNickName);
            profileImage = (ImageView) view.findViewById(R.id.ivProfileImage);
            personalColorImage = (ImageView) view.findViewById(R.id.ivProfilePersonlImage);
            profileColor = (TextView) view.findViewById(R.id.tvProfileColor);
            reviewImage = (ImageView) view.findViewById(R.id.iv_weekly_review_main);
            playIcon = (ImageView) view.findViewById(R.id.iv_weekly_review_main_play);
            ratingBar = (BaseRatingBar) view.findViewById(R.id.vRatingBar);
            ratingText = (TextView) view.findViewById(R.id.tvRatingBar);
            commentText = (TextView) view.findViewById(R.id.tv_weekly_review_comment);
            productImage = (ImageView) view.findViewById(R.id.ivProductImage);
            brandName = (TextView) view.findViewById(R.id.tvBrandName);
            productName = (TextView) view.findViewById(R.id.tvProductName);
            colorName = (TextView) view.findViewById(R.id.tvColorName);
            profileLayout = view.findViewById(R.id.layoutProfile);
            productLayout = view.findViewById(R.id.lyProduct);
        }
    }

    /**
     * Callbacks for taps on a review item; each receives the item position, its review and the
     * tapped view.
     */
    public interface OnReviewActionListener {
        void onProductItemClick(int position, MainDataV4_WeeklyReview review, View view);

        void onProductShowMedia(int position, MainDataV4_WeeklyReview review, View view);

        void onProductEvaluation(int position, MainDataV4_WeeklyReview review, View view);

        void onProfileItemClick(int position, MainDataV4_WeeklyReview review, View view);

        void onProfile(int position, MainDataV4_WeeklyReview review, View view);
    }

}
