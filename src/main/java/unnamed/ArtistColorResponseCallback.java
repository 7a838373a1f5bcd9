/*
 * Handles a Retrofit call that returns an artist's colour list. A successful body is cast to the
 * list object and passed to the chip activity for binding, and a transport failure posts a retry
 * task on that activity's handler.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.ArtistColorListV4Object;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.list.ArtistColorChipActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class ArtistColorResponseCallback implements IResponseRetrofitCallBack {

    public final ArtistColorChipActivity activity;

    public ArtistColorResponseCallback(ArtistColorChipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.getHandler().post(new ArtistRetryTask(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // An HTTP response that is not successful is ignored, so nothing is bound and no retry is
        // posted.
        if (response.isSuccessful()) {
            ArtistColorListV4Object artistColorListV4Object = (ArtistColorListV4Object) response.body();
            activity.forwardBindColorList(artistColorListV4Object);
        }
    }
}
