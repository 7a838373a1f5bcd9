/*
 * Shows the notice list as a web page and opens a notice's detail screen on request. onCreate
 * registers the JavaScript bridges and back button, then loads the list page with the stored token
 * as a header. The bridge's onDetail runs on a WebView thread and posts the encoded notice number
 * to a main-looper handler so it is handled on the UI thread. openNoticeDetail logs an analytics
 * event and starts NoticeDetailActivity with the extra key it reads.
 */
package com.alvobex.colortailor.ui.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.network.webview.WebviewInterface;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.JsBridgeBase;
import unnamed.NoticeListCloseClickListener;
import unnamed.NoticeListUrlDecodeRunnable;

public class NoticeListWebActivity extends BaseCompatActivity {
	public WebView webView;
	public ImageView backButton;
	public Handler mainHandler;
	public boolean pendingLoad = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// 시작 태그 적용 : State(CREATED)
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_noticelist_web);

		// Main-looper handler that the bridge posts to, since JavascriptInterface calls arrive off
		// the UI thread.
		mainHandler = new Handler(Looper.getMainLooper());

		webView = (WebView) findViewById(R.id.webView);

		AppUtils.defaultWebViewSetting(webView);
		// Interfaces are added before loadNoticeList so the page can call them from its first
		// load.
		webView.addJavascriptInterface(new NoticeListWebBridge(this), "android");

		WebviewInterface w = new WebviewInterface();
		this.webView.addJavascriptInterface(w, "ImqaBridge");

		backButton = (ImageView) findViewById(R.id.ivBack);
		backButton.setOnClickListener(new NoticeListCloseClickListener(this));

		loadNoticeList();
		// 종료 태그 적용 : State(CREATED)
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
	}

	@Override
	public void onStart() {
		// 시작 태그 적용 : State(START)
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
		super.onStart();
		// 종료 태그 적용 : State(START)
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
	}

	@Override
	public void onResume() {
		// 시작 태그 적용 : State(RESUME)
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
		super.onResume();
		GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_30), getString(R.string.screen_139));
		// 종료 태그 적용 : State(RESUME)
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
	}


	/**
	 * 게시물 목록 WebView 로드, header에 X_APCT_TOKEN 추가
	 */
	public final void loadNoticeList() {
		String token = preference.getData("apct_token");
		// Same header scheme as the detail screen: the stored token goes in the X_APCT_TOKEN
		// header together with an XMLHttpRequest marker.
		String url = NetworkConst.HOST + NetworkConst.WEB_NOTICES;
		Map<String, String> header = new HashMap<String, String>();
		header.put("X-Requested-With", "XMLHttpRequest");
		header.put(NetworkConst.X_APCT_TOKEN, token);
		webView.loadUrl(url, header);
	}

	public class NoticeListWebBridge extends JsBridgeBase {
		public final NoticeListWebActivity activity = NoticeListWebActivity.this;

		public NoticeListWebBridge(Context c) {
			super(c);
		}

		@JavascriptInterface
		public void onDetail(String encodedNoticeNo) {
			// The number arrives encoded and is handed over unchanged to the runnable.
			mainHandler.post(new NoticeListUrlDecodeRunnable(this, encodedNoticeNo));
		}
	}

	public final void openNoticeDetail(String noticeNo) {
		GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_149), noticeNo);
		// Uses the extra key that NoticeDetailActivity reads in onCreate; an empty value there
		// finishes that screen at once.
		Intent intent = new Intent(BaseCompatActivity.mContext, NoticeDetailActivity.class);
		intent.putExtra("intent_notice_code", noticeNo);
		startActivity(intent);
	}
}
