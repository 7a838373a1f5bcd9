/*
 * Completes sign-up for a user arriving from a social login: it shows the provider's logo,
 * pre-fills the email from the current session and collects a nickname, a birth year and terms
 * consent. onCreate reads the user id, SNS type and token from the intent, then binds the views
 * and listeners, shows the logo and loads the email, in that order. allCheckInfo is the gate for
 * the start button: it checks the fields in a fixed order and turns the button to the highlight
 * color only when all pass. onClick keeps the "all terms" box in step with the three individual
 * boxes, and onCheckedChanged resets the button color when a required box is cleared. Server
 * checks go through NetworkHelper, and handleErrorCode turns error codes into screens, toasts or
 * popups.
 */
package com.alvobex.colortailor.ui.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.SnsSignUpClickListener;
import unnamed.PasswordExcessListener;
import unnamed.CancelPopupListener;
import unnamed.SnsBroadcastReceiver;
import unnamed.NickNameInputFilter;

import unnamed.AppConstants;
import unnamed.NickNameTextWatcher;
import unnamed.NickNameFocusListener;
import unnamed.UserSession;
import unnamed.JoinBirthWatcher;
import unnamed.SnsBirthYearFocusListener;
import unnamed.CheckEmailCallback;
import unnamed.ConvertUtils;
import unnamed.SnsEmailFocusListener;
import unnamed.DuplicationClickListener;
import unnamed.AppBaseActivity;

/**
 * Implements both listener interfaces itself: onClick serves the back image, every terms box and
 * the info buttons, and onCheckedChanged serves terms boxes 1 and 2.
 */
