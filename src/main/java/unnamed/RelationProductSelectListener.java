/*
 * Selection listener for the searched relation product list that passes each chosen product, with
 * the activity, to the activity's static toggleProductSelection.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.ui.activity.talk.write.RelationProductActivity;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.SearchedRelationProductListAdapter;

/**
 * RelationProductActivity — 검색된 상품 선택 처리.
 */
public class RelationProductSelectListener implements SearchedRelationProductListAdapter.SearchItemSelectedListener {

    public final RelationProductActivity activity;

    public RelationProductSelectListener(RelationProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(Product product) {
        // The static method takes the activity as an argument, so this listener holds it only to
        // pass it along.
        RelationProductActivity.toggleProductSelection(activity, product);
    }
}
