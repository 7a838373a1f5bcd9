/*
 * Shows a paged, brand-grouped list of new product lines with a loading dialog during requests.
 * initUI sets up the RecyclerView, scroll listener and item decoration, then calls
 * requestLines(false) for page 1. applyNewLines builds a fresh adapter from a response, and
 * addData appends to the adapter it created, so applyNewLines has to run before addData. Both turn
 * each non-null line into a type-0 header item followed by one type-1 item per product. Page state
 * (currentPageNo, pageSize, isLoading, selectedBrand) and the forward methods are public, so
 * outside objects can read and drive it.
 */
package com.alvobex.colortailor.ui.activity.list;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.ItemV4_NewLines;
import com.alvobex.colortailor.module.network.gson.NewLinesV4Object;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.list.adapter.NewLineAdapter;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import unnamed.NewLineItemClickListener;
import unnamed.NewLineScrollListener;
import unnamed.NewLinesResponseCallback;
import unnamed.TopOffsetItemDecoration;

public class NewLineActivity extends BaseCompatActivity implements View.OnClickListener {

	private Handler handler;

	private RecyclerView recyclerView;
	/**
	 * Assigned only in applyNewLines; addData uses it to append.
	 */
	private NewLineAdapter adapter;
	private LinearLayoutManager layoutManager;

	private List<ItemV4_NewLines> newLines;

	/**
	 * Stored for outside callers through isLoading and setLoading; this class never reads it
	 * itself.
	 */
	private boolean isLoading;
	private String selectedBrand;
	/**
	 * Page numbers are kept as decimal strings, and requestLines parses currentPageNo, so it must
	 * always hold an integer string.
	 */
	private String currentPageNo = "1";
	private String pageSize = "10";
	private String reqPageNo = "1";

	/**
	 * The listener receives this activity, so it can reach the accessors and forward methods.
	 */
	private final RecyclerView.OnScrollListener scrollListener = new NewLineScrollListener(this);

	private ImageView backButton;

	private AppCompatDialog loadingDialog;
	private View loadingView;

	private void initUI() {

		backButton = (ImageView) findViewById(R.id.ivBack);
		backButton.setOnClickListener(this);

		recyclerView = (RecyclerView) findViewById(R.id.rvNewLine);

		layoutManager = new LinearLayoutManager(NewLineActivity.this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addOnScrollListener(scrollListener);

		TopOffsetItemDecoration itemDecoration = new TopOffsetItemDecoration(8);
		recyclerView.addItemDecoration(itemDecoration);
		requestLines(false);
	}

	private void dismissLoadingDialog() {
		// Skips dismissal when no dialog exists or when it is already hidden.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * A finishing activity gets no dialog, so none is shown on a window that is going away.
	 */
	private void showLoading() {

		if (isFinishing()) {
			return;
		}

		// A single inflated view is reused across every dialog this activity creates.
		if (loadingView == null) {
			loadingView = getLayoutInflater().inflate(R.layout.progress_loading, null);
		}

		// 이전 다이얼로그에 붙어 있던 로딩 뷰를 떼어 냄
		if (loadingView.getParent() != null && (loadingDialog == null || !loadingDialog.isShowing())) {

			loadingDialog.findViewById(R.id.heart_frame_image).setVisibility(View.GONE);
			((ViewGroup) loadingView.getParent()).removeView(loadingView);
		}

		// A new dialog is built only when none is showing, so repeated calls while loading reuse
		// the visible one.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			if (!isDestroyed() && !isFinishing()) {
				loadingDialog = new AppCompatDialog(mContext);
				// Not cancelable, so the user can't dismiss it while a request is running; only
				// dismissLoadingDialog closes it.
				loadingDialog.setCancelable(false);
				loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				loadingDialog.setContentView(loadingView);
				loadingDialog.show();
			}
		}

		// The animated drawable is reloaded into the dialog on every call, including when an
		// existing dialog was reused.
		ImageView loadingImage = (ImageView) loadingDialog.findViewById(R.id.iv_frame_loading);
		if (loadingImage != null) {
			loadingImage.setVisibility(View.VISIBLE);

			Glide.with(NewLineActivity.this)
					.load(R.drawable.page_loading_120x120)
					.skipMemoryCache(false).into(new DrawableImageViewTarget(loadingImage));
		}
	}

