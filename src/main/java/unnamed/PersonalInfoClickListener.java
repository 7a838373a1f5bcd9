/*
 * Click handler on HomeActivity that opens a fixed privacy-policy page with an ACTION_VIEW intent,
 * so the system picks the app that handles the link. It passes no extras, and the address is
 * hard-coded here.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvobex.colortailor.ui.activity.home.HomeActivity;

/**
 * 홈 푸터 개인정보처리방침 -> 브라우저 (설정 화면과 같은 주소)
 */
public class PersonalInfoClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public PersonalInfoClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.privacy.example/footer/privacy/personal.html")));
    }
}
