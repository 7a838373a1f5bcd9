/*
 * Hosts the Talk section's three boards (beauty talk, free talk, cast) as fragments in one layout
 * and switches between them with three radio tabs, hiding the two that are not selected. onCreate
 * binds views and listeners, marks the bottom bar item, then opens the tab named by the
 * "intent_talk_show_type" extra. The write methods form a chain driven by the listener and
 * callback classes created here: showWriteOptionDialog offers evaluation or tip, checkTalkTemp
 * asks the server about a saved draft, showTempDataDialog asks whether to reuse it, and
 * handleTempData starts the matching write screen. Lifecycle methods are bracketed by render
 * markers, and screen names are sent to analytics when a board is shown or the screen is resumed.
 */
package com.alvobex.colortailor.ui.activity.talk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.TalkTempV4;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.talk.list.BeautyTalkListFragment;
import com.alvobex.colortailor.ui.activity.talk.list.CastListFragment;
import com.alvobex.colortailor.ui.activity.talk.list.FreeTalkListFragment;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;
import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import unnamed.TalkMainWriteTipClickListener;
import unnamed.TalkDeleteConfirmClickListener;
import unnamed.TalkMainDialogClickListener;
import unnamed.TalkMainWriteEvaluationClickListener;
import unnamed.TalkMainDialogDismissListener;
import com.bumptech.glide.Glide;
import unnamed.TempDataDialogDismissListener;
import unnamed.TalkMainClickListener;
import unnamed.TalkTabClickListener;
import unnamed.TalkArticleResponseCallback;
import unnamed.TalkEvaluationProductCallback;

public class TalkMainActivity extends BaseCompatActivity {
	/**
	 * Set to this in onCreate and used as the Context for dialogs and intents.
	 */
	public Context mContext;
	public TextView titleText;
	public ImageView writeButton;
	public RadioButton beautyTabButton;
	public RadioButton freeTabButton;
	public RadioButton castTabButton;
	/**
	 * Filled in bindViews from fragments declared in activity_talk_main; onResume null-checks them
	 * before reading their visibility.
	 */
	public BeautyTalkListFragment beautyTalkFragment;
	public FreeTalkListFragment freeTalkFragment;
	public CastListFragment castFragment;
	/**
	 * Set in onPause and cleared in onResume, so the resume screen report runs only after a real
	 * pause, not on the first resume after onCreate, where showFragment has already reported.
	 */
	public boolean wasPaused = false;
	public View progressView;
	/**
	 * progressView is inflated once and reused; a new dialog is built whenever the previous one is
	 * not showing.
	 */
	public AppCompatDialog progressDialog;

	// 토크 글쓰기 버튼 클릭 리스너
	public final View.OnClickListener writeClickListener = new TalkMainClickListener(this);
	
	// 토크 탭 클릭 리스너
	public View.OnClickListener tabClickListener = new TalkTabClickListener(this);

	/**
	 * Must run after setContentView because it looks up views; it calls bindListeners last, which
	 * needs every view field set first.
	 */
	public final void bindViews() {
		titleText = findViewById(R.id.tvTalkTitle);
		writeButton = findViewById(R.id.ivTalkWrite);
		beautyTabButton = findViewById(R.id.rbTalkTabBeauty);
		freeTabButton = findViewById(R.id.rbTalkTabFree);
		castTabButton = findViewById(R.id.rbTalkTabCast);
		
		beautyTalkFragment = (BeautyTalkListFragment)getSupportFragmentManager().findFragmentById(R.id.frBeautyTalk);
		freeTalkFragment = (FreeTalkListFragment)getSupportFragmentManager().findFragmentById(R.id.frFreeTalk);
		castFragment = (CastListFragment)getSupportFragmentManager().findFragmentById(R.id.frCast);

		bindListeners();
	}

	/**
	 * Sends "callEvaluationProductSearch" through NetworkHelper; the reply goes to
	 * TalkEvaluationProductCallback, built with this activity.
	 */
	public final void requestEvaluationSearch() {
		NetworkHelper.getInstance().connect("callEvaluationProductSearch",
			new TalkEvaluationProductCallback(this));
	}
	
