/*
 * Opens the full-screen media viewer when a review thumbnail is tapped on the product detail
 * screen. It first logs an analytics event labelled with brand and product code. It then passes
 * the media list and the tapped position as Intent extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.Media;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.home.BrandMediaDetailActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.ui.activity.product.adapter.RatingReviewAdapter;

import java.util.ArrayList;
import java.util.List;

public class RatingReviewMediaClickListener implements RatingReviewAdapter.OnItemClickListener {

    public final ProductDetailActivity activity;

    public RatingReviewMediaClickListener(ProductDetailActivity productDetailActivity) {
        activity = productDetailActivity;
    }


    @Override
    public void onItemClick(int position, List<Media> items, View thumbnail) {
        // The label joins brand name and product code with "+", e.g. "BrandA+1234".
        GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_product_detail_6),
                ProductDetailActivity.getProductDetail(activity).getBrandName() + "+" +
                ProductDetailActivity.getProductCode(activity));

        Intent intent = new Intent(BaseCompatActivity.mContext, BrandMediaDetailActivity.class);
        // The raw cast requires the adapter to supply an ArrayList; any other List type throws
        // ClassCastException.
        intent.putExtra("intent_product_detail_media_list", (ArrayList) items);
        // The index within items that the viewer starts on.
        intent.putExtra("intent_talk_media_position", position);
        activity.startActivity(intent);
    }
}
