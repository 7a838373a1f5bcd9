/*
 * Shows terms and consent content as a TermsFragment inside R.id.container. In onCreate, an
 * "acceptType" extra on the launching intent sets hasAcceptType and decides which fragment, if
 * any, is added to the back stack. A local broadcast receiver for "member_registartion_completed"
 * is registered in onCreate and unregistered in onDestroy. getTrems asks the server for terms
 * through a callback built with this activity. The static setTerms and getGson let other classes
 * write the terms list and read the Gson field.
 */
package com.alvobex.colortailor.ui.activity.login;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.google.gson.Gson;

import io.ralvotro.core.dump.ActivityRenderData;

import java.util.ArrayList;
import java.util.Map;

import unnamed.MemberRegistrationReceiver;
import unnamed.UserAcceptListCallback;
import unnamed.TermsFragment;

/**
 * ClassName	: UserAcceptActivity
 * Function		: 약관동의화면
 */
public class UserAcceptActivity extends BaseCompatActivity {
	
	public final String TAG = UserAcceptActivity.class.getSimpleName();		
	
	/**
	 * In onCreate, only "T" and "A" (added directly) and "O" and "E" (through openAcceptPopup)
	 * open a TermsFragment. Any other acceptType value, such as "S", still sets hasAcceptType but
	 * adds nothing, so the container stays empty.
	 */
	public static final String TYPE_01 = "E";	//이메일
	public static final String TYPE_02 = "S";	//SMS
	public static final String TYPE_03 = "C";  // 개인정보 수집 동의
	public static final String TYPE_04 = "L";	// 배송 대행 서비스(개인정보 법률 동의 추가)
	public static final String TYPE_05 = "T";	//텀즈
	public static final String TYPE_06 = "A";	//회원가입시 TERMS
	public static final String TYPE_07 = "M";	//등록시 TERMS
	public static final String TYPE_08 = "O";	//인기상품 수신동의 팝업
	
	/**
	 * Becomes true only when the intent carries "acceptType". It switches onBackPressed from
	 * popping fragments to closing the whole screen.
	 */
	public boolean hasAcceptType = false;
	
	public ArrayList<Map<String,String>> terms;
	
	// Json 파서
	public Gson gson4;
	
	/**
	 * 회원가입 완료 수신자
	 */
	public BroadcastReceiver registrationReceiver = new MemberRegistrationReceiver(this);
	
	/**
	 * Replaces the activity's list reference and returns that same list, so a caller can use the
	 * assignment's result.
	 */
	public static ArrayList setTerms(UserAcceptActivity activity, ArrayList terms) {
		activity.terms = terms;
		return terms;
	}
	
	public static Gson getGson(UserAcceptActivity activity) {
		return activity.gson4;
	}
	
	/**
	 * The "callGetTerms" response is handled by UserAcceptListCallback, which gets this activity
	 * and can store the result through setTerms.
	 */
	public void getTrems() {
		NetworkHelper.getInstance().connect("callGetTerms", new UserAcceptListCallback(this));
	}
	
	@Override
	public void onBackPressed(){
		// When opened for a specific accept type, back closes the activity at once, even if
		// fragments are on the back stack.
		if(hasAcceptType){
			finish();
		}
		else{
			FragmentManager fragmentmanager = getSupportFragmentManager();
			int backStackLength = fragmentmanager.getBackStackEntryCount();
			// Each back press removes one fragment. Only an empty back stack lets the default
			// handling close the activity.
			if(backStackLength > 0){
				fragmentmanager.popBackStack();
			}
			else{
				super.onBackPressed();
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		io.ralvotro.mpm.IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_accept);
		colorType = colorWhite;

		if(getIntent().hasExtra("acceptType")){
			hasAcceptType = true;
			String type = getIntent().getStringExtra("acceptType");
			if(type.equals(TYPE_05) || type.equals(TYPE_06)){
				getSupportFragmentManager()
				.beginTransaction()				
				.add( R.id.container, TermsFragment.newInstance(type))
				.addToBackStack( null )
				.commit();
			}
			else if(type.equals(TYPE_08)){
				openAcceptPopup(type);
			}
			/* 이메일 수신 */
			else if(type.equals(TYPE_01)){
				openAcceptPopup(type);
			}
		}
		
		// This registration must stay paired with the unregister in onDestroy. Otherwise the
		// receiver, which holds this activity, stays registered after the screen is gone.
		LocalBroadcastManager.getInstance( this ).registerReceiver(
				registrationReceiver,
				new IntentFilter( "member_registartion_completed" ) );
		
		io.ralvotro.mpm.IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(registrationReceiver != null)
			LocalBroadcastManager.getInstance( this ).unregisterReceiver(registrationReceiver);
	}
	
	
	/**
	 * Every call adds one more fragment and back-stack entry, so two calls stack two
	 * TermsFragments in the same container.
	 */
	public void openAcceptPopup(String type){
		getSupportFragmentManager()
		.beginTransaction()				
		.add( R.id.container, TermsFragment.newInstance(type))
		.addToBackStack( null )
		.commit();
	}

	@Override
	public void onResume() {
		io.ralvotro.mpm.IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
		super.onResume();
		io.ralvotro.mpm.IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
	}
	
	@Override
	public void onStart() {
		io.ralvotro.mpm.IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
		super.onStart();
		io.ralvotro.mpm.IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
	}
	
}
