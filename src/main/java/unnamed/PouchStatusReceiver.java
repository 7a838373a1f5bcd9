/*
 * Keeps the product list of a BasePouchFragment in step with broadcasts that carry a productCode
 * and a myPouchYn value. Broadcasts tagged with this class's own name are skipped. Only the first
 * product with a matching code gets the new value and a row refresh at its position. Outside
 * MyPouchListFragment, that product also becomes the selected item of the hosting
 * SearchPouchActivity.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alvobex.colortailor.module.network.gson.PouchProduct;
import com.alvobex.colortailor.ui.activity.web.SearchPouchActivity;

public class PouchStatusReceiver extends BroadcastReceiver {
    public final BasePouchFragment adapter;

    public PouchStatusReceiver(BasePouchFragment adapter) {
        super();

        this.adapter = adapter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        // self broadcast refresh 방지용. 참조변수의 클래스 name 으로 whoami 여부를  확인.
        final String myPouchWho = intent.getStringExtra("myPouchWho");
        if(PouchStatusReceiver.class.getName().equals(myPouchWho)) {
            return;
        }

        final String data = intent.getStringExtra("productCode");
        final String status = intent.getStringExtra("myPouchYn");
        // Without a product code nothing can match, so the broadcast is ignored. If the status is
        // null, a match is still found but nothing changes.
        if(null != data) {
            int i = 0;
            // i counts the entries already passed and is the position given to notifyItemChanged.
            // For example, a match on the third product refreshes position 2.
            for(PouchProduct entry : adapter.products) {
                if(data.equals(entry.getProductCode())) {
                    if (status != null) {
                        entry.setMyPouchYn(status);
                        adapter.notifyItemChanged(i);

                        // The cast requires any non-MyPouchListFragment adapter to be hosted by
                        // SearchPouchActivity; any other host throws ClassCastException.
                        if(!(adapter instanceof MyPouchListFragment)) {
                            SearchPouchActivity activity = (SearchPouchActivity)adapter.getActivity();
                            activity.setSelectedItem(entry);
                        }
                    }

                    Log.e("PouchReceiver", "onReceive : updated pauch item selection status...");
                    // Returning here means later products with the same code keep their old
                    // status.
                    return;
                }
                i++;
            }
        }
    }
}