	/**
	 * Uses the shared dialog_default layout with two choices, product evaluation and beauty tip,
	 * plus cancel; each listener receives the dialog so it can close it. Any exception is printed
	 * and swallowed, leaving no dialog on screen.
	 */
	public final void showWriteOptionDialog() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
			View dialog_layout = inflater.inflate(R.layout.dialog_default, null);
			builder.setView(dialog_layout);
			builder.setCancelable(true);
			
			TextView item1st = (TextView) dialog_layout.findViewById(R.id.tvItem1st);
			TextView item2nd = (TextView) dialog_layout.findViewById(R.id.tvItem2nd);
			TextView itemCancel = (TextView) dialog_layout.findViewById(R.id.tvItemCancel);
			item1st.setText(getString(R.string.talk_write_product_evaluation));
			item2nd.setText(getString(R.string.talk_write_beauty_tip));
			itemCancel.setText(getString(R.string.button_cancel_text));
			AlertDialog dialog = builder.create();

			// A transparent window background lets the layout's own shape show instead of the
			// default dialog frame.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.show();
			
			GlobalApplication.getInstance().changeDialogFont(dialog);
			
			item1st.setOnClickListener(new TalkMainWriteEvaluationClickListener(this, dialog));
			item2nd.setOnClickListener(new TalkMainWriteTipClickListener(this, dialog));
			itemCancel.setOnClickListener(new TalkMainDialogDismissListener(this, dialog));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * One shared tabClickListener serves all three tabs, so it has to tell them apart by the
	 * clicked view.
	 */
	public final void bindListeners() {
		writeButton.setOnClickListener(writeClickListener);
		beautyTabButton.setOnClickListener(tabClickListener);
		freeTabButton.setOnClickListener(tabClickListener);
		castTabButton.setOnClickListener(tabClickListener);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Back does not go to the previous screen: it opens HomeActivity, CLEAR_TOP removes activities
	 * above an existing HomeActivity in the task, and this activity finishes.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Render markers bracket creation; startRender comes before super so the measurement
		// covers all of onCreate.
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_talk_main);
		mContext  = this;

		setupNavigationView();
		// Item 3 of the bottom bar menu marks this section, so this depends on the menu's order.
		getBottomBar().getMenu().getItem(3).setChecked(true);
		bindViews();

		String showType;
		// A missing or empty extra falls back to "review"; a non-empty value other than the three
		// cases matches nothing, so no tab is checked or opened.
		if (TextUtils.isEmpty(getIntent().getStringExtra("intent_talk_show_type"))) {
			showType = "review";
		} else {
			showType = getIntent().getStringExtra("intent_talk_show_type");
		}
		
