/*
 * Runs the email sign-up form. onCreate inflates the layout, and initUI attaches filters and
 * helper listeners that receive this activity, so they share its public views and flags such as
 * nickNameChecked. allCheckInfo reads that shared state back and counts a visible error text as a
 * failed field. onClick keeps the term checkboxes in step with each other, and onCheckedChanged
 * repaints the start button. Back navigation opens a confirmation dialog instead of closing the
 * screen.
 */
package com.alvobex.colortailor.ui.activity.login;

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

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.List;


import unnamed.AppBaseActivity;
import unnamed.BirthYearFocusListener;
import unnamed.BirthYearTextWatcher;
import unnamed.DuplicationCheckClickListener;
import unnamed.EmailFocusListener;
import unnamed.EmailPasswordInputFilter;
import unnamed.JoinCancelDialogListener;
import unnamed.JoinNicknameWatcher;
import unnamed.JoinToastTask;
import unnamed.JoinNickNameFocusListener;
import unnamed.JoinNickNameInputFilter;
import unnamed.Password1FocusListener;
import unnamed.Password2FocusListener;
import unnamed.Password2TextWatcher;
import unnamed.JoinPasswordTextWatcher;
import unnamed.SignUpClickListener;

public class JoinActivity extends AppBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public ImageView backView;                     //뒤로가기 버튼
    public EditText emailEdit;                     //이메일 EditText
    public EditText password1Edit;                 //비밀번호 1 EditText
    public EditText password2Edit;                 //비밀번호 2 EditText
    public EditText nickNameEdit;                  //닉네임 EditText
    public EditText birthYearEdit;                 //생년 EditText
    public TextView emailErrorView;                //이메일 오류 텍스트
    public TextView password1ErrorView;            //비밀번호 1 오류 텍스트
    public TextView password2ErrorView;            //비밀번호 2 오류 텍스트
    public TextView nickNameErrorView;             //닉네임 오류 텍스트
    public TextView birthYearErrorView;            //생년 오류 텍스트
    public TextView duplicationView;               //닉네임 중복확인 버튼
    public Button startButton;                     //시작 버튼
    public CheckBox allTermsCheckBox;              //약관 모두 동의 체크박스
    public CheckBox terms1CheckBox;                //[필수] 약관 1 체크박스
    public CheckBox terms2CheckBox;                //[필수] 약관 2 체크박스
    public CheckBox terms3CheckBox;                //[선택] 약관 3 체크박스

    public ImageButton terms1InfoButton;           //[필수] 약관 1 화살표 버튼
    public ImageButton terms2InfoButton;           //[필수] 약관 2 화살표 버튼
    public ImageButton terms3InfoButton;           //[선택] 약관 3 화살표 버튼

    /**
     * These patterns are used by checkPassword. String.matches must match the whole input, so the
     * leading and trailing .* let each pattern accept any string that contains one digit, one
     * ASCII letter, or one character from the listed set.
     */
    public static final String pNum = ".*[0-9].*";
    public static final String pEng = ".*[A-Za-z].*";
    public static final String pSpe = ".*[$@$!%*#?&^()?_~].*";

    /**
     * onCreate replaces this with the "sns_type" extra, which is null when the extra is absent.
     */
    public String snsType = "";

    public Handler handler;
    public Toast toast;
    public AlertDialog dialog;

    public Gson gson;

    //InputFilter
    public InputFilter inputFilter = new EmailPasswordInputFilter(this);

    //OnFocusChangeListener
    public View.OnFocusChangeListener focusChangeListener = new EmailFocusListener(this);

    /**
     * allCheckInfo fails while this is false. Nothing in this class sets it to true, so code
     * outside must set it through this public field before validation can pass.
     */
    public boolean nickNameChecked = false;

    //닉네임 중복 확인
    public View.OnClickListener duplicationClickListener = new DuplicationCheckClickListener(this);

    //시작 버튼
    public View.OnClickListener startClickListener = new SignUpClickListener(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The CREATED timing brackets super.onCreate, the layout inflation and initUI, so their
        // cost is measured.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);

        handler = new Handler(Looper.getMainLooper());
        gson = new GsonBuilder().create();

        Intent intent = getIntent();
        snsType = intent.getStringExtra("sns_type");

        // This must run before initUI, because every findViewById call there needs the inflated
        // layout.
        setContentView(R.layout.activity_join);

        initUI();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onBackPressed() {

        // The back press is not passed to super, so the screen stays open and only the cancel
        // dialog appears.
        showCancelPopup(this);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();

        String screenName = getString(R.string.screen_join_email);
        String pageId = getString(R.string.page_join);
        // The screen view is reported on every resume, so coming back from the terms screen counts
        // again.
        GlobalApplication.getmGaUtils().screenName(screenName, pageId);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    public void initUI() {

        backView = findViewById(R.id.ivBack);
        backView.setOnClickListener(this);

        emailEdit = findViewById(R.id.etEmail);

        emailEdit.setFilters(new InputFilter[]{inputFilter});
        emailEdit.setOnFocusChangeListener(focusChangeListener);

        password1Edit = findViewById(R.id.etPassword1);
        password1Edit.setFilters(new InputFilter[]{inputFilter});
        password1Edit.addTextChangedListener(new JoinPasswordTextWatcher(this));
        password1Edit.setOnFocusChangeListener(new Password1FocusListener(this));

        password2Edit = findViewById(R.id.etPassword2);
        password2Edit.setFilters(new InputFilter[]{inputFilter});
        password2Edit.addTextChangedListener(new Password2TextWatcher(this));
        password2Edit.setOnFocusChangeListener(new Password2FocusListener(this));

        nickNameEdit = findViewById(R.id.etNickName);

        // Filters run in array order, so the 10-character cap applies before JoinNickNameInputFilter
        // sees the text.
        nickNameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), new JoinNickNameInputFilter(this)});
        nickNameEdit.addTextChangedListener(new JoinNicknameWatcher(this));
        nickNameEdit.setOnFocusChangeListener(new JoinNickNameFocusListener(this));

        birthYearEdit = findViewById(R.id.etBirthYear);

        // The birth year field has no input filter. Its value is judged by its watcher and focus
        // listener, and later by the four-character minimum in allCheckInfo.
        birthYearEdit.addTextChangedListener(new BirthYearTextWatcher(this));
        birthYearEdit.setOnFocusChangeListener(new BirthYearFocusListener(this));

        emailErrorView = findViewById(R.id.tvEmailSub);

        password1ErrorView = findViewById(R.id.tvPassword1Sub);

        password2ErrorView = findViewById(R.id.tvPassword2Sub);

        nickNameErrorView = findViewById(R.id.tvNickNameSub);

        birthYearErrorView = findViewById(R.id.tvBirthDaySub);

        duplicationView = findViewById(R.id.tvDuplication);
        duplicationView.setOnClickListener(duplicationClickListener);

        startButton = findViewById(R.id.btnStart);
        startButton.setOnClickListener(startClickListener);

        allTermsCheckBox = findViewById(R.id.cbTermsAll);
        terms1CheckBox = findViewById(R.id.cbTerms1);
        terms2CheckBox = findViewById(R.id.cbTerms2);
        terms3CheckBox = findViewById(R.id.cbTerms3);
        terms1InfoButton = findViewById(R.id.ibTerms1);
        terms2InfoButton = findViewById(R.id.ibTerms2);
        terms3InfoButton = findViewById(R.id.ibTerms3);

        // Click listeners fire only on user taps. The setChecked calls made for the all-terms box
        // therefore never re-enter onClick.
        allTermsCheckBox.setOnClickListener(this);
        terms1CheckBox.setOnClickListener(this);
        terms2CheckBox.setOnClickListener(this);
        terms3CheckBox.setOnClickListener(this);

        // Only the two required terms report checked changes, including changes made by
        // setChecked.
        terms1CheckBox.setOnCheckedChangeListener(this);
        terms2CheckBox.setOnCheckedChangeListener(this);

        terms1InfoButton.setOnClickListener(this);
        terms2InfoButton.setOnClickListener(this);
        terms3InfoButton.setOnClickListener(this);
    }

    /**
     * Checks email, both passwords, nickname, the duplicate check, birth year and the required
     * terms, in that order, and stops at the first failure. A toast is shown only when mToast is
     * true. A field fails when it is empty or its error text is visible. The birth year also fails
     * when shorter than four characters, so "199" fails. The start button is painted active only
     * when every check passes.
     */
    public boolean allCheckInfo(boolean mToast) {

        boolean check = true;

        if (emailEdit.getText().length() == 0 || emailErrorView.getVisibility() == View.VISIBLE) {

            if (mToast)
                Toast.makeText(this, R.string.join_toast_email, Toast.LENGTH_SHORT).show();

            return false;
        }

        if (password1Edit.getText().length() == 0 || password1ErrorView.getVisibility() == View.VISIBLE) {

            if (mToast)
                Toast.makeText(this, R.string.join_toast_password, Toast.LENGTH_SHORT).show();

            return false;
        }

        if (password2Edit.getText().length() == 0 || password2ErrorView.getVisibility() == View.VISIBLE) {

            if (mToast)
                Toast.makeText(this, R.string.join_toast_password_more, Toast.LENGTH_SHORT).show();

            return false;
        }

        if (nickNameEdit.getText().length() == 0) {

            if (mToast)
                Toast.makeText(this, R.string.join_toast_nickname, Toast.LENGTH_SHORT).show();

            return false;
        }

        if (!nickNameChecked) {

            if (mToast)
                Toast.makeText(this, R.string.join_toast_nickname_duplication, Toast.LENGTH_SHORT).show();

            return false;

        }

        if (birthYearEdit.getText().length() < 4 || birthYearErrorView.getVisibility() == View.VISIBLE) {

            if (mToast)
                Toast.makeText(this, R.string.join_toast_year, Toast.LENGTH_SHORT).show();

            return false;
        }

        // Term 3 is optional and is not checked here.
        if (terms1CheckBox.isChecked() && terms2CheckBox.isChecked()) {
            startButton.setBackgroundResource(R.color.color_ff336c);
        } else {

            //모든 조건 충족되었으나 약관 체크되어 있지 않은 경우

            if (mToast)
                Toast.makeText(this, "약관에 동의해주세요.", Toast.LENGTH_SHORT).show();

            return false;
        }

        // check is never changed, so reaching this line always returns true.
        return check;
    }

    /**
     * Needs at least 10 characters and at least two of three classes: digits, letters and the
     * special set. Because && binds tighter than ||, the return is three OR-ed pairs. Example:
     * "abcdefghij" fails (letters only), "abcdefghi1" passes, and "abc123!" fails on length.
     */
    public boolean checkPassword(String value) {

        if (value.length() < 10) {
            return false;
        }

        return value.matches(pNum) && value.matches(pEng) || value.matches(pEng) && value.matches(pSpe) || value.matches(pSpe) && value.matches(pNum);
    }

    /**
     * Does nothing when no view has focus, because the keyboard is hidden through the focused
     * view's window token.
     */
    public void hideKeyPad() {

        View view = this.getCurrentFocus();

        if (view != null) {

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    /**
     * This includes the optional term 3, so onClick ticks the all-terms box only when every box is
     * checked.
     */
    public final boolean areAllTermsChecked() {
        return terms1CheckBox.isChecked() && terms2CheckBox.isChecked() && terms3CheckBox.isChecked();
    }

    /**
     * new Handler() binds to the calling thread's looper, so the toast task runs later on that
     * thread. Calling this from a thread without a looper throws.
     */
    public final void postToast(String input) {

        new Handler().post(new JoinToastTask(this, input));
    }

    /**
     * Returns the first stored "urls" entry that appears inside input, in stored order. Empty or
     * null input, or no match, returns "". Example: with entries ["ab", "cd"] and input "xcdx",
     * the loop skips "ab" and returns "cd".
     */
    public final String findMatchingUrl(String input) {

        List<String> stringArrayPref = preference.getStringArrayPref("urls");
        for (String data : stringArrayPref) {
            if (!TextUtils.isEmpty(input) && input.contains(data)) {
                return data;
            } else continue;
        }

        return "";
    }

    /**
     * One listener serves both buttons and tells them apart by the pressed-button id. The dialog
     * is kept in the dialog field. Any exception while building or showing it is printed and
     * swallowed, and the screen stays open.
     */
    public void showCancelPopup(Context context) {

        try {
            final DialogInterface.OnClickListener cancelListener = new JoinCancelDialogListener(this);
            dialog = new androidx.appcompat.app.AlertDialog.Builder(context).setTitle(R.string.join_popup_title)
                    .setMessage(R.string.join_popup_message)
                    .setCancelable(true)
                    .setPositiveButton(R.string.button_continue_text, cancelListener)
                    .setNegativeButton(R.string.button_cancel_text, cancelListener)
                    .show();
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Sends acceptType as the "acceptType" extra. onClick passes "T", "E" or "O" for the three
     * info buttons.
     */
    public void openTermView(String acceptType) {

        Intent intent = new Intent(getApplicationContext(), UserAcceptActivity.class);
        intent.putExtra("acceptType", acceptType);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // The event timing wraps the whole switch, so the end call also runs for ids the switch
        // does not handle.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/login/JoinActivity", "onClick");
        switch (view.getId()) {
            case R.id.ivBack:
                //JoinCancelPopup 표시
                showCancelPopup(this);
                break;

            case R.id.cbTermsAll:

                // By the time the click arrives, the box has already toggled, so isChecked is its
                // new state. Copying that state to the three boxes also fires onCheckedChanged for
                // terms 1 and 2.
                Boolean isChecked = ((CheckBox) view).isChecked();
                terms1CheckBox.setChecked(isChecked);
                terms2CheckBox.setChecked(isChecked);
                terms3CheckBox.setChecked(isChecked);
                break;

            case R.id.cbTerms1:
            case R.id.cbTerms2:
            case R.id.cbTerms3:
                Boolean checked = ((CheckBox) view).isChecked();
                // Unchecking any term clears the all-terms box. Checking a term ticks it only when
                // all three are now checked. Example: terms 1 and 2 are on and the user ticks 3,
                // so the box becomes checked.
                allTermsCheckBox.setChecked(checked && areAllTermsChecked() ? true : false);
                break;

            case R.id.ibTerms1:
                openTermView("T");
                break;

            case R.id.ibTerms2:
                openTermView("E");
                break;

            case R.id.ibTerms3:
                openTermView("O");
                break;

            default:
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/login/JoinActivity", "onClick");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {
            case R.id.cbTerms1:
            case R.id.cbTerms2:
                boolean mToast = false;

                if (terms1CheckBox.isChecked() && terms2CheckBox.isChecked()) {
                    // Runs validation without toasts. The start button turns active only if every
                    // field also passes; otherwise its color stays as it was.
                    allCheckInfo(mToast);
                } else {
                    // Clearing either required term always greys out the start button.
                    startButton.setBackgroundResource(R.color.color_cccccc);
                }
                break;
        }
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
