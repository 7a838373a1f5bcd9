/*
 * Opens the service contact page in the in-app web screen when the home footer entry is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.web.CommonWebActivity;

/**
 * 홈 푸터 서비스 이용 문의 -> 웹 화면
 */
public class ServiceClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public ServiceClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The intent is built on the application context. It carries the localized service-use
        // title under "title" and the contact constant under "url".
        Intent intent = new Intent(activity.getApplicationContext(), CommonWebActivity.class);
        intent.putExtra("title", activity.getString(R.string.setting_service_use));
        intent.putExtra("url", NetworkConst.WEB_CONTACT);
        activity.startActivity(intent);
    }
}
