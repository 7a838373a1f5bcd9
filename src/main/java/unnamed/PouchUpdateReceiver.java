/*
 * Listens for pouch-change broadcasts and passes the product code and its pouch flag to the search
 * screen's default fragment through updatePouchYn.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alvobex.colortailor.ui.activity.web.SearchPouchActivity;

public class PouchUpdateReceiver extends BroadcastReceiver {
    public final SearchPouchActivity activity;

    public PouchUpdateReceiver(SearchPouchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent == null) return;

        String who = intent.getStringExtra("myPouchWho");

        // Broadcasts whose "myPouchWho" extra equals this class's full name are ignored.
        if(PouchUpdateReceiver.class.getName().equals(who) == true){
            // 본인에게서 broadcast 한 것은 처리하지 않는다
            return;
        }

        String prdCode = intent.getStringExtra("productCode");
        String yn = intent.getStringExtra("myPouchYn");

        // Updates only when the fragment exists and the product code is non-empty; a missing flag
        // is passed on as null.
        if(SearchPouchActivity.getDefaultFragment(activity) != null && TextUtils.isEmpty(prdCode) == false) {
            SearchPouchActivity.getDefaultFragment(activity).updatePouchYn(prdCode, yn);
        }
    }
}
