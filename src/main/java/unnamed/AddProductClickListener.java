/*
 * Opens the product request web page from the home footer, with its title taken from a string
 * resource.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.web.CommonWebActivity;

/**
 * 홈 푸터 제품 등록 요청 -> 웹 화면
 */
public class AddProductClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public AddProductClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Builds the intent from the application context and passes the title and the NetworkConst
        // request address as extras.
        Intent intent = new Intent(activity.getApplicationContext(), CommonWebActivity.class);
        intent.putExtra("title", activity.getString(R.string.home_etc_add_product1));
        intent.putExtra("url", NetworkConst.WEB_REQUEST_PRODUCT);
        activity.startActivity(intent);
    }
}
