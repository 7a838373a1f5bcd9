/*
 * Shows weekly lip rankings in three tabs (kind, gloss, personal color), each a fragment declared
 * in the layout and found by id in onCreate. setupTabs gives each radio button its own
 * WeeklyHotLipClickListener and shows the kind tab first. showFragment shows the chosen fragment,
 * hides the other two in separate transactions, and sends an analytics event for the tab. No event
 * is sent the first time the kind branch runs. onResume can also pass a stored login token to a
 * page in the WebView.
 */
package com.alvobex.colortailor.ui.activity.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.list.fragment.WeeklyHotLipGlossyFragment;
import com.alvobex.colortailor.ui.activity.list.fragment.WeeklyHotLipKindFragment;
import com.alvobex.colortailor.ui.activity.list.fragment.WeeklyHotLipPersonalColorFragment;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import unnamed.UserSession;
import unnamed.WeeklyHotLipClickListener;

public class WeeklyHotLipActivity extends BaseCompatActivity implements View.OnClickListener {

	private RadioButton kindRadio;//종류별
	private RadioButton ingredientRadio;//광택별
	private RadioButton personalColorRadio;//퍼스널 컬러

	private ImageView backButton;
	private WebView webView;

	/**
	 * Resolved from the layout in onCreate; the getters return null before then or when the layout
	 * has no such fragment.
	 */
	private WeeklyHotLipKindFragment kindFragment;
	private WeeklyHotLipGlossyFragment glossyFragment;
	private WeeklyHotLipPersonalColorFragment personalColorFragment;

	/**
	 * Sent as the second argument of the JavaScript login callback in onResume.
	 */
	private String memberId;
	/**
	 * Cleared as soon as it is read in onResume, so a set flag triggers the login callback at most
	 * once.
	 */
	private boolean loginPending = false;
	// 종류별 탭의 첫 표시 때는 GA 전송 안 함
	private boolean kindNotYetShown = true;

	public WeeklyHotLipKindFragment getKindFragment() {
		return kindFragment;
	}

	public WeeklyHotLipGlossyFragment getGlossyFragment() {
		return glossyFragment;
	}

	public WeeklyHotLipPersonalColorFragment getPersonalColorFragment() {
		return personalColorFragment;
	}

	/**
	 * Protected, so a subclass can supply a different tab listener; each call returns a new
	 * instance.
	 */
	protected View.OnClickListener createTabClickListener() {
		return new WeeklyHotLipClickListener(this);
	}

	private void setupTabs() {
		kindRadio.setOnClickListener(createTabClickListener());
		ingredientRadio.setOnClickListener(createTabClickListener());
		personalColorRadio.setOnClickListener(createTabClickListener());

		this.showFragment(kindFragment);
	}

	@Override
	public void onClick(View v) {
		IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/list/WeeklyHotLipActivity", "onClick");

		switch (v.getId()) {

			case R.id.ivBack:
				finish();
				break;

			// CLEAR_TOP removes activities above an existing HomeActivity in the task, and
			// onBackPressed then closes this screen too.
			case R.id.ivHomeBtn:
				Intent intent = new Intent(this, HomeActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);

				onBackPressed();
				break;
		}

		IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/list/WeeklyHotLipActivity", "onClick");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weekly_hot_lip);

		kindRadio = (RadioButton) this.findViewById(R.id.rbWeeklyKind);
		ingredientRadio = (RadioButton) this.findViewById(R.id.rbWeeklyIngredient);
		personalColorRadio = (RadioButton) this.findViewById(R.id.rbWeeklyPersonalColor);

		backButton = (ImageView) findViewById(R.id.ivBack);
		backButton.setOnClickListener(this);

		kindFragment = (WeeklyHotLipKindFragment) this.getSupportFragmentManager().findFragmentById(R.id.frWeeklyHotlipKind);
		glossyFragment = (WeeklyHotLipGlossyFragment) this.getSupportFragmentManager().findFragmentById(R.id.frWeeklyHotlipIngredient);
		personalColorFragment = (WeeklyHotLipPersonalColorFragment) this.getSupportFragmentManager().findFragmentById(R.id.frWeeklyHotlipPersonColor);

		this.setupTabs();

		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
	}

	@Override
	protected void onResume() {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
		super.onResume();

		GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_home_3), getString(R.string.page_home_3));

		// The push direct-entry flag is only reset here; the screen-name event above is sent
		// either way.
		if (UserSession.getInstance().isPushDirectGaShow()) {

			UserSession.getInstance().setDirectGaShow(false);
		}
		if (loginPending) {

			loginPending = false;

			String token = preference.getData("apct_token");
			// The JavaScript call happens only when the session is logged in and a stored token
			// exists.
			if (UserSession.getInstance().isLogin() && token != null) {

				webView.loadUrl("javascript:onPopLoginCallback('" + token + "','" + memberId + "')");
			}
		}
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
	}

	/**
	 * Public relay, so the tab listener or other outside code can switch tabs through the private
	 * showFragment.
	 */
	public void forwardShowFragment(Fragment fragment) {

		showFragment(fragment);
	}

	private void showFragment(Fragment fragment) {

		// Tapping the tab already on screen does nothing, so no duplicate transactions or
		// analytics events are produced.
		if (fragment.isVisible()) {

			return;
		}

		// commitAllowingStateLoss lets the commit go through even after state has been saved, at
		// the cost that this change may not survive a restore.
		getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();

		if (fragment instanceof WeeklyHotLipKindFragment) { // 종류별

			// Example: setupTabs shows kind with no event; switching to gloss sends the shape
			// event; switching back to kind sends the type event.
			if (!kindNotYetShown) {
				GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_home_14), getString(R.string.action_home_9), getString(R.string.home_hotlip_type));
			}
			kindNotYetShown = false;

			// Each hide is its own transaction, so only the chosen fragment stays visible.
			getSupportFragmentManager().beginTransaction().hide(glossyFragment).commitAllowingStateLoss();
			getSupportFragmentManager().beginTransaction().hide(personalColorFragment).commitAllowingStateLoss();
		}
		if (fragment instanceof WeeklyHotLipGlossyFragment) { // 광택별

			GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_home_14), getString(R.string.action_home_9), getString(R.string.home_hotlip_shape));

			getSupportFragmentManager().beginTransaction().hide(kindFragment).commitAllowingStateLoss();
			getSupportFragmentManager().beginTransaction().hide(personalColorFragment).commitAllowingStateLoss();
		}
		if (fragment instanceof WeeklyHotLipPersonalColorFragment) {

			GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_home_14), getString(R.string.action_home_9), getString(R.string.home_hotlip_personalcolor));

			getSupportFragmentManager().beginTransaction().hide(kindFragment).commitAllowingStateLoss();
			getSupportFragmentManager().beginTransaction().hide(glossyFragment).commitAllowingStateLoss();
		}
	}

	@Override
	protected void onStart() {
		// Only render markers surround super.onStart; this screen does no start-time work of its
		// own.
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
		super.onStart();
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
	}
}
