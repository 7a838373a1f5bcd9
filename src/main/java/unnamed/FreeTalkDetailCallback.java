/*
 * Retrofit callback for loading one free talk. A successful response with a non-null body is
 * stored on the activity as a TalkV4 and bound, while a network failure or an error response
 * closes the activity.
 */
package unnamed;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.TalkV4;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;
import com.alvobex.colortailor.vo.ResultData;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class FreeTalkDetailCallback implements IResponseRetrofitCallBack {
	
	public final FreeTalkDetailActivity freeTalkDetailActivity;
	
	public FreeTalkDetailCallback(FreeTalkDetailActivity freeTalkDetailActivity) {
		this.freeTalkDetailActivity = freeTalkDetailActivity;
	}
	
	@Override
	public void onFailure(Call call, Throwable t) {
		freeTalkDetailActivity.finish();
	}
	
	@Override
	public void onResponse(Call call,
						   Response response) throws JSONException {
		if (response.isSuccessful() && response.body() != null) {
			freeTalkDetailActivity.talk = (TalkV4) response.body();
			freeTalkDetailActivity.bindTalk(freeTalkDetailActivity.talk);
		} else {
			try {
				// The error body is parsed only to read a result code; only ERROR_CODE_D02 posts
				// the deleted-talk message, and any parse or I/O exception, including a null
				// errorBody(), is printed and ignored.
				ResultData resultData = ResponseJsonParser.parseJSON(
						response.errorBody().string());
				if (AppConstants.ERROR_CODE_D02.equals(resultData.getCode())) {
					freeTalkDetailActivity.postMessage(freeTalkDetailActivity.getString(
									R.string.talk_delete_popup_description));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// finish runs on every unsuccessful path, after the optional message has been posted.
			freeTalkDetailActivity.finish();
		}
	}
	
}
