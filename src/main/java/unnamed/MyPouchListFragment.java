/*
 * Shows a vertical list of pouch products, or an empty view when there are none. Products arrive
 * either as a Parcelable array in the arguments, read in onCreate, or later through setList. Both
 * routes fill the inherited products list, on which onViewCreated builds a SearchPouchAdapter.
 * setList relies on the view and adapter saved in onViewCreated, so it must run after the view
 * exists.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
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

public class MyPouchListFragment extends BasePouchFragment {

    public View mView;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;

    public SearchPouchAdapter adapter;

    public MyPouchListFragment() {
        // Required empty public constructor
    }

    public static MyPouchListFragment newInstance() {
        return new MyPouchListFragment();
    }

    /**
     * A null list leaves the arguments unset, which onCreate treats as no products; an empty list
     * still stores an empty array.
     */
    public static MyPouchListFragment newInstance(List<PouchProduct> resultLips) {
        MyPouchListFragment f = new MyPouchListFragment();
        if (resultLips != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArray("resultLips", resultLips.toArray(new PouchProduct[resultLips.size()]));
            f.setArguments(bundle);
        }
        return f;
    }

    /**
     * Forwards a row refresh to the adapter. Before onViewCreated there is no adapter, and the
     * call does nothing.
     */
    @Override
    public void notifyItemChanged(int pos) {
        if(adapter != null) {
            adapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            if (getArguments() != null) {
                // Each stored element is read back as a PouchProduct. A ClassCastException is only
                // logged, and products then keeps whatever it already held.
                Parcelable[] resultLips = getArguments().getParcelableArray("resultLips");
                // Items are appended, so any entries already in products are kept.
                for (Parcelable p : resultLips) {
                    products.add((PouchProduct) p);
                }
            }
        }catch (ClassCastException e) {
            NetworkLog.e(e.toString());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_pouch_list, container, false);
        // mContext is set here and used by onViewCreated for the layout manager, which the
        // framework calls after onCreateView.
        mContext = inflater.getContext();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen name, taken from a string resource, is reported to the analytics helper on
        // every resume.
        GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_37));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mView = view;

        // The empty view and the list are chosen from products as they stand when the view is
        // created; setList makes the same choice for later data.
        if (products.size() == 0) {
            view.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
            view.findViewById(R.id.list_view).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.empty_view).setVisibility(View.GONE);
            view.findViewById(R.id.list_view).setVisibility(View.VISIBLE);
        }

        recyclerView = view.findViewById(R.id.list_view);

        recyclerView.setNestedScrollingEnabled(false);
        // Fixed size tells RecyclerView that content changes do not alter the list's own size, so
        // it can skip a full relayout on data changes.
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is built on the fragment's products list with the my-pouch view type, and
        // its clicks go to the pouchAdapterListener field.
        adapter = new SearchPouchAdapter(products, recyclerView, SearchPouchActivity.ViewType.MY_POUCH_TYPE);
        adapter.setOnItemClickListener(pouchAdapterListener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces the shown products and must be called after onViewCreated, since mView and adapter
     * are set there. A null or empty list only switches to the empty view and leaves the earlier
     * products in place.
     */
    public void setList(ArrayList<PouchProduct> pouchProducts) {
        if (pouchProducts == null || pouchProducts.size() == 0) {
            mView.findViewById(R.id.list_view).setVisibility(View.GONE);
            mView.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        } else {
            mView.findViewById(R.id.empty_view).setVisibility(View.GONE);
            mView.findViewById(R.id.list_view).setVisibility(View.VISIBLE);

            // Clearing in place keeps the same list object; a new list is made only when products
            // is null.
            if (products != null) {
                products.clear();
            } else {
                products = new ArrayList<>();
            }
            products.addAll(pouchProducts);

            // After the adapter gets the new data, the list scrolls back to the first row.
            adapter.updateData(products);
            recyclerView.scrollToPosition(0);
        }
    }
}
