/*
 * Signs a user in and routes the server's result code to the matching follow-up screen or dialog.
 * onCreate wires the back and start buttons, the two text fields and a local broadcast receiver.
 * The listener objects get this activity, and static accessors expose its fields and methods.
 * requestSignIn posts a JSON body built from userId and userToken, plus snsType, through
 * NetworkHelper with a LoginHost callback. handleLoginResult branches on the returned code, and a
 * successful return from the request-code-1000 screen shows the welcome dialog.
 */
package com.alvobex.colortailor.ui.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.LogInV4_Data;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import okhttp3.MediaType;
import okhttp3.RequestBody;


import unnamed.AppConstants;
import unnamed.AppBaseActivity;
import unnamed.BpLoginFinishReceiver;
import unnamed.LoginBackClickListener;
import unnamed.LoginStartClickListener;
import unnamed.BpLoginTextWatcher;
import unnamed.LoginIdKeyListener;
import unnamed.LoginTextWatcher;
import unnamed.LoginHost;
import unnamed.PasswordExcessDialogListener;
import unnamed.PasswordChangeDialogListener;

public class BpLoginActivity extends AppBaseActivity {

	public EditText idEditText;
	public EditText passwordEditText;
	public Button loginButton;
	/**
	 * snsType, userId and userToken are set only through the static setters; they are sent with
	 * the sign-in request and passed on to follow-up screens.
	 */
	public String snsType;
	public String userId;
	public String userToken;
	/**
	 * Holds whichever dialog was built last; each new dialog replaces the reference.
	 */
	public AlertDialog alertDialog;
	public Gson gson;
	public InputMethodManager inputMethodManager;
	public Handler handler;

	/**
	 * Built at field initialisation with this activity, registered in onCreate and unregistered in
	 * onDestroy.
	 */
	public BroadcastReceiver registrationReceiver = new BpLoginFinishReceiver(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_beauty_point_login);

		// Main-thread handler and keyboard service are set up before any listener is attached, so
		// listeners that read them through the accessors find them set.
		handler = new Handler(Looper.getMainLooper());
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		colorType = f;
		gson = new GsonBuilder().create();
		ImageView ivBack = findViewById(R.id.ivBack);
		ivBack.setOnClickListener(new LoginBackClickListener(this));
		loginButton = (Button) findViewById(R.id.btnStart);
		loginButton.setOnClickListener(new LoginStartClickListener(this));

		idEditText = (EditText) findViewById(R.id.etId);
		// With IME action Next, the keyboard moves on from the id field instead of submitting.
		idEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		idEditText.addTextChangedListener(new BpLoginTextWatcher(this));
		idEditText.setOnKeyListener(new LoginIdKeyListener(this));

		passwordEditText = (EditText) findViewById(R.id.etPassword);
		passwordEditText.addTextChangedListener(new LoginTextWatcher(this));

