/*
 * Base fragment for lists of pouch products, with add and delete requests over the network.
 * onAttach keeps the host activity, and onCreate sets up the product list, a Gson instance and a
 * receiver for the "search.pouch.status" broadcast on that activity. onDestroy unregisters that
 * receiver, so each onCreate registration is balanced by the matching teardown. addProduct and
 * deleteProduct send the product code through NetworkHelper and hand the tapped view to a callback
 * object built around this fragment. Subclasses supply notifyItemChanged for refreshing one row.
 */
package unnamed;

import android.os.Build;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.PouchProduct;
import com.alvobex.colortailor.ui.activity.web.SearchPouchActivity;
import com.alvobex.colortailor.ui.activity.web.adapter.SearchPouchAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePouchFragment extends ScreenTrackingFragment {
    public String sortKey = "score";
    public int pageNo = 1;

    public Activity hostActivity;
    public List<PouchProduct> products;
    public Gson gson;

    public SearchPouchFragment.SearchPouchListener sortListener;
    public SearchPouchResultFragment.SearchPouchFragmentListener filterListener;

    /**
     * Built with this fragment so broadcasts it receives can reach the fragment's state.
     */
    public BroadcastReceiver pouchStatusReceiver = new PouchStatusReceiver(this);

    public SearchPouchAdapter.SearchPouchClickListener pouchAdapterListener = new PouchAdapterClickListener(this);

    /**
     * Static accessor, so helper classes holding only a fragment reference can read the host
     * activity.
     */
    public static Activity getHostActivity(BasePouchFragment fragment) {
        return fragment.hostActivity;
    }

    abstract public void notifyItemChanged(int position);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is kept; any other context leaves hostActivity unchanged.
        if (context instanceof Activity) {
            this.hostActivity = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.products = new ArrayList<>();
        this.gson = new GsonBuilder().create();

        // init pouch status receiver
        IntentFilter filter = new IntentFilter();
        filter.addAction("search.pouch.status");
        // From Android 13 the RECEIVER_NOT_EXPORTED flag keeps other apps from delivering this
        // action to the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getActivity().registerReceiver(pouchStatusReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else getActivity().registerReceiver(pouchStatusReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the same activity it was registered on in onCreate.
        getActivity().unregisterReceiver(pouchStatusReceiver);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment holds no reference to an activity that has gone.
        this.hostActivity = null;
    }

    public void addProduct(int position, PouchProduct product, View v) {
        // Outside MyPouchListFragment the host must be a SearchPouchActivity, or the cast throws
        // ClassCastException.
        if (!(this instanceof MyPouchListFragment)) {
            SearchPouchActivity activity = (SearchPouchActivity) getActivity();
            activity.setSelectedItem(product);
        }

        // Only the product code is sent; the callback gets the view to update when the reply
        // arrives.
        NetworkHelper.getInstance().connect("callPouchAddV4", new PouchViewHolder(this, v), product.getProductCode());
    }

    // 파우치에서 삭제
    public void deleteProduct(int position, PouchProduct product, View v) {
        NetworkHelper.getInstance().connect("callPouchDelV4", new ViewPostCallback(this, v), product.getProductCode());
    }

}
