/*
 * Shows the settings screen and sends each tap to another screen, a web page, a store listing, a
 * dialog or a network request. onCreate inflates the layout, and initUI looks up the views, makes
 * this activity their click listener and shows the installed version. Login state then decides
 * whether the account rows stay visible, and seeds the privacy consent check from the stored
 * "user_terms_sensitive" value. onClick switches on the view id; consent changes and sign-out go
 * through NetworkHelper.connect with callback objects that receive this activity. Each overridden
 * lifecycle method and each click is bracketed by start and end calls on the performance agent.
 */
package com.alvobex.colortailor.ui.activity.setting;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.login.UserAcceptActivity;
import com.alvobex.colortailor.ui.activity.my.MyActivity;
import com.alvobex.colortailor.ui.activity.web.CommonWebActivity;
import com.alvobex.colortailor.ui.activity.web.PasswordCheckActivity;
import com.alvobex.colortailor.ui.activity.web.FAQListActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import okhttp3.MediaType;
import okhttp3.RequestBody;


import unnamed.UserSession;
import unnamed.SettingDialogClickListener;
import unnamed.PersonalAgreeClickListener;
import unnamed.SettingLogoutCancelClickListener;
import unnamed.LogoutConfirmClickListener;
import unnamed.PersonalAgreeCallback;
import unnamed.SettingLogoutCallback;

/**
 * Implements View.OnClickListener so one onClick serves every row, and the Google API
 * connection-failure listener, whose callback does nothing.
 */
