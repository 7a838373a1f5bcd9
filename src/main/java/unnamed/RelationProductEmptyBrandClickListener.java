/*
 * When the related product list is empty, a tap on a suggested brand in the empty-state list
 * starts a product search, using that brand's name as the query.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.write.RelationProductActivity;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.RelationProductEmptyAdapter;
import com.alvobex.colortailor.vo.BrandItem;

public class RelationProductEmptyBrandClickListener implements RelationProductEmptyAdapter.EmptyItemClickListener {
    public final RelationProductActivity activity;

    public RelationProductEmptyBrandClickListener(final RelationProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BrandItem brandItem) {
        // Only the brand name is passed on; no other field of the item is read.
        RelationProductActivity.startProductSearch(this.activity, brandItem.getBrandName());
    }
}
