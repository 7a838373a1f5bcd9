/*
 * Shows the user's block list in a vertical RecyclerView and sends block-state changes for single
 * users to the server. onCreate inflates the layout, builds a Gson, wires the back button and
 * adapter in initUI, then starts the list request through the NetworkHelper singleton with a
 * BlockListCallback holding this activity. Static helpers give collaborating callback and listener
 * classes access to the adapter, a list reload and sendBlockRequest. Each lifecycle step and click
 * is wrapped in IMQAMpmAgent start/end calls so its duration is measured.
 */
package com.alvobex.colortailor.ui.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.setting.adapter.BlockUserAdapter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import okhttp3.MediaType;
import okhttp3.RequestBody;


import unnamed.AppConstants;
import unnamed.BlockListCallback;
import unnamed.BlockUserCallback;
import unnamed.BlockUserDeleteListener;
import unnamed.BlockUserDialogListener;

public class BlockUserSettingActivity extends BaseCompatActivity implements  GoogleApiClient.OnConnectionFailedListener, View.OnClickListener{

    /** controller */
    public Gson gson = null;
    /**
     * Holds the dialog most recently shown by showPersonalAgreeOk; each call replaces it, and it
     * stays null if building the dialog throws.
     */
    public AlertDialog dialog4 = null;
    public Context context=null;

    /** view object */
    public ImageView backButton=null;

    /** block user list*/
    public RecyclerView blockListView =null;
    /**
     * adapter
     */
    public BlockUserAdapter adapter = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // startRender comes before super.onCreate and endRender after the list request is
        // dispatched, so the measured span covers inflation, UI setup and sending the request.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_block_user);

        //controller
        gson = new GsonBuilder().create();
        context = this;

        // initUI has to run first: it creates the adapter that getAdapter hands out, which is null
        // until then.
        initUI();

        loadBlockUserList();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    public void initUI(){

        //back button
        backButton=(ImageView)findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);


        //block list view
        blockListView =(RecyclerView)findViewById(R.id.blockListView);

        //adapter
        adapter = new BlockUserAdapter(mContext);
        // Row clicks are delegated to a BlockUserDeleteListener that holds this activity, so it
        // can reach the static helpers below.
        adapter.setOnItemClickListener(new BlockUserDeleteListener(BlockUserSettingActivity.this));

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        blockListView.setLayoutManager(manager);
        blockListView.setAdapter(adapter);
        blockListView.setNestedScrollingEnabled(false);// disable nested scroll



    }

    /**
     * Sends no request body; the reply goes to a new BlockListCallback each time, and
     * loadBlockUserListStatic calls this again so the list can be fetched anew.
     */
    public final void loadBlockUserList(){
        NetworkHelper.getInstance().connect("callBlockUserList", new BlockListCallback(this));
    }

    /**
     * Connection failures reported by GoogleApiClient are accepted and ignored.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }


    /**
     * Both buttons share one BlockUserDialogListener, which tells them apart by the button
     * argument it receives; any exception while building or showing is printed and swallowed.
     */
    public void showPersonalAgreeOk() {

        try {

            BlockUserDialogListener clickNegative = new BlockUserDialogListener(this);
            dialog4 = new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle(R.string.popup_desc_06)
                    .setCancelable(true)
                    .setPositiveButton(R.string.button_ok_text, clickNegative)
                    .setNegativeButton(R.string.button_detail_text, clickNegative)
                    .show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadBlockUserListStatic(BlockUserSettingActivity blockUserSettingActivity) {
        blockUserSettingActivity.loadBlockUserList();
    }

    /**
     * Returns null if called before initUI has run.
     */
    public static BlockUserAdapter getAdapter(BlockUserSettingActivity blockUserSettingActivity) {
        return blockUserSettingActivity.adapter;
    }

    /**
     * For blockUserNo "123" the body is
     * {"blockUserNo":"123","blockYn":AppConstants.NO,"blockReason":""}; a fresh Gson is built here
     * instead of reusing the gson field.
     */
    public final void sendBlockRequest(String blockUserNo) {
        JsonObject json = new JsonObject();
        json.addProperty("blockUserNo", blockUserNo);
        json.addProperty("blockYn", AppConstants.NO);
        json.addProperty("blockReason", "");
        String data = new GsonBuilder().create().toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);
        NetworkHelper.getInstance().connect("callBlockUser", new BlockUserCallback(BlockUserSettingActivity.this), body);
    }

    public static void blockUser(BlockUserSettingActivity blockUserSettingActivity, String blockUserNo) {
        blockUserSettingActivity.sendBlockRequest(blockUserNo);
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/setting/BlockUserSettingActivity", "onClick");

        // Only the back button is handled; any other view still reaches endEvent so each
        // startEvent is paired.
        if (view.getId() == R.id.ivBack) {
            finish();
        }

        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/setting/BlockUserSettingActivity", "onClick");
    }
}
