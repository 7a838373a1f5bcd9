/*
 * Receives the home hot-lip weekly list response and puts the returned products into the
 * fragment's product adapter. A failure only writes the error message to the log.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.WeeklyHotLipV4Object;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.home.fragment.HotLipGlossyFragment;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 홈 핫립 탭의 주간 인기 립 응답: 받은 목록으로 상품 리스트를 바꾼다.
 */
public class GlossyWeeklyCallback implements IResponseRetrofitCallBack {
    public final HotLipGlossyFragment fragment;

    public GlossyWeeklyCallback(HotLipGlossyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful() && response.body() != null) {
            WeeklyHotLipV4Object body = (WeeklyHotLipV4Object) response.body();
            // A successful response with null data keeps the current list, so the screen is not
            // cleared.
            if (body.getData() != null) {
                fragment.productAdapter.setList(body.getData());
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // String.valueOf turns a null message into the text "null", so the log call always gets a
        // string.
        NetworkLog.e(String.valueOf(t.getMessage()));
    }
}
