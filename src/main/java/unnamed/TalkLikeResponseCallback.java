/*
 * Applies the result of a like or scrap request from the free-talk list to the visible row at
 * position. Only a successful response with a body whose code is "S" is used. Other codes, empty
 * bodies and failures leave the list as it is. The yn and command values captured at request time
 * go with the returned like count to updateInteractionState.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.TalkInteractionResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.list.FreeTalkListFragment;
import com.alvobex.colortailor.ui.activity.talk.list.adapter.FreeTalkListAdapter;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Like / scrap from the free-talk list: on code "S" the row at the position shows the new state.
 */
public class TalkLikeResponseCallback implements IResponseRetrofitCallBack {
    public final FreeTalkListFragment fragment;
    public final int position;
    public final String yn;
    public final String command;

    public TalkLikeResponseCallback(FreeTalkListFragment fragment, int position, String yn, String command) {
        this.fragment = fragment;
        this.position = position;
        this.yn = yn;
        this.command = command;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            TalkInteractionResult result = (TalkInteractionResult) response.body();
            if ("S".equals(result.getCode())) {
                // findViewByPosition returns null when the row is not laid out, for example after
                // scrolling away. The update is then skipped.
                View item = fragment.talkLayoutManager.findViewByPosition(position);
                if (item != null) {
                    // The cast assumes the recycler holds a FreeTalkViewHolder at this position.
                    fragment.talkAdapter.updateInteractionState((FreeTalkListAdapter.FreeTalkViewHolder) fragment.talkRecycler.getChildViewHolder(item), position, yn, command, result.getLikeCount());
                }
            }
        }
    }
}
