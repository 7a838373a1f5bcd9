/*
 * Lets a user replace a temporary password and reports success back to the calling screen.
 * onCreate reads four string extras, binds two password fields and their sub-text labels, attaches
 * text watchers and a focus listener, and wires the save button to a listener built in the
 * constructor. checkInfo validates the two fields in order and reads a visible sub-text label as
 * an error flag; checkPassword applies the length and character-class rule. After a successful
 * change, successPopup returns result "100" with RESULT_OK and finishes the activity.
 */
package com.alvobex.colortailor.ui.activity.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import unnamed.PasswordTextWatcher;
import unnamed.TempPasswordRepeatTextWatcher;
import unnamed.PasswordFocusListener;
import unnamed.SaveClickListener;

import unnamed.AppBaseActivity;

public class PasswordTempChangeActivity extends AppBaseActivity {
    /**
     * Built in the constructor so it already exists when onCreate attaches it to saveButton.
     */
    public View.OnClickListener saveClickListener;
    /**
     * Each pattern is wrapped in .* because String.matches must match the whole input, so a
     * pattern tests whether at least one such character appears anywhere.
     */
    public static final String pEng = ".*[A-Za-z].*";

    public static final String pNum = ".*[0-9].*";
    // 특수문자
    public static final String pSpe = ".*[$@$!%*#?&^()?_~].*";
    public EditText passwordEdit;
    public EditText passwordRepeatEdit;
    public TextView passwordSubText;
    public TextView passwordRepeatSubText;
    public Button saveButton;
    public String userToken;
    public String userId;
    public String loginType;
    public String apctToken;
    public Gson gson;
    public AlertDialog dialog;
    public Handler handler;
    /**
     * Checks the password field before the repeat field and returns false at the first one that is
     * empty or whose sub-text label is visible. The toast flag lets the same check run silently.
     * Only the success path changes the save button's background.
     */
    public boolean checkInfo(boolean toast) {

        if (passwordEdit.getText().length() == 0
                || passwordSubText.getVisibility() == View.VISIBLE) {
            if(toast) {
                Toast.makeText(this, R.string.password_tempchange_toast,
                        Toast.LENGTH_SHORT).show();
            }
            return false;
        } else if (passwordRepeatEdit.getText().length() == 0
                || passwordRepeatSubText.getVisibility() == View.VISIBLE) {
            if(toast) {
                Toast.makeText(this, R.string.join_toast_password_more,
                        Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        saveButton.setBackgroundResource(R.color.color_ff336c);
        return true;
    }

    public PasswordTempChangeActivity() {
        this.saveClickListener = new SaveClickListener(this);
    }

    // At least 10 characters and at least two of: letters, digits, special characters
    public boolean checkPassword(String password) {
        // Anything shorter than 10 characters fails before any pattern runs, so a 9-character mix
        // of all three classes is still rejected.
        if (password.length() < 10) {
            return false;
        } else {
            // The three pairwise tests together mean at least two classes. "abcdefgh12" passes
            // here on letters plus digits; "abcdefghij" fails all three branches.
            if (password.matches(pNum) && password.matches(pEng)) {
                return true;
            } else if (password.matches(pEng) && password.matches(pSpe)) {
                return true;
            } else if (password.matches(pSpe) && password.matches(pNum)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The render timing brackets all of onCreate, including layout inflation and view binding.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        gson =
                new GsonBuilder()
                        .create();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp_password_change);
        handler = new Handler(Looper.getMainLooper());

        // getStringExtra returns null for any extra the starting intent did not supply.
        userToken = getIntent().getStringExtra("intent_user_token");
        loginType = getIntent().getStringExtra("intent_login_type");
        userId = getIntent().getStringExtra("intent_user_id");
        apctToken = getIntent().getStringExtra("intent_apct_token");
        passwordEdit = findViewById(R.id.etChangePW);
        passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
        passwordRepeatEdit = findViewById(R.id.etChangePwRepeat);
        passwordRepeatEdit.addTextChangedListener(new TempPasswordRepeatTextWatcher(this));
        passwordRepeatEdit.setOnFocusChangeListener(new PasswordFocusListener(this));
        passwordSubText = findViewById(R.id.tvChagePwSub);
        passwordRepeatSubText = findViewById(R.id.tvChangePwRepeatSub);
        saveButton = findViewById(R.id.btnSave);
        saveButton.setOnClickListener(saveClickListener);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_password_temp_change), getString(R.string.page_password_temp_change));
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    public void successPopup() {
        try {
            // Only the positive button acts. It dismisses the dialog, returns "100" under the
            // "result" key with RESULT_OK, then finishes.
            DialogInterface.OnClickListener successListener =
                    (dialog, which) -> {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.putExtra("result", "100");
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    };

            // Because the dialog is cancelable, dismissing it without OK leaves the activity open
            // with no result set.
            dialog =
                    new androidx.appcompat.app.AlertDialog.Builder(this)
                            .setTitle(R.string.password_change_popup_success)
                            .setCancelable(true)
                            .setPositiveButton(R.string.button_ok_text, successListener)
                            .show();
        } catch (Exception e) {
            // If building or showing the dialog throws, the error is only printed, no popup
            // appears and the activity stays open.
            e.printStackTrace();
        }
    }
    /**
     * With this empty override, the OK button in successPopup is the only way this class finishes
     * the activity.
     */
    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