		switch (showType) {
			case "review":
				// 화장매력 게시판 보이기
				beautyTabButton.setChecked(true);
				// setChecked only updates the radio state; callOnClick runs the tab listener so
				// the fragment switch and analytics happen as on a real tap.
				beautyTabButton.callOnClick();
				break;
			case "talk":
				// 자유토크 게시판 보이기
				freeTabButton.setChecked(true);
				freeTabButton.callOnClick();
				break;
			case "cast":
				// 케스트 게시판 보이기
				castTabButton.setChecked(true);
				castTabButton.callOnClick();
				break;
		}
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
	}

	@Override
	public void onPause() {
		super.onPause();
		
		wasPaused = true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onResume() {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
		super.onResume();
		
		// Reports the screen of whichever fragment is visible; after showFragment only one of them
		// should be.
		if (wasPaused) {
			if (beautyTalkFragment != null && beautyTalkFragment.isVisible())
				GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_111), getString(R.string.page_111));
			if (freeTalkFragment != null && freeTalkFragment.isVisible())
				GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_112), getString(R.string.page_112));
			if (castFragment != null && castFragment.isVisible())
				GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_113), getString(R.string.page_113));

			wasPaused = false;
		}

		updateMyMenuIcon();
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
	}
	
	/**
	 * Does nothing while finishing or when no dialog is showing, so extra calls have no effect.
	 */
	public void talkProgressHide () {
		if ( isFinishing() )
			return;
		
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}
	
	/**
	 * Shows a non-cancelable loading dialog with an animated image, reusing the view kept in
	 * progressView.
	 */
	public void talkProgressShow () {
		if ( isFinishing() )
			return;
		
		if (progressView == null) {
			progressView = getLayoutInflater().inflate(R.layout.progress_loading, null);
		}

		// A view can have only one parent; if an old, no longer showing dialog still holds
		// progressView, its heart image is hidden and the view is detached, since setContentView
		// below would otherwise throw IllegalStateException.
		if (progressView.getParent() != null && (progressDialog == null || !progressDialog.isShowing())) {
			View iv_apricot = progressDialog.findViewById(R.id.heart_frame_image);
			iv_apricot.setVisibility(View.GONE);
			((ViewGroup) progressView.getParent()).removeView(progressView);
		}

		// When a dialog is already showing, no new one is built and only the loading image below
		// is refreshed.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = new AppCompatDialog(this);
			progressDialog.setCancelable(false);
			progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			progressDialog.setContentView(progressView);
			progressDialog.show();
		}

		// findViewById returns null if the layout lacks this view; DrawableImageViewTarget lets
		// Glide play the animated drawable.
		ImageView iv_loading = progressDialog.findViewById(R.id.iv_frame_loading);
		if (iv_loading != null) {
			iv_loading.setVisibility(View.VISIBLE);
			Glide.with(this).load(R.drawable.page_loading_120x120).skipMemoryCache(false).into(new DrawableImageViewTarget(iv_loading));
		}
	}
	
	/**
	 * "T" maps to content type "talk" and anything else, null included, to "review"; TalkNo and
	 * writeDate travel with the callback for use when the reply arrives.
	 */
	public final void checkTalkTemp(String TalkNo, String writeDate) {
		String contentType;
		if ("T".equals(TalkNo)) {
			contentType = "talk";
		} else {
			contentType = "review";
		}
		
		NetworkHelper.getInstance().connect("callTalkTempCheck", new TalkArticleResponseCallback(this, TalkNo, writeDate), contentType);
	}
	
	/**
	 * Article type "T" opens free talk writing; any other type, null included, goes to evaluation
	 * or tip writing.
	 */
	public final void handleTempData(TalkTempV4 talkList, boolean use) {
		if ("T".equals(talkList.getArticleType())) {
			startFreeTalkWrite(talkList, use);
		} else {
			startEvaluationOrTipWrite(talkList, use);
		}
	}
	
	/**
	 * Same layout as the write option dialog: the first item reuses the draft, the second starts
	 * fresh, and both listeners receive the draft and the dialog.
	 */
	public final void showTempDataDialog(TalkTempV4 talkList) {
		// 임시 저장 사용 여부에 관한 다이얼로그 생성
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
			View dialog_layout = inflater.inflate(R.layout.dialog_default, null);
			builder.setView(dialog_layout);
			builder.setCancelable(true);

			TextView item1st = (TextView) dialog_layout.findViewById(R.id.tvItem1st);
			TextView item2nd = (TextView) dialog_layout.findViewById(R.id.tvItem2nd);
			TextView itemCancel = (TextView) dialog_layout.findViewById(R.id.tvItemCancel);
			item1st.setText(getString(R.string.talk_write_use_temp_data));
			item2nd.setText(getString(R.string.talk_write_new_data));
			itemCancel.setText(getString(R.string.button_cancel_text));
			AlertDialog dialog = builder.create();

			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.show();

			GlobalApplication.getInstance().changeDialogFont(dialog);

			item1st.setOnClickListener(new TalkDeleteConfirmClickListener(this, talkList, dialog));
			item2nd.setOnClickListener(new TalkMainDialogClickListener(this, talkList, dialog));
			itemCancel.setOnClickListener(new TempDataDialogDismissListener(this, dialog));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * With use false the intent carries no extras and the write screen opens empty; with use true
	 * it carries the reuse flag and the draft's article number.
	 */
	public final void startFreeTalkWrite (TalkTempV4 talkList, boolean use) {
		Intent intent = new Intent(mContext, FreeTalkWriteActivity.class);
		if (use) {
			intent.putExtra("intent_talk_write_use_temp_data", true);
			intent.putExtra("intent_talk_write_article_no", talkList.getArticleNo());
		}
		startActivity(intent);
	}
	
	/**
	 * Subtype "T" means a tip and anything else an evaluation; a new evaluation opens no write
	 * screen here but goes through requestEvaluationSearch first.
	 */
	public final void startEvaluationOrTipWrite (TalkTempV4 talkList, boolean use) {
		if ("T".equals(talkList.getArticleSubType())) {
			// 화장피부 꿀팁
			Intent intent = new Intent(mContext, BeautyTalkTipWriteActivity.class);
			if (use) {
				intent.putExtra("intent_talk_write_use_temp_data", true);
				intent.putExtra("intent_talk_write_article_no", talkList.getArticleNo());
			}
			startActivity(intent);
		} else {
			if (use) {
				// 제품사용평가
				Intent intent = new Intent(mContext, BeautyTalkEvaluationWriteActivity.class);
				intent.putExtra("intent_talk_write_use_temp_data", true);
				intent.putExtra("intent_talk_write_article_no", talkList.getArticleNo());
				intent.putExtra("intent_talk_return_list", true);	// 임시데이터 사용으로 시작될 때 만 써줌
				startActivity(intent);
			} else {
				// 임시 데이터 사용하지 않도록 결정하면 기존 제품 평가글 작성 로직
				requestEvaluationSearch();
			}
		}
	}
	
	/**
	 * Each show and hide is its own commitAllowingStateLoss transaction, which does not throw
	 * after state is saved but may be lost on restore. A fragment of any other type is shown
	 * without hiding the others or changing the title.
	 */
	public final void showFragment(Fragment fragment) {
		getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
		
		if (fragment instanceof BeautyTalkListFragment) {
			titleText.setText(getString(R.string.talk_title_talk));
			writeButton.setVisibility(View.VISIBLE);
			
			beautyTabButton.setTypeface(null, Typeface.BOLD);
			freeTabButton.setTypeface(null, Typeface.NORMAL);
			castTabButton.setTypeface(null, Typeface.NORMAL);
			
			getSupportFragmentManager().beginTransaction().hide(freeTalkFragment).commitAllowingStateLoss();
			getSupportFragmentManager().beginTransaction().hide(castFragment).commitAllowingStateLoss();
			
			GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_205)
				, getString(R.string.category_250)
				, getString(R.string.talk_category_beauty)
			);
			GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_111), getString(R.string.page_111));
		}
		if (fragment instanceof FreeTalkListFragment) {
			titleText.setText(getString(R.string.talk_title_talk));
			writeButton.setVisibility(View.VISIBLE);
			
			beautyTabButton.setTypeface(null, Typeface.NORMAL);
			freeTabButton.setTypeface(null, Typeface.BOLD);
			castTabButton.setTypeface(null, Typeface.NORMAL);
			
			getSupportFragmentManager().beginTransaction().hide(beautyTalkFragment).commitAllowingStateLoss();
			getSupportFragmentManager().beginTransaction().hide(castFragment).commitAllowingStateLoss();
			
			GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_205)
				, getString(R.string.category_250)
				, getString(R.string.talk_category_free)
			);
			GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_112), getString(R.string.page_112));
		}
		if (fragment instanceof CastListFragment) {
			titleText.setText(getString(R.string.talk_title_cast));
			// The cast board has no write button, so it is hidden here and shown again by the
			// other two branches.
			writeButton.setVisibility(View.GONE);
			
			beautyTabButton.setTypeface(null, Typeface.NORMAL);
			freeTabButton.setTypeface(null, Typeface.NORMAL);
			castTabButton.setTypeface(null, Typeface.BOLD);
			
			getSupportFragmentManager().beginTransaction().hide(beautyTalkFragment).commitAllowingStateLoss();
			getSupportFragmentManager().beginTransaction().hide(freeTalkFragment).commitAllowingStateLoss();
			GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_205)
				, getString(R.string.category_250)
				, getString(R.string.talk_category_cast)
			);
			GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_113), getString(R.string.page_113));
		}
	}
	
	@Override
	public void onStart() {
		// Render markers bracket onStart the same way as onCreate and onResume.
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
		super.onStart();

		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
	}

}
