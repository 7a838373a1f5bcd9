/*
 * Notification list screen. onCreate sets up a vertical RecyclerView and at once requests page 1
 * from "callAlarm" with AlarmListCallback. Later pages go through alramLoadMore with
 * AlarmListLoadMoreCallback. The static accessors expose the page counters, alarm list, adapter,
 * RecyclerView and Gson, so other classes holding this activity can read and update the paging
 * state. openAlarm forwards a tapped item to handleAlarm, which picks a destination screen from
 * the item's type code and logs analytics for the talk codes.
 */
package com.alvobex.colortailor.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.my.adapter.NoticeAdapter;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;
import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;
import com.alvobex.colortailor.ui.activity.web.EventListWebActivity;
import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;
import com.alvobex.colortailor.ui.activity.web.NoticeListWebActivity;
import com.alvobex.colortailor.vo.Alarm;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;

import java.util.ArrayList;

import unnamed.AlarmCloseClickListener;
import unnamed.AlarmListCallback;
import unnamed.AlarmListLoadMoreCallback;

/**
 * ClassName	: AlarmListActivity
 * Function		: 알림목록
 */
public class AlarmListActivity extends BaseCompatActivity {

	/**
	 * Set to this activity in onCreate; used to build intents and the layout manager.
	 */
	public Context mContext;

	public RecyclerView recyclerView;

	public NoticeAdapter adapter;

	/**
	 * Next page number, starting at 1. It changes only through incrementPage; loadAlarms neither
	 * reads nor resets it.
	 */
	public int page = 1;

	/**
	 * Stays 0 until setLastRequestedPage is called; nothing in this class reads it.
	 */
	public int lastRequestedPage;

	/**
	 * Starts empty. setAlarms swaps in a new list object, so a list fetched earlier through
	 * getAlarms no longer reflects this field.
	 */
	public ArrayList<Alarm> alarms = new ArrayList<Alarm>();

	/*! Gson*/
	public Gson gson6;

	public static int getLastRequestedPage(AlarmListActivity activity) {
		return activity.lastRequestedPage;
	}

	public static ArrayList getAlarms(AlarmListActivity activity) {
		return activity.alarms;
	}

	public static Gson getGson(AlarmListActivity activity) {
		return activity.gson6;
	}

	public static NoticeAdapter getAdapter(AlarmListActivity activity) {
		return activity.adapter;
	}

	public static RecyclerView getRecyclerView(AlarmListActivity activity) {
		return activity.recyclerView;
	}

	public static int getPage(AlarmListActivity activity) {
		return activity.page;
	}

	// returns the page before incrementing
	public static int incrementPage(AlarmListActivity activity) {
		// From page 1, two calls return 1 and then 2, leaving page at 3.
		return activity.page++;
	}

	public static int setLastRequestedPage(AlarmListActivity activity, int lastRequestedPage) {
		activity.lastRequestedPage = lastRequestedPage;
		return lastRequestedPage;
	}

	public static ArrayList setAlarms(AlarmListActivity activity, ArrayList alarms) {
		activity.alarms = alarms;
		return alarms;
	}

	public static NoticeAdapter setAdapter(AlarmListActivity activity, NoticeAdapter adapter) {
		activity.adapter = adapter;
		return adapter;
	}

	/**
	 * Static bridge so code outside the class can trigger the same routing as handleAlarm.
	 */
	public static void openAlarm(AlarmListActivity activity, Alarm item) {
		activity.handleAlarm(item);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		io.ralvotro.mpm.IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_notice);
		mContext = this;
		gson6 = new GsonBuilder().create();
		
		recyclerView = (RecyclerView) this.findViewById(R.id.list);
		// Nested scrolling is off and the size is fixed, while the layout manager auto-measures to
		// fit its content.
		recyclerView.setNestedScrollingEnabled(false);

		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		layoutManager.setAutoMeasureEnabled(true);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(layoutManager);

		this.findViewById(R.id.ivBackBtn).setOnClickListener(new AlarmCloseClickListener(this));

