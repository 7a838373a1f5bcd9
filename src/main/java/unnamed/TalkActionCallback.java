/*
 * Applies the server's answer to a like or scrap request from the beauty-talk list to the row at
 * position. Only a successful HTTP response whose body code is "S" changes anything. Failures,
 * empty bodies and other codes leave the row as it is. The yn value and type fixed at request time
 * go to the adapter together with the server's like count.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.TalkInteractionResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.list.BeautyTalkListFragment;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Like / scrap from the beauty-talk list: on code "S" the row at the position shows the new state.
 */
public class TalkActionCallback implements IResponseRetrofitCallBack {
    public final BeautyTalkListFragment fragment;
    public final int position;
    public final String yn;
    public final String type;

    public TalkActionCallback(BeautyTalkListFragment fragment, int position, String yn, String type) {
        this.fragment = fragment;
        this.position = position;
        this.yn = yn;
        this.type = type;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            TalkInteractionResult result = (TalkInteractionResult) response.body();
            if ("S".equals(result.getCode())) {
                // The view is looked up by adapter position. A row that is not laid out, for
                // example one scrolled away, gives null and is not updated.
                View item = fragment.talkLayoutManager.findViewByPosition(position);
                if (item != null) {
                    fragment.talkAdapter.updateInteractionState(fragment.talkRecyclerView.getChildViewHolder(item), position, yn, type, result.getLikeCount());
                }
            }
        }
    }
}