		LocalBroadcastManager mgr = LocalBroadcastManager.getInstance(this);
		// The action string must match the broadcaster's exactly, spelling included.
		mgr.registerReceiver(registrationReceiver, new IntentFilter("member_registartion_completed"));

		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Unregistering pairs with the registration in onCreate, so the local broadcast manager
		// keeps no reference to this finished activity.
		if (registrationReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(registrationReceiver);
		}
	}

	@Override
	public void onResume() {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
		super.onResume();
		GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_bp_login));
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
	}

	public final void requestSignIn() {
		// userId and userToken must be set through the static setters first; LogInV4_Data turns
		// them into the JSON body.
		String jsonParam = new LogInV4_Data(userId, userToken).toJSON();

		RequestBody body = RequestBody.create( MediaType.parse("application/json"), jsonParam );

		// The result comes back through the LoginHost callback rather than as a return value.
		NetworkHelper.getInstance().connect("callSignInV4", new LoginHost(this), snsType, body);
	}


	public static String setUserId(BpLoginActivity activity, String userId) {
		activity.userId = userId;
		return userId;
	}

	public static String setUserToken(BpLoginActivity activity, String userToken) {
		activity.userToken = userToken;
		return userToken;
	}

	public static String setSnsType(BpLoginActivity activity, String snsType) {
		activity.snsType = snsType;
		return snsType;
	}
	
	public static EditText getIdEditText(BpLoginActivity activity) {
		return activity.idEditText;
	}
	
	public static EditText getPasswordEditText(BpLoginActivity activity) {
		return activity.passwordEditText;
	}
	
	public static String getSnsType(BpLoginActivity activity) {
		return activity.snsType;
	}

	public static String getUserToken(BpLoginActivity activity) {
		return activity.userToken;
	}

	public static void startSignIn(BpLoginActivity activity) {
		activity.requestSignIn();
	}

	public static Button getLoginButton(BpLoginActivity activity) {
		return activity.loginButton;
	}

	public static InputMethodManager getInputMethodManager(BpLoginActivity activity) {
		return activity.inputMethodManager;
	}

	public static Handler getHandler(BpLoginActivity activity) {
		return activity.handler;
	}

	/**
	 * Lets other classes deliver a result code and message into handleLoginResult.
	 */
	public static void onLoginResult(BpLoginActivity activity, String code, String message) {
		activity.handleLoginResult(code, message);
	}

	@Override
	public void onStart() {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
		super.onStart();
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
	}

	public final void handleLoginResult(String code, String message) {
		try{
			// Each branch calls equals on code, so a null code throws NullPointerException, which
			// the outer catch prints. A code matching no branch does nothing.
			if( code.equals(AppConstants.ERROR_CODE_U01) || code.equals(AppConstants.ERROR_CODE_U03) ){

				// 아이디 초기화
				idEditText.setText("");
				passwordEditText.setText("");
				idEditText.requestFocus();

				// Both codes go to SnsLoginActivity with the credentials. FLAG_ACTIVITY_SINGLE_TOP
				// reuses an instance already on top, and request code 1000 links its result to
				// onActivityResult.
				Intent intent1 = new Intent(getApplicationContext(), SnsLoginActivity.class);
				intent1.putExtra("sns_type", snsType);
				intent1.putExtra("user_id", userId);
				intent1.putExtra("user_token", userToken);
				intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivityForResult(intent1, 1000);
				return;
			} else if( code.equals(AppConstants.ERROR_CODE_U10) ){
				// 휴면 회원 - 휴면 회원 화면으로 이동
				Intent intent1 = new Intent(getApplicationContext(), DormantActivity.class);
				// DormantActivity reads back these same three extra keys.
				intent1.putExtra("sns_type", snsType);
				intent1.putExtra("user_id", userId);
				intent1.putExtra("user_token", userToken);
				startActivity(intent1);
			} else if( code.equals(AppConstants.ERROR_CODE_U04)) {
				// 아이디/비밀번호 오류
				passwordEditText.setText("");
				// Only the password is cleared, so the user can retry with the id still filled in.
				Toast.makeText(BaseCompatActivity.mContext, getResources().getString(R.string.bplogin_id_pw_error), Toast.LENGTH_SHORT).show();
			} else if( code.equals(AppConstants.ERROR_CODE_U20)){
				//패스워드 오남용 계정에 대한 처리
				try {
					// An exception while building or showing the dialog is printed and swallowed,
					// and the method still returns normally.
					PasswordExcessDialogListener passwordExcessDialogListener = new PasswordExcessDialogListener(this);
					alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this)
							.setTitle(R.string.login_error_password_excess_title)
							.setMessage(R.string.login_error_password_excess_content)
							.setCancelable(true)
							.setPositiveButton(R.string.login_error_password_excess_btn, passwordExcessDialogListener)
							.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if( code.equals(AppConstants.ERROR_CODE_U21)){
				//비밀번호 변경 안내 팝업
				try {
					// Both buttons share one listener instance.
					PasswordChangeDialogListener passwordChangeDialogListener = new PasswordChangeDialogListener(this);
					alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this)
							.setTitle(R.string.password_change_popup_title)
							.setMessage(R.string.password_change_popup_content)
							.setCancelable(true)
							.setNegativeButton(R.string.password_change_popup_next, passwordChangeDialogListener)
							.setPositiveButton(R.string.password_change_popup_start, passwordChangeDialogListener)
							.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if( code.equals(AppConstants.ERROR_CODE_U23)){
				//임시 비밀번호 변경 화면으로 이동
				Intent intent1 = new Intent(getApplicationContext(), PasswordTempChangeActivity.class);
				// The temporary password screen receives only the token.
				intent1.putExtra("user_token", userToken);
				startActivity(intent1);
			} else if( code.equals(AppConstants.ERROR_CODE_U24) ){
				// 차단된 회원
				alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this)
						.setTitle(R.string.desc_block_user)
						.setCancelable(true)
						.setPositiveButton(R.string.button_ok_text, null)
						.show();
			} else if( code.equals(AppConstants.ERROR_CODE_D01) ){
				// 탈퇴회원의 경우
				GlobalApplication.getInstance().showAlert(this,"알림", getString(R.string.desc_login_with_draw));
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a RESULT_OK return from the SnsLoginActivity launch shows the welcome dialog; any
		// other result is ignored.
		if( requestCode == 1000 && resultCode == RESULT_OK ) {
			GlobalApplication.getInstance().showWelcomeDialog(this);
		}
	}
}
