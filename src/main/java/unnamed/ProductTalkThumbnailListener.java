/*
 * Opens the media detail viewer when a talk thumbnail on the product detail screen is chosen,
 * after first logging an analytics event. The viewer is asked for kind "review" and sub type "T"
 * for the beauty tip article number. It starts at the tapped thumbnail's position.
 */
package unnamed;

import android.content.Intent;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.media.TalkMediaDetailActivity;

public class ProductTalkThumbnailListener implements ThumbnailSelectListener {

    public final ProductDetailActivity activity;

    public ProductTalkThumbnailListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void selectTalkThumbnail(int position) {
        GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_product_detail_6),
                activity.getString(R.string.action_product_detail_5), ProductDetailActivity.getBeautyTipArticleNo(activity));

        // The context comes from the static BaseCompatActivity.mContext, while startActivity is
        // called on this activity.
        Intent intent = new Intent(BaseCompatActivity.mContext,  TalkMediaDetailActivity.class);
        intent.putExtra("intent_talk_media_request_kind", "review");
        // This is the same article number used in the analytics event, fetched again through the
        // static getter.
        intent.putExtra("intent_talk_media_request_no",  ProductDetailActivity.getBeautyTipArticleNo(activity));
        intent.putExtra("intent_talk_media_sub_type", "T");
        intent.putExtra("intent_talk_media_enter_detail", false);
        // Passing the tapped position lets the viewer open on the selected thumbnail rather than
        // the first one.
        intent.putExtra("intent_talk_media_position", position);
        activity.startActivity(intent);
    }
}
