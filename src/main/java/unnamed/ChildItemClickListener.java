/*
 * Forwards a tap on an accordion child row to the listener of whichever adapter built it, passing
 * the row's product code. Each constructor sets only its own group of fields. onClick tells the
 * two cases apart by whether newLineAdapter was set.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.home.adapter.MainNewLineAdapter;
import com.alvobex.colortailor.ui.activity.home.adapter.MainWeeklyBrandAdapter;

/**
 * Accordion child row click: new line (MainNewLineAdapter) or weekly brand (MainWeeklyBrandAdapter)
 * product, passed to the adapter's listener with the product code.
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
        // A non-null newLineAdapter marks the first constructor. Otherwise the brand fields from
        // the second constructor are read, so brandAdapter is expected to be set.
        if (newLineAdapter != null) {
            if (newLineAdapter.clickListener != null) {
                newLineAdapter.clickListener.onItemClick(newLineItem.child.getProductCode());
            }
        } else if (brandAdapter.clickListener != null) {
            // The brand listener also gets the row position, the adapter's brandName and the
            // tapped view.
            brandAdapter.clickListener.onItemClick(position, brandAdapter.brandName, brandItem.child.getProductCode(), v);
        }
    }
}
