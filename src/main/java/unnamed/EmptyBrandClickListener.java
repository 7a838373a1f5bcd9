/*
 * Click handler for one brand item that hands its BrandItem to the adapter's clickListener.
 */
package unnamed;

import android.view.View;
import com.alvobex.colortailor.vo.BrandItem;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.RelationProductEmptyAdapter;

/**
 * 브랜드 항목을 누르면 어댑터의 클릭 리스너에 전달한다.
 */
public class EmptyBrandClickListener implements View.OnClickListener {
    public final RelationProductEmptyAdapter adapter;
    public final BrandItem brandItem;

    public EmptyBrandClickListener(RelationProductEmptyAdapter adapter, BrandItem brandItem) {
        this.adapter = adapter;
        this.brandItem = brandItem;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after this handler was made is still
        // used; with none set the click does nothing.
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(brandItem);
        }
    }
}
