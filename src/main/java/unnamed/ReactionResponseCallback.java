/*
 * Updates one reaction count in a TrendLip vote row from the server's reply. The reaction type
 * chooses both the counter view in the stored holder and the count field. Unknown types,
 * unsuccessful or empty replies, and failures leave the row unchanged.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.TrendLipReactionObject;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.trendlip.TrendLipActivity;
import com.alvobex.colortailor.ui.activity.trendlip.adapter.TrendLipAdapter;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 반응(하트/좋아요/웃음) 결과: 서버가 돌려준 개수로 해당 반응 카운트를 갱신
 */
public class ReactionResponseCallback implements IResponseRetrofitCallBack {
    public final TrendLipActivity activity;
    public final TrendLipAdapter.VoteViewHolder holder;
    public final int position;

    public ReactionResponseCallback(TrendLipActivity activity, TrendLipAdapter.VoteViewHolder holder, int position) {
        this.activity = activity;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // Returns before the cast, so an empty body never reaches it.
        if (!response.isSuccessful() || response.body() == null) {
            return;
        }
        TrendLipReactionObject reaction = (TrendLipReactionObject) response.body();
        // Calling equals on the constant copes with a null type, which matches no branch.
        String type = reaction.getReactionType();
        // "F" uses the heart view with the fav count, "C" the good view with the cool count, and
        // "E" the smile view with the expect count.
        if ("F".equals(type)) {
            activity.trendLipAdapter.dataChangeReactionCount(holder.tvHeartCount, position, type, reaction.getFavCount());
        } else if ("C".equals(type)) {
            activity.trendLipAdapter.dataChangeReactionCount(holder.tvGoodCount, position, type, reaction.getCoolCount());
        } else if ("E".equals(type)) {
            activity.trendLipAdapter.dataChangeReactionCount(holder.tvSmileCount, position, type, reaction.getExpectCount());
        }
    }
}
