/*
 * Lets a user change their password. onCreate reads a token and the current password from the
 * intent, inflates the layout and attaches helper listeners that receive this activity, so they
 * share its public views and fields. checkInfo reads back the state those listeners leave, counts
 * a visible error text as a failed field, and paints the save button active only when all three
 * fields pass. requestPasswordTime sends the stored token as a header before calling the network
 * helper.
 */
package com.alvobex.colortailor.ui.activity.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;


import unnamed.AppBaseActivity;
import unnamed.CurrentPasswordFocusListener;
import unnamed.NewPasswordTextWatcher;
import unnamed.PasswordChangeConfirmListener;
import unnamed.PasswordChangeHolder;
import unnamed.PasswordConfirmWatcher;
import unnamed.PasswordChangeRepeatFocusListener;
import unnamed.PasswordNextClickListener;
import unnamed.PasswordTimeCallback;

public class PasswordChangeActivity extends AppBaseActivity {

    public EditText currentPasswordEdit;           //현재 비밀번호 EditText
    public EditText newPasswordEdit;               //새 비밀번호 EditText
    public EditText repeatPasswordEdit;            //새 비밀번호 확인 EditText
    public TextView currentPasswordErrorView;      //현재 비밀번호 안내 오류 텍스트
    public TextView newPasswordErrorView;          //새 비밀번호 안내 오류 텍스트
    public TextView repeatPasswordErrorView;       //새 비밀번호 확인 안내 오류 텍스트
    public Button nextButton;                      //다음 버튼
    public Button saveButton;                      //저장 버튼
    /**
     * Both are replaced in onCreate by the "user_token" and "user_pw" extras, which are null when
     * absent.
     */
    public String userToken = "";
    public String userPassword = "";
    public static final int RESULT_SUCCESS = 10001;
    /**
     * This is the same object as this. It is assigned early in onCreate, so it is null before
     * onCreate runs.
     */
    public Context mContext;

    /**
     * The same whole-string patterns as on the sign-up form, used only by checkPassword.
     */
    public static final String pNum = ".*[0-9].*";
    public static final String pEng = ".*[A-Za-z].*";
    public static final String pSpe = ".*[$@$!%*#?&^()?_~].*";

    public AlertDialog dialog;

    public Gson gson;

    //다음 버튼
    public View.OnClickListener nextClickListener = new PasswordNextClickListener(this);

    //저장 버튼
    public View.OnClickListener saveClickListener = new PasswordChangeHolder(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        gson = new GsonBuilder().create();
        mContext = this;
        super.onCreate(savedInstanceState);
        // Views are looked up only after this call, because findViewById needs the inflated
        // layout.
        setContentView(R.layout.activity_password_change);

        Intent intent = getIntent();
        userToken = intent.getStringExtra("user_token");
        userPassword = intent.getStringExtra("user_pw");

        currentPasswordEdit = findViewById(R.id.etNowPw);
        currentPasswordEdit.setOnFocusChangeListener(new CurrentPasswordFocusListener(this));

        currentPasswordErrorView = findViewById(R.id.tvNowPwErr);

        newPasswordEdit = findViewById(R.id.etChangePW);
        newPasswordEdit.addTextChangedListener(new NewPasswordTextWatcher(this));

        repeatPasswordEdit = findViewById(R.id.etChangePwRepeat);
        repeatPasswordEdit.addTextChangedListener(new PasswordConfirmWatcher(this));
        repeatPasswordEdit.setOnFocusChangeListener(new PasswordChangeRepeatFocusListener(this));

        newPasswordErrorView = findViewById(R.id.tvChagePwSubErr);
        repeatPasswordErrorView = findViewById(R.id.tvChangePwRepeatSubErr);

        nextButton = findViewById(R.id.btnNext);
        nextButton.setOnClickListener(nextClickListener);

        saveButton = findViewById(R.id.btnSave);
        saveButton.setOnClickListener(saveClickListener);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();

        String screenName = getString(R.string.screen_password_change);
        // The screen name and the page id both come from the same string resource.
        String pageId = getString(R.string.screen_password_change);
        GlobalApplication.getmGaUtils().screenName(screenName, pageId);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    /**
     * Checks the current, new and repeated passwords in that order and stops at the first one that
     * is empty or has its error text visible. A toast is shown only when mToast is true. Passing
     * all three paints the save button active; a failure leaves its color unchanged.
     */
    public final boolean checkInfo(boolean mToast) {

        if (currentPasswordEdit.getText().length() == 0 || currentPasswordErrorView.getVisibility() == View.VISIBLE) {

            if (mToast)
                Toast.makeText(this, R.string.password_change_toast_current, Toast.LENGTH_SHORT).show();

            return false;
        }

        if (newPasswordEdit.getText().length() == 0 || newPasswordErrorView.getVisibility() == View.VISIBLE) {

            if (mToast)
                Toast.makeText(this, R.string.password_change_toast_change, Toast.LENGTH_SHORT).show();

            return false;
        }

        if (repeatPasswordEdit.getText().length() == 0 || repeatPasswordErrorView.getVisibility() == View.VISIBLE) {

            if (mToast)
                Toast.makeText(this, R.string.password_change_toast_change_more, Toast.LENGTH_SHORT).show();

            return false;
        }

        saveButton.setBackgroundResource(R.color.color_ff336c);

        return true;
    }

    /**
     * Same rule as the sign-up form: at least 10 characters and at least two of digits, letters
     * and the special set. Example: "password12" passes, "password" fails on length, and
     * "passwordpw" fails because it has letters only.
     */
    public boolean checkPassword(String value) {

        if (value.length() < 10) {
            return false;
        }

        return value.matches(pNum) && value.matches(pEng) || value.matches(pEng) && value.matches(pSpe) || value.matches(pSpe) && value.matches(pNum);
    }


    /**
     * The only button is OK, handled by a separate listener that receives this activity. The
     * dialog is kept in the dialog field, and any exception while showing it is printed and
     * swallowed.
     */
    public final void successPopup() {

        try {
            final DialogInterface.OnClickListener confirmListener = new PasswordChangeConfirmListener(this);
            dialog = new androidx.appcompat.app.AlertDialog.Builder(this).setTitle(R.string.password_change_popup_success)
                    .setCancelable(true)
                    .setPositiveButton(R.string.button_ok_text, confirmListener)
                    .show();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public final void requestPasswordTime() {

        // The token header is added before connect starts the "callPasswordTimeV4" request. The
        // reply goes to a callback that was given this activity.
        NetworkHelper.getInstance().addHeader(NetworkConst.X_APCT_TOKEN, userToken);
        NetworkHelper.getInstance().connect("callPasswordTimeV4", new PasswordTimeCallback(this));
    }

    @Override
    public void onStart() {
        // The STARTED timing brackets only super.onStart.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
