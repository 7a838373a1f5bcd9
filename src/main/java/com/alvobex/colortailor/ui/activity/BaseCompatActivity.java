package com.alvobex.colortailor.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.controls.BackPressCloseHandler;
import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.module.tms.TMSSetConfigTask;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.login.LoginActivity;
import com.alvobex.colortailor.ui.activity.my.MyActivity;
import com.alvobex.colortailor.ui.activity.personalcolor.PersonalColorActivity;
import com.alvobex.colortailor.ui.activity.search.SearchMainActivity;
import com.alvobex.colortailor.ui.activity.talk.TalkMainActivity;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import unnamed.UserSession;

/**
 * Base of the app's screens: the shared context and preferences, the progress dialog, the log-in
 * popup and the bottom bar (Home, Search, Personal colour, Talk, My).
 */
public class BaseCompatActivity extends AppCompatActivity {
    public static Context mContext;

    public ColorTailorPreference preference;
    public BackPressCloseHandler backPressHandler;
    public int colorType;
    public int colorWhite;
    public int f;

    public enum EventBannerType {
        ALL
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        preference = ColorTailorPreference.getInstance(this);
    }

    public void progressON() {
        GlobalApplication.getInstance().progressON(this, false);
    }

    public void progressOFF() {
        GlobalApplication.getInstance().progressOFF();
    }

    /** Called when the user confirms a popup opened with this request code; screens override it. */
    public void popupOkHandler(int requestCode) {
    }

    /**
     * Asks to log in; the log-in screen's result comes back to the asking screen with this request
     * code. Code 0 asks for none (a screen's own code 0, such as My's gallery pick, means something else).
     */
    public void showLoginPopup(Context context, int requestCode) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.login_popup_message)
                .setPositiveButton(R.string.login_popup_login, (dialog, which) ->
                        ((Activity) context).startActivityForResult(new Intent(context, LoginActivity.class), requestCode == 0 ? -1 : requestCode))
                .setNegativeButton(R.string.login_popup_cancel, null)
                .show();
    }

    public static void sendCustomMetric(int index, float value) {
        GlobalApplication.getInstance().getDefaultTracker().send(new HitBuilders.EventBuilder().setCustomMetric(index, value).build());
    }

    public void getEventBannerV3Check(EventBannerType type, IResponseRetrofitCallBack callback) {
        NetworkHelper.getInstance().connect("callEventBannerV3", callback, type.name());
    }

    public BottomNavigationView getBottomBar() {
        return (BottomNavigationView) findViewById(R.id.bottomnav);
    }

    public void setupNavigationView() {
        getBottomBar().setOnItemSelectedListener(item -> {
            Class<?>[] screens = {HomeActivity.class, SearchMainActivity.class, PersonalColorActivity.class, TalkMainActivity.class, MyActivity.class};
            Class<?> screen = screens[item.getOrder()];
            if (screen != getClass()) {
                startActivity(new Intent(this, screen).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                overridePendingTransition(0, 0);
            }
            return true;
        });
    }

    /** The My tab shows whether someone is logged in. */
    public void updateMyMenuIcon() {
        getBottomBar().getMenu().getItem(4).setIcon(UserSession.getInstance().isLogin() ? R.drawable.my_login : R.drawable.my_logout);
    }

    /** Hands the stored marketing-push consent to the push SDK. */
    public void settingPushMarketing() {
        String pushYn = preference.getData("push_yn");
        new TMSSetConfigTask(this, "Y", TextUtils.isEmpty(pushYn) ? "N" : pushYn).execute();
    }

    /** The checked filter of the group stands out. */
    public void bgFilterToggle(RadioGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            child.setSelected(child.getId() == group.getCheckedRadioButtonId());
        }
    }

    public void doTmsLogoutJob() {
        GlobalApplication.getInstance().doTmsLogoutJob();
    }

    /** Shares a post through the share sheet: its text and the web address of the post (kind review / talk / cast). */
    public void shareContent(String text, String kind, String no) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text + com.alvobex.colortailor.module.network.constants.NetworkConst.HOST + "/mobile/v4/" + kind + ".do?no=" + no);
        startActivity(Intent.createChooser(intent, null));
    }
}
