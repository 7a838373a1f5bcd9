/*
 * Applies a like or scrap result to one row of OtherEvaluationListActivity. A reply that is
 * successful, has a body and carries code "S" finds the row at the stored position through the
 * layout manager. Its holder is then passed to the adapter's updateInteractionState with the
 * toggle, the reaction id and the like count the server returned. Other replies and failures
 * change nothing.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.TalkInteractionResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.product.OtherEvaluationListActivity;
import com.alvobex.colortailor.ui.activity.talk.list.adapter.TalkOtherEvaluationListAdapter;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 다른 평가 좋아요/스크랩 결과: 코드가 "S" 이면 해당 행의 상태와 좋아요 수 갱신
 */
public class ReactionCallback implements IResponseRetrofitCallBack {
    public final OtherEvaluationListActivity activity;
    public final int position;
    public final String toggle;
    public final String reactionId;

    public ReactionCallback(OtherEvaluationListActivity activity, int position, String toggle, String reactionId) {
        this.activity = activity;
        this.position = position;
        this.toggle = toggle;
        this.reactionId = reactionId;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            TalkInteractionResult result = (TalkInteractionResult) response.body();
            // The match is case-sensitive, so "s" does not update the row.
            if ("S".equals(result.getCode())) {
                // This returns null when the row is not laid out, for example when it is scrolled
                // off screen, and the view update is then skipped.
                View childView = activity.layoutManager.findViewByPosition(position);
                if (childView != null) {
                    // The cast assumes every row in this list uses an EvaluationViewHolder.
                    TalkOtherEvaluationListAdapter.EvaluationViewHolder holder = (TalkOtherEvaluationListAdapter.EvaluationViewHolder) activity.recyclerView.getChildViewHolder(childView);
                    activity.adapter.updateInteractionState(holder, position, toggle, reactionId, result.getLikeCount());
                }
            }
        }
    }
}