		// Called after the layout manager is attached, so the RecyclerView is ready before the
		// response can arrive.
		loadAlarms();
		io.ralvotro.mpm.IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
	}

	@Override
	public void onPostResume() {
		// Adds nothing beyond the framework behaviour.
		super.onPostResume();
	}
    @Override
    public void onResume() {
    	io.ralvotro.mpm.IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
		// Sends the screen name on every resume.
		GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_28));
    	io.ralvotro.mpm.IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

	public final void loadAlarms() {
		// Always asks for page 1, whatever the page field holds, and uses the first-load callback.
		NetworkHelper.getInstance().connect("callAlarm" , new AlarmListCallback(this), 1);
	}

	/**
	 * The given page number is passed through as is. This method does not change page or
	 * lastRequestedPage itself.
	 */
	public void alramLoadMore(int requestedPage) {
		// Later pages use a separate callback, AlarmListLoadMoreCallback, so first load and load-more are
		// handled apart.
		NetworkHelper.getInstance().connect("callAlarm",  new AlarmListLoadMoreCallback(this), requestedPage);
	}

	/**
	 * Checks run in order: deleted items first, then the type groups. Any null, empty or unknown
	 * type, for example "XX", matches no branch and does nothing.
	 */
	public final void handleAlarm(Alarm item) {

		// Matches "Y" in any case. A deleted item shows an alert and stops, even if its type could
		// otherwise be routed.
		if (item.getDelYn() != null && "Y".equals(item.getDelYn().toUpperCase())) {
			GlobalApplication.getInstance().showAlert( this, getString(R.string.button_notice_text), "삭제된 내용입니다.");
			return;
		}

		if (item.getType() != null && "NR".equals(item.getType().toUpperCase())) {
			/* 공지사항 */
			if(TextUtils.isEmpty(item.getContentNo())){
				Intent intent = new Intent(getApplicationContext(), NoticeListWebActivity.class);
				// With CLEAR_TOP, if the list screen is already in the task, the activities above
				// it are finished and it comes to the front.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}else{
				/* 공지사항 상세 */
				Intent intent = new Intent(mContext, NoticeDetailActivity.class);
				intent.putExtra("intent_notice_code", item.getContentNo());
				startActivity(intent);
			}
		} else if (item.getType() != null && "ER".equals(item.getType().toUpperCase())) {
			/* 이벤트 */
			if(TextUtils.isEmpty(item.getContentNo())){
				Intent intent = new Intent(getApplicationContext(), EventListWebActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}else{
				Intent intent = new Intent(mContext, EventDetailActivity.class);
				intent.putExtra("intent_event_code", item.getContentNo());
				startActivity(intent);
			}
		} else if (!TextUtils.isEmpty(item.getType())
				&&  (
						"FR".equalsIgnoreCase(item.getType())
						|| "RF".equalsIgnoreCase(item.getType())
						|| "RC".equalsIgnoreCase(item.getType())
						|| "RR".equalsIgnoreCase(item.getType())
					)
				) {
			/* 뷰티토크 */
			if (TextUtils.isEmpty(item.getContentNo())) {
				return;
			}

			// The type is upper-cased before the switch, so "rf" matches "RF". The four codes send
			// the same category and label and differ only in action.
			switch (item.getType().toUpperCase()) {
				case "FR":	//답글
					GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_85) ,
							getString(R.string.action_166),
							getString(R.string.label_alram_01));
					break;
				case "RF":	//좋아요
					GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_85) ,
							getString(R.string.action_145),
							getString(R.string.label_alram_01));
					break;
				case "RC": 	//채택여부
					GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_85) ,
							getString(R.string.action_146),
							getString(R.string.label_alram_01));
					break;
				case "RR": 	//운영자 책갈피
					GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_85) ,
							getString(R.string.action_211),
							getString(R.string.label_alram_01));
					break;
			}

			// All four codes open the same screen with the same extra key.
			Intent intent = new Intent(mContext, BeautyTalkEvaluationDetailActivity.class);
			intent.putExtra("intent_talk_detail_article_no", item.getContentNo());
			startActivity(intent);
		} else if (!TextUtils.isEmpty(item.getType())
				&&  (
				"FT".equalsIgnoreCase(item.getType())
						|| "FQ".equalsIgnoreCase(item.getType())
						|| "FI".equalsIgnoreCase(item.getType())
						|| "TF".equalsIgnoreCase(item.getType())
						|| "QF".equalsIgnoreCase(item.getType())
						|| "IF".equalsIgnoreCase(item.getType())
						|| "TC".equalsIgnoreCase(item.getType())
						|| "QC".equalsIgnoreCase(item.getType())
						|| "IC".equalsIgnoreCase(item.getType())
						|| "TR".equalsIgnoreCase(item.getType())
						|| "QR".equalsIgnoreCase(item.getType())
						|| "IR".equalsIgnoreCase(item.getType())
			)
				) {
			/* 프리토크 */
			if (TextUtils.isEmpty(item.getContentNo())) {
				// Like the other talk groups, a missing article number returns before any event is
				// sent.
				return;
			}

			switch (item.getType().toUpperCase()) {
				case "FT":	//답글
					GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_85) ,
							getString(R.string.action_166),
							getString(R.string.label_alram_04));
					break;
				case "TF":
					GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_85) ,
							getString(R.string.action_145),
							getString(R.string.label_alram_04));
					break;
				case "TC":
					GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_85) ,
							getString(R.string.action_146),
							getString(R.string.label_alram_04));
					break;
				case "TR":
					GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_85) ,
							getString(R.string.action_211),
							getString(R.string.label_alram_04));
					break;

				case "FQ":
					GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_85) ,
							getString(R.string.action_166),
							getString(R.string.label_alram_03));
					break;
				case "QF":
					GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_85) ,
							getString(R.string.action_145),
							getString(R.string.label_alram_03));
					break;
				case "QC":
					GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_85) ,
							getString(R.string.action_146),
							getString(R.string.label_alram_03));
					break;
				case "QR":
					GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_85) ,
							getString(R.string.action_211),
							getString(R.string.label_alram_03));
					break;


				case "FI":
					GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_85) ,
							getString(R.string.action_166),
							getString(R.string.label_alram_05));
					break;
				case "IF":
					GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_85) ,
							getString(R.string.action_145),
							getString(R.string.label_alram_05));
					break;
				case "IC":
					GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_85) ,
							getString(R.string.action_146),
							getString(R.string.label_alram_05));
					break;
				case "IR":
					GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_85) ,
							getString(R.string.action_211),
							getString(R.string.label_alram_05));
					break;
			}

			// All twelve codes open the same screen, using the same extra key as the other talk
			// branches.
			Intent intent = new Intent(mContext, FreeTalkDetailActivity.class);
			intent.putExtra("intent_talk_detail_article_no", item.getContentNo());
			startActivity(intent);
		}  else if (!TextUtils.isEmpty(item.getType())
				&&  (
				"FB".equalsIgnoreCase(item.getType())
						|| "BF".equalsIgnoreCase(item.getType())
						|| "BC".equalsIgnoreCase(item.getType())
						|| "BR".equalsIgnoreCase(item.getType())
		)
		) {
			/* 뷰티팁 */
			if (TextUtils.isEmpty(item.getContentNo())) {
				// Codes using the letter B get label_alram_02, with the same action mapping by
				// position as the other talk groups.
				return;
			}

			switch (item.getType().toUpperCase()) {
				case "FB":	//답글
					GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_85) ,
							getString(R.string.action_166),
							getString(R.string.label_alram_02));
					break;
				case "BF":
					GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_85) ,
							getString(R.string.action_145),
							getString(R.string.label_alram_02));
					break;
				case "BC":
					GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_85) ,
							getString(R.string.action_146),
							getString(R.string.label_alram_02));
					break;
				case "BR":
					GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_85) ,
							getString(R.string.action_211),
							getString(R.string.label_alram_02));
					break;
			}

			Intent intent = new Intent(mContext, BeautyTalkTipDetailActivity.class);
			intent.putExtra("intent_talk_detail_article_no", item.getContentNo());
			startActivity(intent);
		}
		else if (item.getType() != null && "FW".equals(item.getType().toUpperCase()) ) {
			/** 팔로워 */
			Intent intent = new Intent(mContext.getApplicationContext(), OtherProfileActivity.class);
			// A null or empty content number is passed as "". This branch opens the profile even
			// without a number, unlike the talk branches.
			intent.putExtra("intent_user_no", (item.getContentNo()!= null && !"".equals(item.getContentNo()))?item.getContentNo():"");
			// The intent is built from the application context and sets CLEAR_TOP, as the list
			// screens do.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		else if (item.getType() != null && "CR".equals(item.getType().toUpperCase()) ) {
			/* 캐스트 새글*/

			GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_85) ,
					getString(R.string.action_211));

			// The event is sent with no label and before any check. The content number goes in as
			// is, even when null or empty.
			Intent intent = new Intent(mContext, CastDetailActivity.class);
			intent.putExtra("intent_cast_no", item.getContentNo());
			startActivity(intent);

		}
	}

    @Override
    public void onStart() {
    	// As in the other lifecycle methods, the render timing wraps the super call.
    	io.ralvotro.mpm.IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
    	io.ralvotro.mpm.IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
