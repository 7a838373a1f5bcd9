package unnamed;

import android.os.Handler;
import android.view.View;

import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 파우치 담기 응답: 담기 아이콘을 체크로 바꾼다.
 */
public class PouchViewHolder implements IResponseRetrofitCallBack {
    public final BasePouchFragment owner;
    public final View view;

    public PouchViewHolder(BasePouchFragment owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        new Handler().post(new PouchAddIconRunnable(this));
    }
}
