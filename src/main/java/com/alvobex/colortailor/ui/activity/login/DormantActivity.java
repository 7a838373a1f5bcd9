/*
 * Shows the dormant-account screen that BpLoginActivity starts, and keeps the sns type, user id
 * and token it receives as extras. The start and back buttons go to listener objects built with
 * this activity. ClearDormantDlg shows a non-cancelable dialog and ErrorDormantDlg a cancelable
 * one, and pressing back opens the latter. Static getters expose the stored values.
 */
package com.alvobex.colortailor.ui.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import unnamed.DormantBackClickListener;
import unnamed.ClearDormantClickListener;
import unnamed.DormantErrorDialogListener;
import unnamed.DormantClearDialogListener;


public class DormantActivity extends BaseCompatActivity {
	public ImageView backButton;
	public Button startButton;
	/**
	 * Defaults are empty strings, but onCreate overwrites them with getStringExtra, which yields
	 * null for a missing extra.
	 */
	public String snsType = "";
	public String userId = "";
	public String userToken = "";
	/**
	 * Holds whichever of the two dialogs was shown last.
	 */
	public AlertDialog dialog2;

	/**
	 * Both listeners are built at field initialisation and attached in onCreate.
	 */
	public View.OnClickListener backClickListener = new DormantBackClickListener(this);

	public View.OnClickListener startClickListener = new ClearDormantClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dormant_account);

		snsType = getIntent().getStringExtra("sns_type");
		userId = getIntent().getStringExtra("user_id");
		userToken = getIntent().getStringExtra("user_token");

		startButton = (Button) findViewById(R.id.btnStart);
		startButton.setOnClickListener(startClickListener);

		backButton = (ImageView) findViewById(R.id.ivBack);
		backButton.setOnClickListener(backClickListener);

		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
	}

	public void ClearDormantDlg() {
		try {
			DormantClearDialogListener dormantClearDialogListener = new DormantClearDialogListener(this);
			// Not cancelable, so back or an outside tap will not close it; it closes only through
			// its OK button.
			dialog2 = new androidx.appcompat.app.AlertDialog.Builder(this)
					.setTitle(R.string.dormant_popup_title)
					.setMessage(R.string.dormant_popup_content)
					.setCancelable(false)
					.setPositiveButton(R.string.button_ok_text, dormantClearDialogListener)
					.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void ErrorDormantDlg() {
		try {
			DormantErrorDialogListener dormantErrorDialogListener = new DormantErrorDialogListener(this);
			// Cancelable, with continue and cancel sharing one listener; a show failure is printed
			// and ignored.
			dialog2 = new androidx.appcompat.app.AlertDialog.Builder(this)
					.setTitle(R.string.dormant_popup_not_title)
					.setMessage(R.string.dormant_popup_not_content)
					.setCancelable(true)
					.setPositiveButton(R.string.button_continue_text, dormantErrorDialogListener)
					.setNegativeButton(R.string.button_cancel_text, dormantErrorDialogListener)
					.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// super is not called, so back shows this dialog instead of finishing the activity.
		ErrorDormantDlg();
	}

	@Override
	public void onResume() {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
		super.onResume();
		GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_dormant), getString(R.string.page_dormant));
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
	}

	@Override
	public void onStart() {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
		super.onStart();
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
	}

	/**
	 * Return null for any value whose extra was missing when the activity started.
	 */
	public static String getUserId(DormantActivity activity) { return activity.userId; }

	public static String getUserToken(DormantActivity activity) { return activity.userToken; }

	public static String getSnsType(DormantActivity activity) {
		return activity.snsType;
	}
}
