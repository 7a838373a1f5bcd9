package unnamed;

import com.alvobex.colortailor.module.network.gson.ItemV4_Page;
import com.alvobex.colortailor.module.network.gson.NewLinesV4Object;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.list.NewLineActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 신규 라인 목록 응답: scroll 이면 뒤에 붙이고, 아니면 목록 교체
 */
public class NewLinesResponseCallback implements IResponseRetrofitCallBack {
    public final NewLineActivity activity;
    public final boolean scroll;

    public NewLinesResponseCallback(NewLineActivity activity, boolean scroll) {
        this.activity = activity;
        this.scroll = scroll;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.forwardDismissLoadingDialog();
        activity.setLoading(false);
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        activity.forwardDismissLoadingDialog();
        if (response.isSuccessful() && response.body() != null) {
            NewLinesV4Object newLineObj = (NewLinesV4Object) response.body();
            ItemV4_Page page = newLineObj.getPage();
            // 마지막 페이지를 넘어 받은 빈 페이지는 현재 페이지 번호를 올리지 않음
            boolean empty = newLineObj.getData() == null || newLineObj.getData().isEmpty();
            if (page != null && !(scroll && empty)) {
                activity.setCurrentPageNo(page.getPageNo());
            }
            if (scroll) {
                activity.addData(newLineObj);
                // 더 받을 것이 없으면 loading 을 풀지 않아 추가 요청을 막음
                if (empty) return;
            } else {
                activity.forwardApplyNewLines(newLineObj);
            }
        }
        activity.setLoading(false);
    }
}
