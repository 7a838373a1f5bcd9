/*
 * Callback for the home line-banner request: shows the first banner with its background color,
 * image and click handler, and hides the banner layout when the call fails or has no banners. The
 * chosen banner is kept in the activity's mLineBanner.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.EventBannerV3Object;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 홈 라인(이벤트) 배너 응답: 첫 배너를 이미지로 보여주고, 없으면 영역을 숨긴다.
 */
public class EventBannerCheckCallback implements IResponseRetrofitCallBack {
    public final HomeActivity activity;

    public EventBannerCheckCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // An unsuccessful response is handled like an empty body.
        EventBannerV3Object body = response.isSuccessful() ? (EventBannerV3Object) response.body() : null;
        if (body == null || body.getData() == null || body.getData().size() <= 0) {
            HomeActivity.getLineBannerLayout(activity).setVisibility(View.GONE);
            return;
        }
        // Only the first item is used; any further banners are ignored.
        activity.mLineBanner = body.getData().get(0);
        HomeActivity.getLineBannerLayout(activity).setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(activity.mLineBanner.getBackgroundColor())) {
            try {
                // Every # is stripped and one re-added, so "ff0000" and "#ff0000" both parse; a
                // bad color is logged and the layout keeps its previous background.
                HomeActivity.getLineBannerLayout(activity).setBackgroundColor(Color.parseColor("#" + activity.mLineBanner.getBackgroundColor().replace("#", "")));
            } catch (IllegalArgumentException e) {
                NetworkLog.e(e.toString());
            }
        }
        Picasso.with(activity).load(activity.mLineBanner.getImageUrl()).into(HomeActivity.getLineBannerImage(activity));
        HomeActivity.getLineBannerImage(activity).setOnClickListener(new BannerClickListener(activity, activity.mLineBanner, activity.getString(R.string.category_home_3)));
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        HomeActivity.getLineBannerLayout(activity).setVisibility(View.GONE);
        // String.valueOf turns a null message into "null" so logging does not throw.
        NetworkLog.e(String.valueOf(t.getMessage()));
    }
}
