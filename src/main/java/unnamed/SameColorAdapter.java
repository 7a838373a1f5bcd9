/*
 * List adapter for products of the same line. getView reuses or inflates a row, fills in brand,
 * line, product name and price, loads the image with Glide, and marks as selected the row whose
 * product code equals productCode. The static helper sets a ListView's height to the sum of its
 * row heights plus dividers.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.module.network.gson.ItemV4_Product;

import java.util.ArrayList;
import java.util.List;

/**
 * 같은 라인 제품 목록. 지금 보고 있는 제품(productCode) 행은 선택 상태로 표시
 */
public class SameColorAdapter extends BaseAdapter {
    public Context context;
    public List<ItemV4_Product> items;
    public String productCode;

    public SameColorAdapter(Context context, List<ItemV4_Product> items, String productCode) {
        this.context = context;
        this.items = items;
        this.productCode = productCode;
    }

    /**
     * 목록을 주어진 제품들로 바꿈. 주어진 목록이 이 어댑터의 목록 자신일 수 있어 복사본으로 교체
     */
    public void addAll(List<ItemV4_Product> list) {
        items = new ArrayList<>(list);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the view shows nothing instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Rows are recycled: a passed-in view is reused, and only a null one causes inflation.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_product_detail_similar, parent, false);
        }
        ItemV4_Product item = items.get(position);
        ImageView imageView = view.findViewById(R.id.lip_colorImage);
        ((TextView) view.findViewById(R.id.brand_logo_text)).setText(item.getBrandName());
        ((TextView) view.findViewById(R.id.product_text)).setText(item.getLineName());
        ((TextView) view.findViewById(R.id.product_text2)).setText(item.getProductName());
        ((TextView) view.findViewById(R.id.product_price)).setText(item.getPrice());
        // The item's image path is appended to NetworkConst.IMAGE_HOST to form the URL that Glide
        // loads into the row.
        com.bumptech.glide.Glide.with(context).load(NetworkConst.IMAGE_HOST + item.getProductImageUrl()).into(imageView);
        // Selection is set on every bind, true or false, because a recycled row may still carry
        // the state of the row it showed before. A null product code is never selected.
        view.setSelected(item.getProductCode() != null && item.getProductCode().equals(productCode));
        return view;
    }

    /**
     * ScrollView 안의 ListView 가 모든 행을 보이도록 행 높이의 합으로 높이를 맞춤
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        // Without an adapter, the height is left unchanged.
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        // UNSPECIFIED lets each row report its full natural height; the width value travels in the
        // spec but is not enforced.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // Each row is a fresh view from getView, measured on its own without being attached.
            item.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows. For example, three rows of 100 px with 2 px dividers
        // give 300 + 2 × 2 = 304. With no rows, Math.max keeps the divider part at 0.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