public class SnsLoginActivity extends AppBaseActivity
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public String snsType;
    public ImageView backImageView;
    public EditText emailEdit;
    public EditText nickNameEdit;
    public ImageView accountImageView;
    public TextView accountText;
    public String userId;
    public String userToken;
    public TextView duplicationText;
    /**
     * allCheckInfo refuses to pass while this is false. Methods in this class only read it.
     */
    public boolean nickNameChecked = false;
    public Button startButton;
    public EditText birthYearEdit;
    public CheckBox termsAllCheckBox;
    public CheckBox terms1CheckBox;
    public CheckBox terms2CheckBox;
    public CheckBox terms3CheckBox;
    public ImageButton terms1InfoButton;
    public ImageButton terms2InfoButton;
    public ImageButton terms3InfoButton;
    public AlertDialog popupDialog;
    public Gson gson;
    public TextView emailSubText;
    public TextView nickNameSubText;
    public TextView birthDaySubText;
    public Handler handler;
    /**
     * Created at construction; onDestroy unregisters it from LocalBroadcastManager.
     */
    public BroadcastReceiver loginReceiver = new SnsBroadcastReceiver(this);

    /**
     * Checks, in order: the email, the nickname, the nickname confirmation flag, the birth year,
     * and terms 1 and 2. It returns false at the first failure and shows that field's toast only
     * when toast is true. Terms 3 is never required.
     */
    public boolean allCheckInfo(boolean toast) {
        if (emailEdit.getText().length() == 0 || emailSubText.getVisibility() == View.VISIBLE) {
            if (toast) {
                Toast.makeText(this, R.string.join_toast_email, Toast.LENGTH_SHORT).show();
            }
            return false;
        } else if (nickNameEdit.getText().length() == 0) {
            if (toast) {
                Toast.makeText(this, R.string.join_toast_nickname, Toast.LENGTH_SHORT).show();
            }
            return false;
        } else if (!nickNameChecked) {
            if (toast) {
                Toast.makeText(
                                this,
                                R.string.join_toast_nickname_duplication,
                                Toast.LENGTH_SHORT)
                        .show();
            }
            return false;
        } else if (birthYearEdit.getText().length() < 4
                || birthDaySubText.getVisibility() == View.VISIBLE) {
            if (toast) {
                Toast.makeText(this, R.string.join_toast_year, Toast.LENGTH_SHORT).show();
            }
            return false;
        } else if (!(terms1CheckBox.isChecked() && terms2CheckBox.isChecked())) {
            if (toast) {
                Toast.makeText(this, "약관에 동의해주세요.", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        // Only the full pass sets the highlight color; onCheckedChanged is what sets it back to
        // grey.
        startButton.setBackgroundResource(R.color.color_ff336c);
        return true;
    }

    public boolean bCheckEmail(String strEmail) {
        String strValue =
                "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
        Pattern p = Pattern.compile(strValue);
        Matcher m = p.matcher(strEmail);
        return m.matches() || strEmail.equals("");
    }

    public void hideKeyPad() {
        // With no focused view there is no window token to pass, so nothing happens.
        View focusView = this.getCurrentFocus();
        if (focusView != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    focusView.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
    }

    /**
     * Must run after setContentView. The listener fields used here are field initializers, so they
     * are already built before onCreate calls this.
     */
    public void initUI() {
        backImageView = findViewById(R.id.ivBack);
        backImageView.setOnClickListener(this);
        emailEdit = findViewById(R.id.etEmail);
        emailEdit.setOnFocusChangeListener(emailFocusListener);
        nickNameEdit = findViewById(R.id.etNickName);
        // The LengthFilter caps the nickname at 10 characters, and NickNameInputFilter also runs
        // on every edit.
        nickNameEdit.setFilters(
                new InputFilter[] {new InputFilter.LengthFilter(10), new NickNameInputFilter(this)});
        nickNameEdit.addTextChangedListener(new NickNameTextWatcher(this));
        nickNameEdit.setOnFocusChangeListener(new NickNameFocusListener(this));
        birthYearEdit = findViewById(R.id.etBirthYear);
        birthYearEdit.addTextChangedListener(new JoinBirthWatcher(this));
        birthYearEdit.setOnFocusChangeListener(new SnsBirthYearFocusListener(this));
        emailSubText = findViewById(R.id.tvEmailSub);
        nickNameSubText = findViewById(R.id.tvNickNameSub);
        birthDaySubText = findViewById(R.id.tvBirthDaySub);
        accountImageView = findViewById(R.id.ivAccount);
        accountText = findViewById(R.id.tvAccount);
        duplicationText = findViewById(R.id.tvDuplication);
        duplicationText.setOnClickListener(duplicationClickListener);
        startButton = findViewById(R.id.btnStart);
        startButton.setOnClickListener(startClickListener);
        termsAllCheckBox = findViewById(R.id.cbTermsAll);
        terms1CheckBox = findViewById(R.id.cbTerms1);
        terms2CheckBox = findViewById(R.id.cbTerms2);
        terms3CheckBox = findViewById(R.id.cbTerms3);
        terms1InfoButton = findViewById(R.id.ibTerms1);
        terms2InfoButton = findViewById(R.id.ibTerms2);
        terms3InfoButton = findViewById(R.id.ibTerms3);
        // The three terms boxes get click listeners that sync the "all" box. Only boxes 1 and 2
        // get checked-change listeners, so only they drive the button color.
        termsAllCheckBox.setOnClickListener(this);
        terms1CheckBox.setOnClickListener(this);
        terms2CheckBox.setOnClickListener(this);
        terms3CheckBox.setOnClickListener(this);
        terms1CheckBox.setOnCheckedChangeListener(this);
        terms2CheckBox.setOnCheckedChangeListener(this);
        terms1InfoButton.setOnClickListener(this);
        terms2InfoButton.setOnClickListener(this);
        terms3InfoButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        showCancelPopup(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean b) {
        switch (button.getId()) {
            case R.id.cbTerms1:
            case R.id.cbTerms2:
                if (terms1CheckBox.isChecked() && terms2CheckBox.isChecked()) {
                    allCheckInfo(false);
                    return;
                } else {
                    startButton.setBackgroundResource(R.color.color_cccccc);
                    return;
                }
        }
    }

    @Override
    public void onClick(View v) {
        // The same class-path string and "onClick" label open and close the timed event around the
        // whole switch.
        IMQAMpmAgent.getInstance()
                .startEvent(
                        "com/alvobex/colortailor/ui/activity/login/SnsLoginActivity",
                        "onClick");
        switch (v.getId()) {
            case R.id.cbTerms1:
                {
                    // isChecked already reflects the new state after the click. The "all" box
                    // becomes checked only if this box is checked and all three are. For example,
                    // unchecking box 2 always clears it.
                    Boolean checked = ((CheckBox) v).isChecked();
                    termsAllCheckBox.setChecked(
                            !checked.booleanValue() || !isAllTermsChecked() ? false : true);
                    break;
                }
            case R.id.cbTerms2:
                {
                    Boolean checked = ((CheckBox) v).isChecked();
                    termsAllCheckBox.setChecked(
                            !checked.booleanValue() || !isAllTermsChecked() ? false : true);
                    break;
                }
            case R.id.cbTerms3:
                {
                    Boolean checked = ((CheckBox) v).isChecked();
                    termsAllCheckBox.setChecked(
                            !checked.booleanValue() || !isAllTermsChecked() ? false : true);
                    break;
                }
            case R.id.cbTermsAll:
                {
                    // Pushes the "all" box's new state to all three boxes. These setChecked calls
                    // trigger onCheckedChanged for boxes 1 and 2 but not onClick.
                    Boolean checked = ((CheckBox) v).isChecked();
                    terms1CheckBox.setChecked(checked.booleanValue());
                    terms2CheckBox.setChecked(checked.booleanValue());
                    terms3CheckBox.setChecked(checked.booleanValue());
                    break;
                }
            case R.id.ibTerms1:
                {
                    // The letter is passed to UserAcceptActivity under the "acceptType" extra.
                    openTermView("T");
                    break;
                }
            case R.id.ibTerms2:
                {
                    openTermView("E");
                    break;
                }
            case R.id.ibTerms3:
                {
                    openTermView("O");
                    break;
                }
            case R.id.ivBack:
                {
                    showCancelPopup(this);
                    break;
                }
            default:
                break;
        }
        IMQAMpmAgent.getInstance()
                .endEvent(
                        "com/alvobex/colortailor/ui/activity/login/SnsLoginActivity",
                        "onClick");
    }

    /**
     * Requires all three boxes, including the optional third.
     */
    public final boolean isAllTermsChecked() {
        return terms1CheckBox.isChecked()
                && terms2CheckBox.isChecked()
                && terms3CheckBox.isChecked();
    }

    /**
     * A session email is shown and the field is locked and greyed; an empty one leaves the field
     * editable.
     */
    public final void loadUserEmail() {
        String email = UserSession.getInstance().getUser().getEmail();
        emailEdit.setText(email);
        boolean isEmpty = ConvertUtils.isEmpty(email);
        setFieldEnabled(emailEdit, isEmpty);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        handler = new Handler(Looper.getMainLooper());
        gson = new GsonBuilder().create();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sns_login);
        // snsType must be present, because showSnsLogo calls equals on it and a null value would
        // throw.
        userId = getIntent().getStringExtra("user_id");
        snsType = getIntent().getStringExtra("sns_type");
        userToken = getIntent().getStringExtra("user_token");
        // initUI has to come first, because showSnsLogo and loadUserEmail write to the views it
        // binds.
        initUI();
        showSnsLogo();
        loadUserEmail();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check guards the unregister call; this class never reassigns the field.
        if (loginReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
        }
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        GlobalApplication.getmGaUtils()
                .screenName(getString(R.string.screen_join_sns), getString(R.string.page_join));
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void openTermView(String type) {
        // Uses the application context and passes the document type under "acceptType".
        Intent intent = new Intent(this.getApplicationContext(), UserAcceptActivity.class);
        intent.putExtra("acceptType", type);
        startActivity(intent);
    }

    /**
     * Sends the SNS type and the current email text under the "callCheckEmailV4" name. The result
     * goes to CheckEmailCallback, which holds this activity.
     */
    public void requestCheckEmail() {
        NetworkHelper.getInstance()
                .connect(
                        "callCheckEmailV4",
                        new CheckEmailCallback(this),
                        snsType,
                        emailEdit.getText().toString());
    }

    public void showCancelPopup(Context context) {
        try {
            DialogInterface.OnClickListener cancelListener =
                    new CancelPopupListener(this);
            // The same listener instance receives both the continue and the cancel button. The
            // dialog is kept in popupDialog, which handleErrorCode also overwrites.
            popupDialog =
                    new androidx.appcompat.app.AlertDialog.Builder(context)
                            .setTitle(R.string.join_popup_title)
                            .setMessage(R.string.join_popup_message)
                            .setCancelable(true)
                            .setPositiveButton(R.string.button_continue_text, cancelListener)
                            .setNegativeButton(R.string.button_cancel_text, cancelListener)
                            .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Shows the screen or message that fits the given error code
    public final void handleErrorCode(String code, String message) {
        try {
            if (code.equals(AppConstants.ERROR_CODE_U01)) {
                Intent joinIntent = new Intent(this.getApplicationContext(), JoinActivity.class);
                joinIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(joinIntent);
            } else if (code.equals(AppConstants.ERROR_CODE_U03)) {
                // The toast uses the shared BaseCompatActivity.mContext rather than this activity.
                Toast.makeText(BaseCompatActivity.mContext, message, Toast.LENGTH_SHORT).show();
            } else if (code.equals(AppConstants.ERROR_CODE_U10)) {
                // nothing to do for U10
            } else if (code.equals(AppConstants.ERROR_CODE_U20)) {
                try {
                    DialogInterface.OnClickListener longPasswordListener =
                            new PasswordExcessListener(this);

                    popupDialog =
                            new androidx.appcompat.app.AlertDialog.Builder(this)
                                    .setTitle(R.string.login_error_password_excess_title)
                                    .setMessage(R.string.login_error_password_excess_content)
                                    .setCancelable(true)
                                    .setPositiveButton(
                                            R.string.login_error_password_excess_btn, longPasswordListener)
                                    .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (code.equals(AppConstants.ERROR_CODE_U24)) {
                popupDialog =
                        new androidx.appcompat.app.AlertDialog.Builder(this)
                                .setTitle(R.string.desc_block_user)
                                .setCancelable(true)
                                .setPositiveButton(R.string.button_ok_text, null)
                                .show();
            } else if (code.equals(AppConstants.ERROR_CODE_D01)) {
                GlobalApplication.getInstance()
                        .showAlert(this, "알림", getString(R.string.desc_login_with_draw));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets all four interaction flags together so the field cannot be focused by any route. When
     * disabling, it greys the text of emailEdit.
     */
    public final void setFieldEnabled(EditText edit, boolean focusable) {
        edit.setClickable(focusable);
        edit.setEnabled(focusable);
        edit.setFocusable(focusable);
        edit.setFocusableInTouchMode(focusable);
        if (!focusable) {
            emailEdit.setTextColor(
                    ResourcesCompat.getColor(
                            BaseCompatActivity.mContext.getResources(), R.color.color_cccccc, null));
        }
    }

    public final void showSnsLogo() {
        // An SNS type that matches no branch leaves the image and text as the layout defines them.
        if (snsType.equals(AppConstants.SNS_BP)) {
            accountImageView.setImageResource(R.drawable.ic_sns_beauty_point);
            accountText.setText(R.string.login_sns_bp);
        } else if (snsType.equals(AppConstants.SNS_KAKAO)) {
            accountImageView.setImageResource(R.drawable.ic_sns_kakao_talk);
            accountText.setText(R.string.login_sns_kakao);
        } else if (snsType.equals(AppConstants.SNS_NAVER)) {
            accountImageView.setImageResource(R.drawable.ic_sns_naver);
            accountText.setText(R.string.login_sns_naver);
        } else if (snsType.equals(AppConstants.SNS_FACEBOOK)) {
            accountImageView.setImageResource(R.drawable.ic_sns_facebook);
            accountText.setText(R.string.login_sns_facebook);
        } else if (snsType.equals(AppConstants.SNS_GOOGLE)) {
            accountImageView.setImageResource(R.drawable.ic_sns_google);
            accountText.setText(R.string.login_sns_google);
        } else if (snsType.equals(AppConstants.SNS_APPLE)) {
            accountImageView.setImageResource(R.drawable.ic_sns_apple);
            accountText.setText(R.string.login_sns_apple);
        }
    }

    // Returns the first stored url contained in the given url, or "" if none matches
    public final String findMatchingUrl(String url) {
        Iterator<String> iterator = preference.getStringArrayPref("urls").iterator();
        String findUrl = "";
        while (true) {
            if (!iterator.hasNext())
                break;
            String storedUrl = iterator.next();
            if (!TextUtils.isEmpty(url) && url.contains(storedUrl)) {
                findUrl = storedUrl;
                break;
            }
        }
        return findUrl;
    }

    /**
     * These listener fields are initialized at construction, before onCreate, so initUI never sees
     * them as null.
     */
    public View.OnFocusChangeListener  emailFocusListener = new SnsEmailFocusListener(this);

    public View.OnClickListener duplicationClickListener = new DuplicationClickListener(this);

    public View.OnClickListener startClickListener = new SnsSignUpClickListener(this);


    @Override
    public void onStart() {
        // The render timing wraps only the superclass onStart.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
