/*
 * Lets a user request a password reset by email. onCreate wires the back button, an email watcher
 * and a start listener, and each is given this activity so it can reach the public views and popup
 * methods. There are two popups, one for an unregistered address and one for success, and each
 * closes the screen when OK is pressed.
 */
package com.alvobex.colortailor.ui.activity.login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;


import unnamed.AppBaseActivity;
import unnamed.FindEmailTextWatcher;
import unnamed.FindStartClickListener;
import unnamed.PasswordFindCloseListener;

public class PasswordFindActivity extends AppBaseActivity {

    public ImageView backView;                 //이전 버튼
    public EditText emailEdit;                 //이메일 EditText
    public Button startButton;                 //시작 버튼

    public Gson gson;
    public AlertDialog dialog;

    //시작 버튼
    public View.OnClickListener startClickListener = new FindStartClickListener(this);


    /**
     * Only the OK button is set, so the default branch takes any other value; OK dismisses the
     * dialog and finishes the activity. Cancelling with back dismisses the dialog without calling
     * this listener, so the screen stays open.
     */
    public final void showUnregisteredPopup() {

        try {
            // The lambda's dialog parameter shadows the field and refers to the dialog that was
            // clicked.
            final DialogInterface.OnClickListener unregisteredListener = (dialog, which) -> {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE: {
                        dialog.dismiss();
                        finish();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            };

            dialog = new androidx.appcompat.app.AlertDialog.Builder(this).setTitle(R.string.find_pw_unregistered_popup_title)
                    .setMessage(R.string.find_pw_unregistered_popup_content)
                    .setCancelable(true)
                    .setPositiveButton(R.string.button_ok_text, unregisteredListener)
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        gson = new GsonBuilder().create();
        super.onCreate(savedInstanceState);
        // Views are looked up after this call, because findViewById needs the inflated layout.
        setContentView(R.layout.activity_find_password);

        backView = findViewById(R.id.ivBack);
        backView.setOnClickListener(new PasswordFindCloseListener(this));

        emailEdit = findViewById(R.id.etEmail);
        emailEdit.addTextChangedListener(new FindEmailTextWatcher(this));

        startButton = findViewById(R.id.btnStart);
        startButton.setOnClickListener(startClickListener);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();

        String screenName = getString(R.string.screen_password_find);
        String pageId = getString(R.string.page_password_find);
        // The screen view is reported on every resume.
        GlobalApplication.getmGaUtils().screenName(screenName, pageId);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    /**
     * Follows the same pattern as showUnregisteredPopup with the success texts. OK dismisses and
     * finishes, back only dismisses, and any exception while showing is printed and swallowed.
     */
    public final void successPopup() {

        try {
            final DialogInterface.OnClickListener successListener = (dialog, which) -> {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE: {
                        dialog.dismiss();
                        finish();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            };

            dialog = new androidx.appcompat.app.AlertDialog.Builder(this).setTitle(R.string.find_pw_popup_title)
                    .setMessage(R.string.find_pw_popup_content)
                    .setCancelable(true)
                    .setPositiveButton(R.string.button_ok_text, successListener)
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        // The STARTED timing brackets only super.onStart.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
