/*
 * Applies a like or scrap result from the free-talk search results to the matching row. The body
 * is read first but used only when the response is successful, the body is non-null and the code
 * is "S". The row's holder is fetched through the fragment's static accessors for its layout
 * manager, recycler view and adapter. It is then updated with yn, type and the server's like
 * count.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.TalkInteractionResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.search.fragments.SearchingFreeTalkFragment;
import com.alvobex.colortailor.ui.activity.talk.list.adapter.FreeTalkListAdapter;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 자유톡 검색결과의 좋아요/스크랩 결과를 해당 행에 반영한다.
 */
public class TalkReactionCallback implements IResponseRetrofitCallBack {
    public final SearchingFreeTalkFragment fragment;
    public final int position;
    public final String yn;
    public final String type;

    public TalkReactionCallback(SearchingFreeTalkFragment fragment, int position, String yn, String type) {
        this.fragment = fragment;
        this.position = position;
        this.yn = yn;
        this.type = type;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        TalkInteractionResult result = (TalkInteractionResult) response.body();
        if (response.isSuccessful() && result != null && "S".equals(result.getCode())) {
            View childView = SearchingFreeTalkFragment.getLayoutManager(fragment).findViewByPosition(position);
            // A row that is not laid out gives null and is skipped.
            if (childView != null) {
                // The cast assumes the search list uses FreeTalkViewHolder for this row.
                FreeTalkListAdapter.FreeTalkViewHolder holder = (FreeTalkListAdapter.FreeTalkViewHolder) SearchingFreeTalkFragment.getRecyclerView(fragment).getChildViewHolder(childView);
                SearchingFreeTalkFragment.getFreeTalkListAdapter(fragment).updateInteractionState(holder, position, yn, type, result.getLikeCount());
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
