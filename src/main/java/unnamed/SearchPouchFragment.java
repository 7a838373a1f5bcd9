/*
 * Shows pouch product search results in a vertical RecyclerView backed by the inherited products
 * list. A result list given to newInstance travels through the fragment arguments and is unpacked
 * into products in onCreate. It becomes visible when onViewCreated builds the adapter and picks
 * the empty-state views. After that, setSearchData replaces the list, loadMore appends through the
 * adapter, and updatePouchYn edits one product's flag in place.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.PouchProduct;
import com.alvobex.colortailor.ui.activity.web.SearchPouchActivity;
import com.alvobex.colortailor.ui.activity.web.adapter.SearchPouchAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchPouchFragment extends BasePouchFragment {

    /**
     * These are callbacks the hosting context must provide, and onCreateView rejects any host that
     * does not implement them.
     */
    public interface  SearchPouchListener {
        void searchDefaultLoadMore(int nextPage);
        void searchDefaultProduct();
    }

    /**
     * Read from the totalCount argument in onCreate; it stays 0 for a fragment built without
     * arguments.
     */
    public int mTotalCount = 0;

    public Context mContext;
    public SearchPouchAdapter adapter;

    public TextView emptyTextView;
    public ImageView emptyImageView;

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    public static SearchPouchFragment newInstance() {
        return new SearchPouchFragment();
    }

    public SearchPouchAdapter getAdapter() {
        return adapter;
    }

    public static SearchPouchFragment newInstance(List<PouchProduct> items, int totalCount) {
        SearchPouchFragment fragment = new SearchPouchFragment();
        // With a null list no arguments are set, so onCreate adds nothing to products.
        if (items != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("totalCount", totalCount);
            bundle.putParcelableArray("resultLips", items.toArray(new PouchProduct[items.size()]));
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Before onViewCreated the adapter is null, and the given items are dropped.
     */
    public void loadMore(List<PouchProduct> dataList) {
        if(adapter != null)
            adapter.addItems(dataList);
    }

    @Override
    public void notifyItemChanged(int position) {
        if(adapter != null)
            adapter.notifyItemChanged(position);

    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A ClassCastException from an element is logged and ends the loop, leaving products with
        // the elements added before it.
        try {
            if (getArguments() != null) {
                mTotalCount = getArguments().getInt("totalCount");
                Parcelable[] items = getArguments().getParcelableArray("resultLips");
                for (Parcelable item : items) {
                    products.add((PouchProduct) item);
                }
            }
        } catch(ClassCastException e ) {
            NetworkLog.e(e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        rootView = inflater.inflate(R.layout.fragment_search_pouch_default, container, false);

        mContext = inflater.getContext();
        // The listener is the inflater's context; if that context does not implement
        // SearchPouchListener, view creation throws RuntimeException.
        if (mContext instanceof SearchPouchListener) {
            sortListener = (SearchPouchListener) mContext;
        } else {
            throw new RuntimeException(mContext.toString() + " must implement OnFragmentInteractionListener");
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        emptyTextView = view.findViewById(R.id.tvEmptyView);
        emptyImageView = view.findViewById(R.id.ivScrapEmpty);

        // The empty state is chosen from products as it stands after onCreate.
        if(products.size() == 0) {
            emptyTextView.setVisibility(View.VISIBLE);
            emptyImageView.setVisibility(View.VISIBLE);
        } else {
            emptyTextView.setVisibility(View.GONE);
            emptyImageView.setVisibility(View.GONE);
        }

        recyclerView = view.findViewById(R.id.rvSearchLips);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is built only here, after the views exist, so loadMore, notifyItemChanged
        // and refresh do nothing until then.
        adapter = new SearchPouchAdapter(products, recyclerView, SearchPouchActivity.ViewType.DEFAULT_TYPE);

        adapter.setOnItemClickListener(pouchAdapterListener);
        adapter.setOnLoadMoreListener(new PagedLoadMoreListener(this));
        recyclerView.setAdapter(adapter);
    }

    public void refresh(){
        if(adapter != null)  adapter.notifyDataSetChanged();
    }

    /**
     * Needs onViewCreated to have run, since it touches the views and the adapter directly. A null
     * or empty list only switches to the empty state and leaves products unchanged.
     */
    public void setSearchData(List<PouchProduct> list) {
        if (list != null && list.size() != 0) {
            emptyTextView.setVisibility(View.GONE);
            emptyImageView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // Clearing in place keeps the same list object the adapter was constructed with,
            // before the new items are handed to the adapter and the view scrolls to the top.
            if (products != null) {
                products.clear();
            } else {
                products = new ArrayList<>();
            }
            products.addAll(list);
            adapter.updateData(products);
            recyclerView.scrollToPosition(0);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
            emptyImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Updates only the first product whose code equals productCode, which must be non-null.
     * Nothing is redrawn here, so a caller needs notifyItemChanged or refresh afterwards.
     */
    public void updatePouchYn(String productCode, String pouchYn) {
        for (PouchProduct product: products) {
            if(productCode.equals(product.getProductCode())) {
                product.setMyPouchYn(pouchYn);
                return;
            }
        }
    }
}