public class SettingActivity extends BaseCompatActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener{
	/**
	 * Built once in onCreate and used by sendPrivacyAgreement to serialize the request body; null
	 * before onCreate runs.
	 */
	public Gson gson;
	/**
	 * Set to this activity in onCreate; showLogOutPopup uses it for the dialog builder and the
	 * layout inflater, and an AlertDialog needs a themed activity context rather than the
	 * application context.
	 */
	public Context context;
	public ImageView backImage;
	public TextView memberModifyText,pushSettingText,blockUserSettingText,serviceIntroText,faqText,serviceTermText,personalInfoText,personalDetailText,serviceUseAskText,cooperateAskText,updateText,versionText,logoutText;
	public CheckedTextView personalAgreeCheck;
	public LinearLayout personalAgreeLayout;
    public FrameLayout versionInfoLayout;
	public boolean initialFlag = true; //기본값
	/**
	 * Holds the most recent dialog from setPersonalAgreeCancle or showPersonalAgreeOk, replaced on
	 * each call; the logout dialog is kept in a local variable instead.
	 */
	public AlertDialog alertDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Timing starts before super.onCreate and ends after the login branch, so the measured
		// span covers layout inflation, view lookup and the version check.
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_setting);
		gson = new GsonBuilder().create();
		context = this;
		// Must run before the login branch below, because that branch reads personalAgreeCheck and
		// the text views that initUI assigns.
		initUI();
		//로그인 여부 체크
		if(UserSession.getInstance().isLogin()) {
			// The check is ticked only when the stored value is exactly "Y"; any other stored
			// string leaves it unticked.
			if(preference.getData("user_terms_sensitive").equals("Y")){
				personalAgreeCheck.setChecked(true);
			}else personalAgreeCheck.setChecked(false);

			//퍼스널 동의및 해지
			personalAgreeCheck.setOnClickListener(this);
		}else {
			// Guests lose every account-bound row, including consent and logout; the intro, FAQ,
			// terms, privacy, detail and version rows stay visible.
			memberModifyText.setVisibility(View.GONE);
			pushSettingText.setVisibility(View.GONE);
			blockUserSettingText.setVisibility(View.GONE);
			personalAgreeLayout.setVisibility(View.GONE);
			serviceUseAskText.setVisibility(View.GONE);
			cooperateAskText.setVisibility(View.GONE);
			logoutText.setVisibility(View.GONE);
		}

		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
	}

    @Override
	public void onStart() {
		// Only super.onStart is timed, since this screen adds no work of its own on start.
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
		super.onStart();
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
	}
	
	@Override
	public void onResume() {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
		super.onResume();
		// Runs on every resume, so returning from any screen opened here reports the screen name
		// again.
		GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_138));
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
	}
	
	/**
	 * Looks up views by id and makes this activity their click listener; personalAgreeLayout and
	 * versionInfoLayout only get references, with no listener.
	 */
	public void initUI() {
		//뒤로가기
		backImage = findViewById(R.id.ivBack);
		backImage.setOnClickListener(this);

		//회원정보수정
		memberModifyText = findViewById(R.id.tvMemberModify);
		memberModifyText.setOnClickListener(this);

		//Push설정
		pushSettingText = findViewById(R.id.tvPushSetting);
		pushSettingText.setOnClickListener(this);

		//차단사용자
		blockUserSettingText = findViewById(R.id.tvBlockUserSetting);
		blockUserSettingText.setOnClickListener(this);
		//서비스 소개
		serviceIntroText = findViewById(R.id.tvServiceIntro);
		serviceIntroText.setOnClickListener(this);
		
		//FAQ
		faqText = findViewById(R.id.tvFAQ);
		faqText.setOnClickListener(this);
		
		//서비스이용약관
		serviceTermText = findViewById(R.id.tvServiceUseTerm);
		serviceTermText.setOnClickListener(this);
		
		//개인 정보 이용동의
		personalInfoText = findViewById(R.id.tvPersonalInfo);
		personalInfoText.setOnClickListener(this);

		personalDetailText = findViewById(R.id.tvPersonalDetail);
		personalDetailText.setOnClickListener(this);

		personalAgreeCheck = findViewById(R.id.tbPersonalAgree);
		personalAgreeCheck.setOnClickListener(this);

		serviceUseAskText = findViewById(R.id.tvServiceUseAsk);
		serviceUseAskText.setOnClickListener(this);

		cooperateAskText = findViewById(R.id.tvCooperateAsk);
		cooperateAskText.setOnClickListener(this);

		//로그아웃
		logoutText = findViewById(R.id.tvLogout);
		logoutText.setOnClickListener(this);
		personalAgreeLayout = findViewById(R.id.tvPersonalAgree);
		versionInfoLayout = findViewById(R.id.flVersionInfo);
		
		//최신버전정보
		updateText = findViewById(R.id.tvUpdate);
        updateText.setOnClickListener(this);
		versionText = findViewById(R.id.tvVersion);
		//밑줄추가
		updateText.setPaintFlags(updateText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		//버전확인
		PackageInfo pi = null;
		try{
			// Flags 0 is enough here because only versionName is read from the returned
			// PackageInfo.
			pi = getPackageManager().getPackageInfo(getPackageName(),0);
		}catch(PackageManager.NameNotFoundException e){
			e.printStackTrace();
		}

		String appversion = pi.versionName;
		versionText.setText(appversion);
		
		//설정값에 버전정보가 저장되었있는 경우 숨김처리
		String appVersion = (preference.getData("app_version"));
		// Only exact string equality hides the update link: stored "1.2.0" with installed "1.2.0"
		// hides it, while stored "1.1.0" or "1.3.0" shows it, because versions are not ordered.
		if(appVersion.equals(appversion)){
            updateText.setVisibility(View.GONE);
        }else{
            updateText.setVisibility(View.VISIBLE);
        }
	}

	/**
	 * Asks NetworkHelper to run "callSignOutV4" with no request body; SettingLogoutCallback
	 * receives this activity and handles the result.
	 */
	public final void requestSignOut(){
		NetworkHelper.getInstance().connect("callSignOutV4", new SettingLogoutCallback(this));
	}
	
	@Override
	public void onClick(View v) {
		// The same class path and method name go to startEvent and endEvent so the agent can pair
		// them; an id with no matching case falls straight through to endEvent.
		IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/setting/SettingActivity", "onClick");
		switch(v.getId()){
			case R.id.ivBack:
				finish();
				break;
			case R.id.tvFAQ:
                startActivity(new Intent(getApplicationContext(), FAQListActivity.class));
				GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_setting_02));
				break;
					
			case R.id.tvServiceIntro:
				Intent introIntent = new Intent(getApplicationContext(), CommonWebActivity.class);
				introIntent.putExtra("title", getString(R.string.setting_service_introduction));
				introIntent.putExtra("url", NetworkConst.INTRO);
				startActivity(introIntent);
				GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_setting_01));
		        
				break;
				
			case R.id.tvMemberModify:
				GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_setting_05));
				// Uses mContext from the base activity; other cases use getApplicationContext().
				// 회원정보 수정은 비밀번호 확인(PasswordCheckActivity)을 거쳐 PersonalInfoModifyActivity 로 간다.
				Intent it = new Intent(mContext.getApplicationContext(), PasswordCheckActivity.class);
				startActivity(it);
				break;

			case R.id.tvPushSetting:
		        startActivity(new Intent(getApplicationContext(), PushSettingActivity.class));
				GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_setting_06));
				break;

			case R.id.tvBlockUserSetting:
				startActivity(new Intent(getApplicationContext(), BlockUserSettingActivity.class));
				GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_setting_18));
				break;
				
			case R.id.tvServiceUseTerm:
				Intent termIntent = new Intent(getApplicationContext(), CommonWebActivity.class);
				termIntent.putExtra("title", getString(R.string.setting_service_term));
				termIntent.putExtra("url", NetworkConst.WEB_TERMS_T);
				startActivity(termIntent);
				GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_setting_03));
		        
				break;
			
				
			case R.id.tvPersonalInfo:
				// Opens the privacy policy in whichever app handles ACTION_VIEW for that web
				// address, not in CommonWebActivity as the terms row does.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.privacy.example/footer/privacy/personal.html")));
				GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_setting_04));
				break;

			case R.id.tvPersonalDetail:
				Intent iit = new Intent(getApplicationContext(), UserAcceptActivity.class);
				// "O" is passed as the "acceptType" extra; unlike most rows, this one sends no
				// analytics event.
				iit.putExtra("acceptType", "O");
				startActivity(iit);
				break;
			
			case R.id.tvUpdate:
                String appPackageName = getPackageName(); // getPackageName() 패키지명
                try {
                	Intent i = new Intent(Intent.ACTION_VIEW);
                	i.setData(Uri.parse("market://details?id="+appPackageName));
                	startActivity(i);
                } catch (ActivityNotFoundException anfe) { 
    				anfe.printStackTrace();
                }
                
				break;  
			case R.id.tvCooperateAsk:
				Intent cIntent = new Intent(getApplicationContext(), CommonWebActivity.class);
				cIntent.putExtra("title", getString(R.string.setting_partnership));
				cIntent.putExtra("url", NetworkConst.WEB_ALLIANCE);
				startActivity(cIntent);
				GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_setting_08));
		        
				break;
			// Opens the contact page the same way as the partnership row, but sends no analytics
			// event.
			case R.id.tvServiceUseAsk:
				Intent sIntent = new Intent(getApplicationContext(), CommonWebActivity.class);
				sIntent.putExtra("title", getString(R.string.setting_service_use));
				sIntent.putExtra("url", NetworkConst.WEB_CONTACT);
				startActivity(sIntent);
				break;
			case R.id.tvLogout:
				GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_setting_09));
				showLogOutPopup();
				break;
			case R.id.tbPersonalAgree:
				// CheckedTextView does not toggle itself on click, so isChecked still holds the
				// state before the tap. A ticked box asks for confirmation before withdrawing; an
				// unticked one sends "Y" at once with no dialog, and the box itself is not changed
				// here.
				if (personalAgreeCheck.isChecked()){
					setPersonalAgreeCancle();
				}else{
					sendPrivacyAgreement("Y");
				}
				break;
		}
		IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/setting/SettingActivity", "onClick");

	}

	//동의 해지
	public void setPersonalAgreeCancle() {
		// The dialog is not cancelable, so back and outside taps do nothing and the user must pick
		// continue or cancel. Both buttons share one PersonalAgreeClickListener, which gets the
		// pressed button as its which argument. Any exception while building or showing is caught
		// and printed.
		try{
			PersonalAgreeClickListener dialogListener = new PersonalAgreeClickListener(this);
			alertDialog = new androidx.appcompat.app.AlertDialog.Builder(SettingActivity.this)
					.setTitle(R.string.popup_title_05)
					.setMessage(R.string.popup_desc_05)
					.setCancelable(false)
					.setPositiveButton(R.string.button_continue_text, dialogListener)
					.setNegativeButton(R.string.button_cancel_text, dialogListener)
					.show();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	//로그아웃
	public void showLogOutPopup() {
		try{
			// Builds a confirm dialog from a custom layout instead of the titled
			// androidx.appcompat.app.AlertDialog.Builder used elsewhere.
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View linearLayout = inflater.inflate(R.layout.dialog_confirm_notitle,null);
			builder.setView(linearLayout);
			builder.setCancelable(true);

            // tvTitle carries the question text, and tvCancel and tvConfirm act as the buttons, so
            // the dialog's own button API is not used.
            TextView descText = linearLayout.findViewById(R.id.tvTitle);
            TextView negativeButton = linearLayout.findViewById(R.id.tvCancel);
            TextView positiveButton = linearLayout.findViewById(R.id.tvConfirm);

			descText.setText(getString(R.string.popup_logout_desc));
			negativeButton.setText(getString(R.string.button_logout_cancel));
			positiveButton.setText(getString(R.string.button_logout_ok));

			final AlertDialog dialog = builder.create();
			// A transparent window background lets only the inflated layout's own drawing show
			// around the content.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.show();
            //폰트 변경
            GlobalApplication.getInstance().changeDialogFont(dialog);

			// The listeners are attached after show, and each one receives this activity and the
			// dialog instance.
			negativeButton.setOnClickListener(new SettingLogoutCancelClickListener(this, dialog));
			positiveButton.setOnClickListener(new LogoutConfirmClickListener(this, dialog));

		}catch(Exception e){
			e.printStackTrace();
		}
	}

	//개인정보 수신동의 안내 팝업
	public void showPersonalAgreeOk() {
		try{
			SettingDialogClickListener dialogListener = new SettingDialogClickListener(this);
			// Cancelable dialog whose title carries the whole message; the OK and detail buttons
			// share one SettingDialogClickListener, which tells them apart by the which argument.
			alertDialog = new androidx.appcompat.app.AlertDialog.Builder(SettingActivity.this)
					.setTitle(R.string.popup_desc_06)
					.setCancelable(true)
					.setPositiveButton(R.string.button_ok_text, dialogListener)
					.setNegativeButton(R.string.button_detail_text, dialogListener)
					.show();
		}catch(Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * Serializes {"receive": receive} as JSON, so "Y" gives {"receive":"Y"}, and sends it as the
	 * body of "callUserAgreePrivacyV4". PersonalAgreeCallback receives this activity to handle the
	 * reply, and nothing on screen changes here.
	 */
	public final void sendPrivacyAgreement(String receive){
		JsonObject body = new JsonObject();
		body.addProperty("receive", receive);
		String data = gson.toJson(body);
		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),data);
		NetworkHelper.getInstance().connect("callUserAgreePrivacyV4", new PersonalAgreeCallback(this),requestBody);
	}

	/**
	 * Left empty, so a Google API connection failure reported to this listener has no effect on
	 * the screen.
	 */
	@Override
	public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
	}

}
