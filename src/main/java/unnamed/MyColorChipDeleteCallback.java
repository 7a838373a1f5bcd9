/*
 * Handles the server reply to deleting a color chip. On a successful response with a body it shows
 * a toast, sets RESULT_OK and closes the color chip screen.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.my.MyColorChipActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 *
 * 컬러칩 삭제
 */
public class MyColorChipDeleteCallback implements IResponseRetrofitCallBack {
    public final MyColorChipActivity activity;

    public MyColorChipDeleteCallback(MyColorChipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // Any exception while showing the toast or finishing is logged through NetworkLog rather
        // than passed to the caller.
        try{
            if(response.isSuccessful()&& response.body()!=null){
                Toast.makeText(GlobalApplication.getInstance(), R.string.my_color_chip_delete, Toast.LENGTH_LONG).show();
                // RESULT_OK tells the screen that opened this one that the delete succeeded before
                // finish returns control to it.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }catch (Exception e){
            NetworkLog.e(e.toString());
        }
    }
    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
