package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.home.adapter.MainNewLineAdapter;
import com.alvobex.colortailor.ui.activity.home.adapter.MainWeeklyBrandAdapter;

/**
 * Accordion child row click: new line (MainNewLineAdapter) or weekly brand (MainWeeklyBrandAdapter)
 * product, passed to the adapter's static listener with the product code.
 */
public class ChildItemClickListener implements View.OnClickListener {
    public MainNewLineAdapter newLineAdapter;
    public MainNewLineAdapter.ListItem newLineItem;
    public MainWeeklyBrandAdapter brandAdapter;
    public int position;
    public MainWeeklyBrandAdapter.DataItem brandItem;

    public ChildItemClickListener(MainNewLineAdapter adapter, MainNewLineAdapter.ListItem item) {
        this.newLineAdapter = adapter;
        this.newLineItem = item;
    }

    public ChildItemClickListener(MainWeeklyBrandAdapter adapter, int position, MainWeeklyBrandAdapter.DataItem item) {
        this.brandAdapter = adapter;
        this.position = position;
        this.brandItem = item;
    }

    @Override
    public void onClick(View v) {
        if (newLineAdapter != null) {
            if (MainNewLineAdapter.clickListener != null) {
                MainNewLineAdapter.clickListener.onItemClick(newLineItem.child.getProductCode());
            }
        } else if (MainWeeklyBrandAdapter.clickListener != null) {
            MainWeeklyBrandAdapter.clickListener.onItemClick(position, brandAdapter.brandName, brandItem.child.getProductCode(), v);
        }
    }
}
