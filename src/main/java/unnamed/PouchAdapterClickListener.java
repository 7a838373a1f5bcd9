/*
 * Routes click events from a pouch search list to a pouch fragment. Item clicks open product
 * detail. Pouch clicks flip the product's my-pouch flag and ask the fragment to add or delete it.
 * Filter clicks reset paging and request a new search with the chosen sort key. Each product
 * lookup walks up from the clicked view to its RecyclerView to find the adapter that holds the
 * data.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.module.network.gson.PouchProduct;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.ui.activity.web.SearchPouchActivity;
import com.alvobex.colortailor.ui.activity.web.adapter.SearchPouchAdapter;

/**
 * 파우치 목록 클릭: 제품 상세, 파우치 담기/빼기, 정렬
 */
public class PouchAdapterClickListener implements SearchPouchAdapter.SearchPouchClickListener {
    public final BasePouchFragment fragment;

    public PouchAdapterClickListener(BasePouchFragment fragment) {
        this.fragment = fragment;
    }

    /** 클릭된 뷰가 속한 목록의 제품 (헤더가 있는 목록은 한 칸 밀린다) */
    public final PouchProduct getProduct(int position, View v) {
        ViewParent parent = v.getParent();
        while (parent != null && !(parent instanceof RecyclerView)) {
            parent = parent.getParent();
        }
        SearchPouchAdapter adapter = (SearchPouchAdapter) ((RecyclerView) parent).getAdapter();
        // Any view type other than DEFAULT_TYPE shifts items by one row, so position 3 maps to
        // item index 2.
        int index = adapter.mViewType != SearchPouchActivity.ViewType.DEFAULT_TYPE ? position - 1 : position;
        return adapter.getItem().get(index);
    }

    @Override
    public void onItemClick(int position, View v) {
        Intent intent = new Intent(fragment.getActivity(), ProductDetailActivity.class);
        intent.putExtra("productCode", getProduct(position, v).getProductCode());
        // Request code 10000 identifies this launch when the detail screen's result comes back to
        // the activity.
        fragment.getActivity().startActivityForResult(intent, 10000);
    }

    @Override
    public void onPouchClick(int position, View v) {
        PouchProduct product = getProduct(position, v);
        // The flag is changed before the fragment call, so addProduct and deleteProduct receive
        // the product already in its new state.
        if ("Y".equals(product.getMyPouchYn())) {
            product.setMyPouchYn("N");
            fragment.deleteProduct(position, product, v);
        } else {
            product.setMyPouchYn("Y");
            fragment.addProduct(position, product, v);
        }
    }

    @Override
    public void onSearchFilterClick(int position, String type, View v) {
        fragment.sortKey = type;
        // Paging restarts at page 1 because a new sort order makes previously loaded pages out of
        // date.
        fragment.pageNo = 1;
        if (fragment.filterListener != null) {
            fragment.filterListener.searchProduct(type);
        }
    }
}
