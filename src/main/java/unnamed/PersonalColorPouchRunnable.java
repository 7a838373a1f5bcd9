/*
 * Runnable that opens SearchPouchActivity from PersonalColorActivity after setting that activity's
 * refreshOnResume flag.
 */
package unnamed;

import android.content.Intent;

import com.alvobex.colortailor.ui.activity.web.SearchPouchActivity;

import com.alvobex.colortailor.ui.activity.personalcolor.PersonalColorActivity;

public class PersonalColorPouchRunnable implements Runnable {
    public final PersonalColorActivity.JsBridge host;

    public PersonalColorPouchRunnable(PersonalColorActivity.JsBridge jsBridge) {
        this.host = jsBridge;
    }

    @Override
    public void run() {
        // 파우치 검색 화면을 열고, 돌아오면 페이지를 새로고침한다 (MyActivity.onPouch 와 같은 동작).
        this.host.activity.refreshOnResume = true;
        // The flag is set before startActivity, so it is already true when PersonalColorActivity
        // resumes later.
        this.host.activity.startActivity(new Intent(this.host.activity, SearchPouchActivity.class));
    }
}
