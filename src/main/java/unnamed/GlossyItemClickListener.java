/*
 * Handles clicks in the glossy-finish weekly hot-lip list in two roles, chosen by which
 * constructor built the instance. Each constructor sets only its own field, so the other stays
 * null. A holder-built instance answers a row tap: it looks up the row's product and passes the
 * position and product to the adapter's clickListener. A fragment-built instance implements that
 * listener's callback: it records an analytics event and opens the product detail screen for the
 * product code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.ItemV4_Product;
import com.alvobex.colortailor.ui.activity.list.adapter.WeeklyHotLipGlossyAdapter;
import com.alvobex.colortailor.ui.activity.list.fragment.WeeklyHotLipGlossyFragment;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 광택별 위클리 핫립: 행 클릭(holder) 을 어댑터 리스너로 넘기고, 제품 클릭(fragment) 은 제품상세로 이동
 */
public class GlossyItemClickListener implements View.OnClickListener, WeeklyHotLipGlossyAdapter.GlossyProductClickListener {
    public WeeklyHotLipGlossyAdapter.GlossyViewHolder holder;
    public WeeklyHotLipGlossyFragment fragment;

    public GlossyItemClickListener(WeeklyHotLipGlossyAdapter.GlossyViewHolder holder) {
        this.holder = holder;
    }

    public GlossyItemClickListener(WeeklyHotLipGlossyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The monitoring start here pairs with the end call after the lookup, so the whole lookup
        // and callback fall inside one measured event.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/list/adapter/WeeklyHotLipGlossyAdapter$GlossyViewHolder$1", "onClick");
        WeeklyHotLipGlossyAdapter adapter = (WeeklyHotLipGlossyAdapter) holder.getBindingAdapter();
        if (adapter != null && adapter.clickListener != null) {
            // The position is read only after the adapter and listener are known to exist.
            // NO_POSITION means the holder is not bound to an item right now, for example during a
            // layout change, so the click is dropped.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                ItemV4_Product item = ((WeeklyHotLipGlossyAdapter) holder.getBindingAdapter()).mDataset.get(position);
                adapter.clickListener.onProductItemClick(position, item);
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/list/adapter/WeeklyHotLipGlossyAdapter$GlossyViewHolder$1", "onClick");
    }

    @Override
    public void onProductItemClick(int position, ItemV4_Product product) {
        // The label is brand name and product code joined by "+", for example brand "B" with code
        // "77" gives "B+77".
        GlobalApplication.getmGaUtils().sendEventName(
                fragment.getString(R.string.category_home_15),
                product.getBrandName() + "+" + product.getProductCode(),
                fragment.getString(R.string.home_hotlip_shape));

        // The intent uses the fragment's host context, but it is started through the fragment
        // itself.
        Intent intent = new Intent(fragment.getHostContext(), ProductDetailActivity.class);
        intent.putExtra("productCode", product.getProductCode());
        fragment.startActivity(intent);
    }
}
