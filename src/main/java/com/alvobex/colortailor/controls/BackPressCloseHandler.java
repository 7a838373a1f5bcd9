package com.alvobex.colortailor.controls;

import android.app.Activity;
import android.widget.Toast;

import com.alvobex.colortailor.R;

/**
 * 뒤로가기 버튼을 2초 안에 두 번 누르면 화면을 종료한다.
 */
public class BackPressCloseHandler {
    private long backKeyPressedTime = 0;
    private Toast toast;
    private final Activity activity;

    public BackPressCloseHandler(Activity context) {
        this.activity = context;
    }

    public void onBackPressed() {
        // 첫 번째 누름: 안내 토스트만 띄운다.
        if (System.currentTimeMillis() > backKeyPressedTime + 2000) {
            backKeyPressedTime = System.currentTimeMillis();
            toast = Toast.makeText(activity, R.string.back_press_close, Toast.LENGTH_SHORT);
            toast.show();
            return;
        }
        // 2초 안의 두 번째 누름: 종료
        activity.finish();
        toast.cancel();
    }
}
