/*
 * Hands a successful recommended-keyword response to the fragment through its static
 * onResearchLoaded. Failed calls, unsuccessful status codes and empty bodies are ignored, so the
 * fragment keeps what it showed before.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.ResearchV4Object;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.search.fragments.RecommendKeywordFragment;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 추천 키워드 로드 콜백
 */
public class RecommendKeywordCallback implements IResponseRetrofitCallBack {
    public final RecommendKeywordFragment fragment;

    public RecommendKeywordCallback(RecommendKeywordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            // The cast assumes the request was typed for ResearchV4Object bodies.
            RecommendKeywordFragment.onResearchLoaded(fragment, (ResearchV4Object) response.body());
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
