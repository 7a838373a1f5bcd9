/*
 * Retrofit callback for a like or favourite request made from a row in the other-evaluations list.
 * It acts only on a successful response with a body whose code is "S". It then finds the row view
 * currently laid out at position and passes its view holder, position, interaction type, yn and
 * the server's like count to the adapter's updateInteractionState. Rows not on screen, failures
 * and other codes cause no update.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvobex.colortailor.module.network.gson.TalkInteractionResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.list.TalkOtherEvaluationListActivity;
import com.alvobex.colortailor.ui.activity.talk.list.adapter.TalkOtherEvaluationListAdapter;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * TalkOtherEvaluationListActivity — updates the like/fav state of the item at the given position.
 */
public class TalkOtherEvaluationUpdateCallback implements IResponseRetrofitCallBack {

    public final TalkOtherEvaluationListActivity activity;
    /**
     * Adapter position of the row, used both to look up its view and as an argument to the
     * adapter.
     */
    public final int position;
    public final String interactionType;
    public final String yn;

    public TalkOtherEvaluationUpdateCallback(TalkOtherEvaluationListActivity activity, int position, String interactionType, String yn) {
        this.activity = activity;
        this.position = position;
        this.interactionType = interactionType;
        this.yn = yn;
    }

    /**
     * Request failures are ignored and the row keeps its current state.
     */
    @Override
    public void onFailure(Call call, Throwable t) {

    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                TalkInteractionResult result = (TalkInteractionResult) response.body();
                if ("S".equals(result.getCode())) {
                    // findViewByPosition returns null for a position that is not laid out, which
                    // skips the update below; the cast requires the list to use a
                    // LinearLayoutManager.
                    View item = ((LinearLayoutManager) activity.talkList.getLayoutManager()).findViewByPosition(position);
                    if (item != null) {
                        // getChildViewHolder yields the holder bound to that row, so the adapter
                        // can change its views directly.
                        TalkOtherEvaluationListAdapter.EvaluationViewHolder evaluationViewHolder = (TalkOtherEvaluationListAdapter.EvaluationViewHolder) activity.talkList.getChildViewHolder(item);
                        TalkOtherEvaluationListAdapter adapter = activity.adapter;

                        adapter.updateInteractionState(evaluationViewHolder, position, interactionType, yn, result.getLikeCount());
                    }
                }
            }
        }
    }
}
