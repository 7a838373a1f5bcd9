/*
 * Receives the brand list response and puts the same list into both the quick-search adapter and
 * the empty-result adapter of the product search screen.
 */
package unnamed;

import com.alvobex.colortailor.vo.BrandItem;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.write.EvaluationSearchProductActivity;
import java.util.ArrayList;
import org.json.JSONException;
import retrofit2.Call;
import retrofit2.Response;

/**
 * 브랜드 목록을 받아 빠른 검색 목록과 빈 결과 목록에 넣는다.
 */
public class BrandListCallback implements IResponseRetrofitCallBack {
    public final EvaluationSearchProductActivity activity;

    public BrandListCallback(EvaluationSearchProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            // The body is cast unchecked to a list of brand items, and that one list instance is
            // shared by both adapters.
            ArrayList<BrandItem> list = (ArrayList<BrandItem>) response.body();
            activity.frontAdapter.setBrandItemList(list);
            activity.frontAdapter.notifyDataSetChanged();
            // Only the front adapter is notified of the change here; the empty-result adapter
            // receives the list without a refresh call.
            activity.emptyAdapter.setBrandItemList(list);
        }
    }

    /**
     * Failures are ignored, and both adapters keep their previous lists.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
