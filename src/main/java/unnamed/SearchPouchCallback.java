/*
 * Handles the reply to a lip product search on the pouch search screen. It checks that the screen
 * is still usable, passes the products and their total count to the activity and then calls up on
 * the search fragment. The progress indicator is turned off on every path.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.PouchProductObject;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.web.SearchPouchActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class SearchPouchCallback implements IResponseRetrofitCallBack {

    public final SearchPouchActivity activity;

    public SearchPouchCallback(SearchPouchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        this.activity.progressOFF();
        NetworkLog.e("onFailure");
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // A finishing activity or a missing handler ends the call early after hiding progress, so
        // results are not pushed into a closing screen.
        if(this.activity.isFinishing()) {
            this.activity.progressOFF();
            return;
        }

        if(SearchPouchActivity.getHandler(this.activity)==null) {
            this.activity.progressOFF();
            return;
        }

        if(response.isSuccessful()&&response.body()!=null){
            try{
                PouchProductObject pouchProductObject = (PouchProductObject)response.body();
                if(pouchProductObject.getData() != null)
                    pouchProductObject.getData().size();
                if(SearchPouchActivity.getSearchFragment(this.activity) != null) {
                    // The total count arrives as a string. A value parseInt cannot read throws, is
                    // caught below and skips searchLips.
                    SearchPouchActivity.getSearchFragment(this.activity).totalCount = Integer.parseInt(pouchProductObject.getPage().getTotalCount());
                }

                this.activity.searchLips(pouchProductObject.getData(), Integer.parseInt(pouchProductObject.getPage().getTotalCount()));
            }catch ( Exception e ){
                this.activity.progressOFF();
                NetworkLog.e(e.getLocalizedMessage());
            }
        }
        this.activity.progressOFF();
        // The search fragment may be null, as checked above, so the up call is wrapped in a catch.
        try {
            SearchPouchActivity.getSearchFragment(this.activity).up();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
