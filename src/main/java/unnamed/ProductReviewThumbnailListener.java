/*
 * Handles a thumbnail tap in the product review area by opening the talk media detail screen at
 * the tapped position.
 */
package unnamed;

import android.content.Intent;

import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.media.TalkMediaDetailActivity;

/**
 * 리뷰 미디어 썸네일 선택 -> 미디어 상세 (리뷰 글 번호, 종류 "review", 하위 유형 "R")
 */
public class ProductReviewThumbnailListener implements ThumbnailSelectListener {
    public final ProductDetailActivity activity;

    public ProductReviewThumbnailListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void selectTalkThumbnail(int position) {
        Intent intent = new Intent(BaseCompatActivity.mContext, TalkMediaDetailActivity.class);
        intent.putExtra("intent_talk_media_request_kind", "review");
        intent.putExtra("intent_talk_media_request_no", ProductDetailActivity.getReviewArticleNo(activity));
        intent.putExtra("intent_talk_media_sub_type", "R");
        intent.putExtra("intent_talk_media_enter_detail", false);
        // The tapped index is sent unchanged, so tapping the third thumbnail sends position 2; the
        // enter-detail flag is always false from this screen.
        intent.putExtra("intent_talk_media_position", position);
        activity.startActivity(intent);
    }
}