	/**
	 * Without scroll the request always asks for page 1; with scroll it asks for the page after
	 * currentPageNo, e.g. "3" becomes "4".
	 */
	private void requestLines(boolean scroll) {

		reqPageNo = "1";
		if (scroll) {

			reqPageNo = String.valueOf(Integer.parseInt(currentPageNo) + 1);
		}

		showLoading();
		// The callback gets this activity and the scroll flag, so it can tell a first page from an
		// appended one.
		NetworkHelper.getInstance().connect("callNewLinesV4", new NewLinesResponseCallback(NewLineActivity.this, scroll), reqPageNo, pageSize);
	}

	public Handler getHandler() {
		return handler;
	}

	public RecyclerView getRecyclerView() {
		return recyclerView;
	}

	public LinearLayoutManager getLayoutManager() {
		return layoutManager;
	}

	public void forwardDismissLoadingDialog() {
		dismissLoadingDialog();
	}

	public void forwardRequestLines(boolean scroll) {
		requestLines(scroll);
	}

	public void forwardApplyNewLines(NewLinesV4Object newLineObj) {
		applyNewLines(newLineObj);
	}

	/**
	 * A null response is ignored; null entries in its data are skipped before flattening.
	 */
	public void addData(NewLinesV4Object newLineObj) {

		if (newLineObj == null) return;

		List<ItemV4_NewLines> onResponse = new ArrayList<>();
		for (int i = 0; i < newLineObj.getData().size(); i++) {

			if (newLineObj.getData().get(i) != null) {

				onResponse.add(newLineObj.getData().get(i));
			}
		}

		// Example: two lines with 3 and 1 products give header, 3 products, header, 1 product, for
		// 6 items.
		List<NewLineAdapter.NewLineItem> items = new ArrayList<>();
		for (int i = 0; i < onResponse.size(); i++) {

			items.add(new NewLineAdapter.NewLineItem(0, onResponse.get(i)));
			for (int j = 0; j < onResponse.get(i).getProducts().size(); j++) {

				// Product items carry their line's brand name, since they are separate list
				// entries from the header.
				items.add(new NewLineAdapter.NewLineItem(1, onResponse.get(i).getProducts().get(j), onResponse.get(i).getBrandName()));
			}
		}

		adapter.addList(items);
	}

	public boolean isLoading() {
		return isLoading;
	}

	public void setLoading(boolean isLoading) {
		this.isLoading = isLoading;
	}

	public String getCurrentPageNo() {
		return currentPageNo;
	}

	public void setCurrentPageNo(String currentPageNo) {
		this.currentPageNo = currentPageNo;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public String getSelectedBrand() {
		return selectedBrand;
	}

	public void setSelectedBrand(String selectedBrand) {
		this.selectedBrand = selectedBrand;
	}

	/**
	 * Unlike addData, this replaces the whole list, so it fits a first page or a refresh.
	 */
	private void applyNewLines(NewLinesV4Object newLineObj) {
		if (newLineObj == null) return;
		if (newLines != null) {
			newLines.clear();
		}
		newLines = new ArrayList<>();
		for (int i = 0; i < newLineObj.getData().size(); i++) {

			if (newLineObj.getData().get(i) != null) {

				newLines.add(newLineObj.getData().get(i));
			}
		}

		List<NewLineAdapter.NewLineItem> items = new ArrayList<>();
		for (int i = 0; i < newLines.size(); i++) {

			items.add(new NewLineAdapter.NewLineItem(0, newLines.get(i)));
			for (int j = 0; j < newLines.get(i).getProducts().size(); j++) {

				items.add(new NewLineAdapter.NewLineItem(1, newLines.get(i).getProducts().get(j), newLines.get(i).getBrandName()));
			}
		}
		// A new click listener is bound to each new adapter; the old adapter and its listener are
		// dropped.
		adapter = new NewLineAdapter(NewLineActivity.this, items);
		adapter.setOnItemClickListener(new NewLineItemClickListener(NewLineActivity.this));
		recyclerView.setAdapter(adapter);

		// The monitor must be held to call notifyAll; this wakes any thread waiting on the
		// RecyclerView's monitor once the adapter is set.
		synchronized (recyclerView) {
			recyclerView.notifyAll();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_line);

		handler = new Handler(Looper.getMainLooper());
		initUI();

		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
	}

	@Override
	protected void onStart() {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
		super.onStart();
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
	}

	@Override
	protected void onResume() {
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
		super.onResume();

		GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_home_2), getString(R.string.page_home_2));
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
	}

	@Override
	protected void onDestroy() {

		// Dismissing before super.onDestroy keeps the dialog's window from staying attached to a
		// destroyed activity.
		dismissLoadingDialog();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/list/NewLineActivity", "onClick");

		switch (v.getId()) {
			case R.id.ivBack:
				finish();
				break;
		}

		IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/list/NewLineActivity", "onClick");
	}
}
