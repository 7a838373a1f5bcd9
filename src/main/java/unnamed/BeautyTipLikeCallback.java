/*
 * Retrofit callback for a talk interaction on one row of the tip list. It acts only on a
 * successful response whose body has code "S". In that case it finds the row's on-screen view by
 * adapter position and asks tipAdapter to update that row with the returned like count. Failures
 * and other codes leave the list as it was.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.module.network.gson.TalkInteractionResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.product.BeautyTipListActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class BeautyTipLikeCallback implements IResponseRetrofitCallBack<TalkInteractionResult, TalkInteractionResult> {
    public final BeautyTipListActivity activity;
    /**
     * Adapter position captured when the request was made, used both to find the row view and as
     * the index passed to updateInteractionState.
     */
    public final int position;
    public final String talkId;
    public final String type;

    public BeautyTipLikeCallback(BeautyTipListActivity activity, int position, String talkId, String type) {
        this.activity = activity;
        this.position = position;
        this.talkId = talkId;
        this.type = type;
    }

    @Override
    public void onResponse(Call<TalkInteractionResult> call, Response<TalkInteractionResult> response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            TalkInteractionResult interactionResult = response.body();
            // Only code "S" counts as success; the constant-first equals returns false rather than
            // throwing when the code is null.
            if ("S".equals(interactionResult.getCode())) {
                // The cast requires the list to use a LinearLayoutManager; any other manager
                // throws ClassCastException here.
                LinearLayoutManager manager = (LinearLayoutManager) activity.tipRecyclerView.getLayoutManager();
                View childView = manager.findViewByPosition(position);
                // findViewByPosition returns null for a row that is scrolled off or not laid out,
                // so only attached rows are updated here.
                if (childView != null) {
                    RecyclerView.ViewHolder vh = activity.tipRecyclerView.getChildViewHolder(childView);
                    activity.tipAdapter.updateInteractionState(vh, position, talkId, type, interactionResult.getLikeCount());
                }
            }
        }
    }

    /**
     * Network failures are ignored, so the row keeps its previous interaction state.
     */
    @Override
    public void onFailure(Call<TalkInteractionResult> call, Throwable t) {

    }
}
