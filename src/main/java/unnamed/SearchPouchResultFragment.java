/*
 * Shows pouch product search results in a vertical RecyclerView, with an empty message and image
 * when there are none. Results come in through newInstance arguments read in onCreate, or later
 * through setSearchData and loadMore. The adapter is built in onViewCreated over the products list
 * that onCreate fills. Paging goes through SearchLoadMoreCallback, which reads totalCount, pageNo
 * and the adapter. The host activity must implement SearchPouchFragmentListener, or onCreateView
 * throws.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.PouchProduct;
import com.alvobex.colortailor.ui.activity.web.SearchPouchActivity;
import com.alvobex.colortailor.ui.activity.web.adapter.SearchPouchAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchPouchResultFragment extends BasePouchFragment {
    /**
     * The total number of matching products, passed with the first results. SearchLoadMoreCallback
     * compares it with pageNo * 20: for example, 45 at page 2 (40) asks for another page, and 45
     * at page 3 (60) does not.
     */
    public int totalCount = 0;
    /**
     * Set from the inflater in onCreateView and used for the layout manager; it is null before
     * that.
     */
    public Context mContext;

    public SearchPouchAdapter adapter;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public ImageView emptyImage;

    public SearchPouchResultFragment() {
        // Required empty public constructor
    }

    /**
     * These static accessors let SearchLoadMoreCallback and ScrollToTopTask reach the adapter and
     * the list.
     */
    public static SearchPouchAdapter getAdapter(SearchPouchResultFragment fragment) {
        return fragment.adapter;
    }

    public static RecyclerView getRecyclerView(SearchPouchResultFragment fragment) {
        return fragment.recyclerView;
    }

    public static SearchPouchResultFragment newInstance() {
        return new SearchPouchResultFragment();
    }

    /**
     * With a null list no arguments are set, so onCreate leaves totalCount at 0 and products
     * unchanged. A non-null list is stored as a parcelable array, with the total under
     * "totalCount".
     */
    public static SearchPouchResultFragment newInstance(List<PouchProduct> resultLipsList, int totalCount) {
        SearchPouchResultFragment lFragment = new SearchPouchResultFragment();
        if (resultLipsList != null) {
            Bundle args = new Bundle();
            args.putInt("totalCount", totalCount);
            args.putParcelableArray("resultLips", resultLipsList.toArray(new PouchProduct[resultLipsList.size()]));
            lFragment.setArguments(args);
        }
        return lFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (getArguments() != null) {
                totalCount = getArguments().getInt("totalCount");
                // A ClassCastException from the element casts is logged, and products keeps whatever it
                // already held.
                Parcelable[] pouchProducts = getArguments().getParcelableArray("resultLips");
                for (Parcelable pouchProduct : pouchProducts) {
                    products.add((PouchProduct) pouchProduct);
                }
            }
        } catch (ClassCastException e) {
            NetworkLog.e(e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_pouch_lips, container, false);
        mContext = inflater.getContext();
        // The inflater's context is taken as the host activity and kept as filterListener.
        if (mContext instanceof SearchPouchResultFragment.SearchPouchFragmentListener) {
            filterListener = (SearchPouchFragmentListener) mContext;
        } else {
            throw new RuntimeException(mContext.toString() + " must implement OnFragmentInteractionListener");
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        GlobalApplication.getmGaUtils().screenName("파우치 검색 결과");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        emptyView = view.findViewById(R.id.empty_view);
        emptyImage = view.findViewById(R.id.ivSearchEmpty);
        recyclerView = view.findViewById(R.id.search_lips);
        recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Built over products, which onCreate may already have filled, so the first results show
        // once the view exists.
        adapter = new SearchPouchAdapter(products, recyclerView, SearchPouchActivity.ViewType.RESULT_TYPE);
        adapter.setOnItemClickListener(pouchAdapterListener);
        // Load-more requests go to SearchLoadMoreCallback. It asks for the next page only when
        // totalCount exceeds pageNo * 20 and the adapter is not already loading.
        adapter.setOnLoadMoreListener(new SearchLoadMoreCallback(this));
        recyclerView.setAdapter(adapter);
        // Chooses between the list and the empty views by the products count, right after the
        // adapter is attached.
        setListView();
    }

    public void setListView() {
        // Both tests amount to an empty check: any size above zero shows the list.
        if (products.size() == 0 || products.size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            emptyImage.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the shown results. A non-empty list replaces products and updates the adapter using
     * sortKey; a null or empty list only shows the empty views and leaves products and the adapter
     * untouched. It uses the views and the adapter directly, so it must run after onViewCreated.
     */
    public void setSearchData(List<PouchProduct> resultProduct) {
        if (resultProduct != null && resultProduct.size() > 0) {
            emptyView.setVisibility(View.GONE);
            emptyImage.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // If products was null, a new list is made, but the adapter is handed resultProduct
            // itself.
            if (products != null) {
                products.clear();
            } else
                products = new ArrayList<>();

            products.addAll(resultProduct);
            adapter.updateData(sortKey, resultProduct);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The parameter shadows the products field, so only the adapter receives the new page. A call
     * before the adapter exists is ignored.
     */
    public void loadMore(List<PouchProduct> products) {
        if (adapter != null) {
            adapter.addItems(products);
        }
    }

    @Override
    public void notifyItemChanged(int position) {
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * The scroll is posted 200 ms later to ScrollToTopTask, through a Handler on the calling
     * thread's looper.
     */
    public void up() {
        if (recyclerView != null) {
            new Handler().postDelayed(new ScrollToTopTask(SearchPouchResultFragment.this), 200);
        }
    }

    /**
     * Hides the empty message and image while the list is not visible, leaving a blank area. When
     * results are showing, nothing changes.
     */
    public void showEmptySearchWordView() {
        if (recyclerView == null || recyclerView.getVisibility() != View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
            emptyImage.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks the host activity must provide: searchLoadMore for a page of a category, and
     * searchProduct for a new keyword.
     */
    public interface SearchPouchFragmentListener {
        void searchLoadMore(String category, int pageNumber);

        void searchProduct(String searchKeyword);
    }
}
