/*
 * Shows a dialog that lists a post's related products. onCreateView inflates the layout, sets up a
 * RecyclerView with a TalkRelationProductListAdapter and requests the products using two argument
 * strings. RelationProductsCallback and ProductSelectedForwarder are given this fragment. The
 * static setProducts fills the adapter, and selectProduct opens ProductDetailActivity for a
 * product and closes the dialog.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.list.adapter.TalkRelationProductListAdapter;

import java.util.ArrayList;

/**
 * 게시글에 연결된 관련 제품 목록 팝업. 인자 intent_talk_request_kind, intent_talk_relation_product_request_no.
 * 제품을 고르면 제품 상세로 이동한다.
 */
public class RelationProductDialogFragment extends DialogFragment {
    /**
     * This stays null until onCreateView runs, so setProducts called before then throws
     * NullPointerException.
     */
    public TalkRelationProductListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_relation_product, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rvRelationProduct);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is assigned before the request is sent, so it already exists when the reply
        // is handled.
        adapter = new TalkRelationProductListAdapter(getContext(), new ProductSelectedForwarder(this));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.ivRelationProductClose).setOnClickListener(v -> dismiss());

        Bundle args = getArguments();
        // Without arguments no request is sent, and the list stays empty.
        if (args != null) {
            // getString returns null for a missing key, and that null is passed to connect as it
            // is.
            NetworkHelper.getInstance().connect("callTalkRelationProducts", new RelationProductsCallback(this),
                    args.getString("intent_talk_request_kind"), args.getString("intent_talk_relation_product_request_no"));
        }
        return view;
    }

    public static void setProducts(RelationProductDialogFragment fragment, ArrayList<Product> products) {
        fragment.adapter.setProductListData(products);
    }

    public static void selectProduct(RelationProductDialogFragment fragment, Product product) {
        // requireContext throws IllegalStateException if the fragment is no longer attached.
        Intent intent = new Intent(fragment.requireContext(), ProductDetailActivity.class);
        intent.putExtra("productCode", product.getProductCode());
        fragment.startActivity(intent);
        // The dialog is dismissed right after the detail screen is started, so it does not remain
        // when the user returns.
        fragment.dismiss();
    }
}
