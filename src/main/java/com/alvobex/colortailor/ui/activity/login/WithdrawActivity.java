/*
 * Account withdrawal screen. The user types a reason and taps the start button. The withdrawal
 * flow is split into public steps: withdrawPopup asks for confirmation, withdrawRequest posts the
 * reason to "callWithDrawV4", and withdrawSuccess shows the completion dialog. The click listeners
 * and the network callback are each built with this activity, so they can reach its fields and
 * these methods. A touch outside the focused text field also clears its focus and hides the
 * keyboard.
 */
package com.alvobex.colortailor.ui.activity.login;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import io.ralvotro.core.dump.ActivityRenderData;

import okhttp3.MediaType;
import okhttp3.RequestBody;


import unnamed.WithdrawFinishClickListener;
import unnamed.WithdrawClickListener;
import unnamed.WithdrawConfirmListener;
import unnamed.WithdrawSuccessConfirmListener;
import unnamed.WithdrawCallback;

public class WithdrawActivity extends BaseCompatActivity {

	// SharedPreferences
	public ColorTailorPreference preference;

	/*! JsonParser */
	public Gson gson5;

	/**
	 * Read only when withdrawRequest runs; the text is sent unchanged, and an empty field sends an
	 * empty reason.
	 */
	public EditText reasonInput;

	public Button startButton;

	public ImageView backButton;

	/**
	 * Shared by the confirmation and success dialogs, so each show replaces the earlier reference.
	 */
	public AlertDialog dialog3;
	
	/**
	 * On a finger-down outside the focused EditText, focus is cleared and the keyboard hidden,
	 * comparing raw touch coordinates with the view's global visible rectangle. For example, if
	 * the field covers y 200 to 300 and the touch lands at y 500, the keyboard closes. The event
	 * always goes on to super, so the touched view still gets the tap.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (v instanceof EditText) {
				Rect outRect = new Rect();
				v.getGlobalVisibleRect(outRect);
				if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
					v.clearFocus();
					InputMethodManager imm = (InputMethodManager)
							getSystemService(Context.INPUT_METHOD_SERVICE);

					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Does nothing when no view has focus, since there is then no window token to hide the
	 * keyboard from.
	 */
	public void hideKeyPad() {
		View view = this.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		io.ralvotro.mpm.IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw);
		preference = ColorTailorPreference.getInstance(this);

		// withdrawRequest serializes with this instance, so a request can only be built after
		// onCreate has run.
		gson5 = new GsonBuilder().create();

		reasonInput = (EditText) this.findViewById(R.id.etContent);

		startButton = (Button) this.findViewById(R.id.btnStart);
		// The listener fields are set during construction, before onCreate runs, so they are
		// already non-null when attached here.
		startButton.setOnClickListener(withdrawClickListener);

		backButton = (ImageView) this.findViewById(R.id.ivBack);
		backButton.setOnClickListener(backClickListener);
		io.ralvotro.mpm.IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
	}

	@Override
	public void onResume() {
		io.ralvotro.mpm.IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
		super.onResume();
		// Reports the screen and page name on every resume, not just the first display.
		GlobalApplication
				.getmGaUtils()
				.screenName(getString(R.string.screen_withdraw),
						getString(R.string.page_withdraw));
		io.ralvotro.mpm.IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
	}
	
	public View.OnClickListener backClickListener = new WithdrawFinishClickListener(this);

	public View.OnClickListener withdrawClickListener = new WithdrawClickListener(this);
	
	public void withdrawPopup(){
		try {
			// Both buttons share one listener, so it must tell continue from cancel by the button
			// argument it receives. Because the dialog is cancelable, back or an outside tap
			// closes it without calling either button.
			DialogInterface.OnClickListener OnDialogListener = new WithdrawConfirmListener( this);
			androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
			dialog3 = builder.setTitle(R.string.withdraw_popup_title)
			       .setMessage(R.string.withdraw_popup_content)
			       .setCancelable(true)
			       .setPositiveButton(R.string.button_continue_text, OnDialogListener)
			       .setNegativeButton(R.string.button_cancel_text, OnDialogListener)
			       .show();
		} catch (Exception e) {
			// Any failure while building or showing the dialog is printed and swallowed, leaving
			// no dialog on screen.
			e.printStackTrace();
		}
	}
	
	public void withdrawRequest(){
		JsonObject object = new JsonObject();
		// A reason typed as "too many mails" produces the body {"reason":"too many mails"}.
		object.addProperty("reason", reasonInput.getText().toString());

		String param = gson5.toJson(object);
		RequestBody body = RequestBody.create(MediaType.parse("application/json"), param);

		NetworkHelper.getInstance().connect("callWithDrawV4" , new WithdrawCallback( this), body);
	}
	
	public void withdrawSuccess(){
		try {
			DialogInterface.OnClickListener OnDialogListener = new WithdrawSuccessConfirmListener( this);
			androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
			// Same pattern as withdrawPopup, but with only a confirm button. It also overwrites
			// dialog3.
			dialog3 = builder.setTitle(R.string.withdraw_popup_success_title)
			       .setMessage(R.string.withdraw_popup_success_content)
			       .setCancelable(true)
			       .setPositiveButton(R.string.button_ok_text, OnDialogListener)
			       .show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onStart() {
		io.ralvotro.mpm.IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
		super.onStart();
		io.ralvotro.mpm.IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
	}
	
}
