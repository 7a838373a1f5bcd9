/*
 * Handles the server reply to a like or scrap action on a search-result talk row. When the call
 * succeeds with code "S", it finds the row's view holder if the row is on screen. It then passes
 * the holder, position, status, action type and returned like count to the fragment's adapter.
 * Network failures are ignored.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.module.network.gson.TalkInteractionResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.search.fragments.SearchingBeautyTalkFragment;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 검색결과 리뷰의 좋아요/스크랩 결과를 해당 행에 반영한다.
 */
public class PostTalkActionCallback implements IResponseRetrofitCallBack {
    public final SearchingBeautyTalkFragment fragment;
    public final int position;
    public final String status;
    public final String actionType;

    public PostTalkActionCallback(SearchingBeautyTalkFragment fragment, int position, String status, String actionType) {
        this.fragment = fragment;
        this.position = position;
        this.status = status;
        this.actionType = actionType;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        TalkInteractionResult result = (TalkInteractionResult) response.body();
        if (response.isSuccessful() && result != null && "S".equals(result.getCode())) {
            View childView = fragment.layoutManager.findViewByPosition(position);
            // The holder is null when the row is not currently laid out; the adapter is still
            // called with a null holder and the position.
            RecyclerView.ViewHolder holder = childView != null ? fragment.talkList.getChildViewHolder(childView) : null;
            fragment.adapter.updateInteractionState(holder, position, status, actionType, result.getLikeCount());
        }
    }

    /**
     * A failed call leaves the row unchanged.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
