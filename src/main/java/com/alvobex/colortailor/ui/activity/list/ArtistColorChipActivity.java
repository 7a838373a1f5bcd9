/*
 * Shows a vertical list of artist colors loaded from the network. onCreate inflates the layout,
 * creates a main-looper Handler and calls initUI, which wires the back button, sets up the
 * RecyclerView and starts the callArtistColorListV4 request with an ArtistColorResponseCallback
 * bound to this activity. forwardBindColorList is the public entry through which a response can be
 * bound to the list. onCreate, onStart and onResume each wrap their work in IMQA render start and
 * end markers.
 */
package com.alvobex.colortailor.ui.activity.list;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.ArtistColorListV4Object;
import com.alvobex.colortailor.module.network.gson.ItemV4_ArtistList;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.list.adapter.ArtistColorListAdapter;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.List;

import unnamed.ArtistColorResponseCallback;

public class ArtistColorChipActivity extends BaseCompatActivity implements View.OnClickListener {

	/**
	 * Bound to the main looper, so anything posted through it runs on the UI thread.
	 */
	private Handler handler;
	private RecyclerView colorListView;
	private ImageView backButton;

	public Handler getHandler() {
		return handler;
	}

	/**
	 * Public relay to the private bindColorList, so code outside this class can bind a response.
	 */
	public void forwardBindColorList(ArtistColorListV4Object artistObj) {
		bindColorList(artistObj);
	}

	private void initUI() {

		backButton = (ImageView) findViewById(R.id.ivBack);
		backButton.setOnClickListener(this);

		colorListView = (RecyclerView) findViewById(R.id.rvArtistColorList);
		LinearLayoutManager layoutManager = new LinearLayoutManager(ArtistColorChipActivity.this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		colorListView.setLayoutManager(layoutManager);

		// The request starts only after the layout manager is set, so the list is ready to take an
		// adapter.
		loadArtistColors();
	}

	public void loadArtistColors() {
		// The callback holds a reference to this activity; the two string arguments are passed to
		// the request as they stand.
		NetworkHelper.getInstance().connect("callArtistColorListV4", new ArtistColorResponseCallback(ArtistColorChipActivity.this), "1", "");
	}

	/**
	 * Each call builds a new adapter and swaps it in, so the list shows only the latest response's
	 * data rather than appending to it.
	 */
	private void bindColorList(ArtistColorListV4Object artistObj) {
		List<ItemV4_ArtistList> artistList = artistObj.getData();
		ArtistColorListAdapter artistAdapter = new ArtistColorListAdapter(mContext,artistList);
		colorListView.setAdapter(artistAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The start marker comes before super.onCreate, so the measured span covers the base
		// class, layout inflation and initUI up to endRender.
		IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_artist_color_chip);

		// Created before initUI, so it already exists when the request started there is in flight.
		handler = new Handler(Looper.getMainLooper());
		initUI();

		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
	}

	@Override
	public void onClick(View v) {
		IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/list/ArtistColorChipActivity", "onClick");

		// Only the back button is handled; clicks from any other view fall through without effect.
		switch (v.getId()) {
			case R.id.ivBack:
				finish();
				break;
		}

		IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/list/ArtistColorChipActivity", "onClick");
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

		// Records the screen and page names with the analytics helper on every resume.
		GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_home_4), getString(R.string.page_home_4));
		IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
	}
}
