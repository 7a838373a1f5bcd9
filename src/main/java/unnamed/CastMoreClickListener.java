/*
 * Handles the home screen's beauty cast more button. It starts the talk main screen with
 * intent_talk_show_type set to "cast" and does not finish the home screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.talk.TalkMainActivity;

/**
 * 홈 뷰티 CAST 더보기 -> 토크 화면의 캐스트 탭
 */
public class CastMoreClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public CastMoreClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The intent uses the application context, and no task flags are added.
        Intent intent = new Intent(activity.getApplicationContext(), TalkMainActivity.class);
        intent.putExtra("intent_talk_show_type", "cast");
        activity.startActivity(intent);
    }
}
