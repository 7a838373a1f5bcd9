/*
 * Reacts to a reply for a request made from the other user's profile screen. When the call
 * succeeds with a non-null body, it shows an alert dialog with a success title and message. The
 * dialog's OK button runs a finish listener that is given this callback. Any exception while
 * building the dialog is caught and logged, and onFailure takes no action.
 */
package unnamed;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class BlockUserResponseCallback implements IResponseRetrofitCallBack {
    public final OtherProfileActivity profileActivity;

    public BlockUserResponseCallback(OtherProfileActivity profileActivity) {
        this.profileActivity = profileActivity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        try {
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    BlockUserSuccessFinishClickListener finishListener = new BlockUserSuccessFinishClickListener(this);
                    // The dialog is built on the static BaseCompatActivity.mContext rather than on
                    // profileActivity.
                    new androidx.appcompat.app.AlertDialog.Builder(BaseCompatActivity.mContext)
                            .setTitle(R.string.title_block_user_success)
                            .setMessage(R.string.description_block_user_success)
                            .setCancelable(true)
                            .setPositiveButton(R.string.button_ok_text, finishListener)
                            .show();
                }
            }

        } catch (Exception e) {
            // Only the exception's string form is logged, and the user sees no message.
            NetworkLog.e(e.toString());
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }
}
