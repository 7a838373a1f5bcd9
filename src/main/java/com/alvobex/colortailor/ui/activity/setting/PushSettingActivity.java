/*
 * Push notification settings screen that keeps on-screen toggles, local preferences and server
 * settings in step. Initial checked states come from stored preferences, then the per-type
 * settings are requested from the server; setAllPushTypeUI applies such a result to the etiquette
 * toggle, the four type toggles (A, C, FW, FI) and their preferences, derives the all-push toggle
 * and enables or disables toggles by push_yn. onClick never flips a toggle itself: it sends the
 * opposite of the current state through NetworkHelper with a callback object that holds this
 * activity, and checked states change only in the set...UI methods and updateToggleEnabled. Static
 * accessors expose fields and request methods to those callback and dialog listener classes.
 */
package com.alvobex.colortailor.ui.activity.setting;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.PushTypeObject;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.vo.PushData;
import com.alvobex.colortailor.vo.PushTypeVo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;


import unnamed.ClickGuard;
import unnamed.MarketingAgreeCallback;
import unnamed.MarketingDenyDialogListener;
import unnamed.PushDialogClickListener;
import unnamed.PushSettingCallback;
import unnamed.PushSettingTypeSaveCallback;
import unnamed.TmsSetConfigResultCallback;
import unnamed.PushSettingResponseCallback;
import unnamed.PushSettingAgreeResponseCallback;
import unnamed.PushTypeAllCallback;

/**
 * 푸시 설정 페이지
 */
public class PushSettingActivity extends BaseCompatActivity implements View.OnClickListener,TmsSetConfigResultCallback {

    /** controller */
    public Gson gson = null;
    /**
     * Shared by showMarketingDenyDialog and showPushAlert, so it refers to whichever dialog was
     * shown last.
     */
    public AlertDialog dialog5 = null;

    /**
     * Null until onCreate sets it; getCallback returns this field.
     */
    public TmsSetConfigResultCallback callback = null;

    /** view object */
    public ImageView backButton;
    public CheckedTextView pushAlarmToggle;
    public CheckedTextView etiquetteToggle;
    /**
     * Its checked state is derived, not stored: it is set from isAllPushSet, and clicking it sends
     * all four push types at once.
     */
    public CheckedTextView allPushToggle;
    public CheckedTextView myWriteToggle;
    public CheckedTextView myAnswerToggle;
    public CheckedTextView followMeToggle;
    public CheckedTextView myFollowerToggle;
    /**
     * Mirrors the marketing agreement (agreement4Yn) and also counts toward isAllPushSet.
     */
    public CheckedTextView eventToggle;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_push_setting);

        //controller
        gson = new GsonBuilder().create();
        // The activity is its own TmsSetConfigResultCallback. Other classes get it through getCallback.
        callback = this;

        // initUI must run before initData, because the push type request leads to methods that
        // write to the toggle fields initUI assigns.
        initUI();
        initData();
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
        // Reports the screen name on every resume, so returning to this screen is counted again.
        GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_134));
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.top_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.close_activity) {
            // The close menu item ends the screen the same way the back button does.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void initUI(){

        //back button
        backButton=(ImageView)findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);

        /** toggle button */
        pushAlarmToggle = (CheckedTextView)findViewById(R.id.tbPushAlarm);
        pushAlarmToggle.setOnClickListener(this);

        etiquetteToggle = (CheckedTextView)findViewById(R.id.tbEtiquette);
        etiquetteToggle.setOnClickListener(this);

        allPushToggle = (CheckedTextView)findViewById(R.id.tbPushAll);
        allPushToggle.setOnClickListener(this);

        myWriteToggle = (CheckedTextView)findViewById(R.id.tbMyWrite);
        myWriteToggle.setOnClickListener(this);

        myAnswerToggle = (CheckedTextView)findViewById(R.id.tbMyAnswer);
        myAnswerToggle.setOnClickListener(this);

        followMeToggle = (CheckedTextView)findViewById(R.id.tbFollowMe);
        followMeToggle.setOnClickListener(this);

        myFollowerToggle = (CheckedTextView)findViewById(R.id.tbMyFollower);
        myFollowerToggle.setOnClickListener(this);

        eventToggle = (CheckedTextView)findViewById(R.id.tbEvent);
        eventToggle.setOnClickListener(this);

        // 저장된 푸시설정값 가져오기
        if(preference.getData("push_yn").equals("Y")){
            // 푸시 설정 on
            pushAlarmToggle.setChecked(true);

        }else{
            // 푸시 설정 off
            pushAlarmToggle.setChecked(false);
        }

        // Only an exact "Y" checks the event toggle; any other stored value leaves it unchecked.
        if(preference.getData("agreement4Yn").equals("Y")){
            eventToggle.setChecked(true);

        }else{
            eventToggle.setChecked(false);
        }


    }

    public void initData(){
        // Only starts the server request; the toggles keep their preference-based states until a
        // result is applied.
        loadPushTypes();
    }

    /**
     * All five toggles must be checked, marketing included: A, C, FW and FI on with the event
     * toggle off gives false, so the all-push toggle shows unchecked.
     */
    public boolean isAllPushSet() {
        boolean allSet = false;

        if (myWriteToggle.isChecked()) {
            if (myAnswerToggle.isChecked()){
                if (followMeToggle.isChecked()) {
                    if (myFollowerToggle.isChecked()) {
                        if(eventToggle.isChecked()) {
                            allSet = true;
                        }
                    }
                }
            }
        }
        return allSet;
    }

    /**
     푸시 타입 리스트
     */
    public final void loadPushTypes(){

        // Sends no body; the reply is handled by a PushSettingResponseCallback holding this
        // activity.
        NetworkHelper.getInstance().connect("callGetUserPushType", new PushSettingResponseCallback(this));
    }

    /**
     * 에티켓 푸시, 모든 푸시의 toggle 의 상태 처리
     */
    public final void updateToggleEnabled() {
        // A missing push_yn is treated as "N"; any value other than "Y" disables every toggle
        // except pushAlarmToggle, which stays clickable so push can be turned back on. Checked
        // states of the other toggles are left untouched.
        String pushYn = (preference.getData("push_yn") == null) ? "N" : preference.getData("push_yn");

        // 앱사용동의를 on/off 처리
        if(pushYn.equals("Y")) {
            pushAlarmToggle.setChecked(true);
            etiquetteToggle.setEnabled(true);
            allPushToggle.setEnabled(true);
            myWriteToggle.setEnabled(true);
            myAnswerToggle.setEnabled(true);
            myFollowerToggle.setEnabled(true);
            followMeToggle.setEnabled(true);
            eventToggle.setEnabled(true);
        } else {
            pushAlarmToggle.setChecked(false);
            etiquetteToggle.setEnabled(false);
            allPushToggle.setEnabled(false);
            myWriteToggle.setEnabled(false);
            myAnswerToggle.setEnabled(false);
            myFollowerToggle.setEnabled(false);
            followMeToggle.setEnabled(false);
            eventToggle.setEnabled(false);
        }
    }

    /**
     * Saves the etiquette flag to push_etiquette, then walks the received types; unknown type
     * codes are skipped and an empty list leaves the four type toggles as they were.
     */
    public void setAllPushTypeUI(PushTypeObject pushTypeObject) {

        // 에티켓 ON/OFF UI 처리
        if(pushTypeObject.getEtiquettePushSendYn().equals("Y")) {
            setEtiquetteUI(true);
            preference.saveData("push_etiquette", "Y");
        }else{
            setEtiquetteUI(false);
            preference.saveData("push_etiquette", "N");
        }

        // Copies the received list before iterating, so the loop works on its own ArrayList.
        ArrayList<PushData> dataList = new ArrayList<PushData>(pushTypeObject.getPushRecvTypes());

        if (dataList.size() > 0) {

            for (int i = 0; i < dataList.size(); i++) {
                // 각 푸시 타입(게시물푸시,댓글푸시,팔로워 푸시, 팔로잉 푸시)
                switch (dataList.get(i).getPushType()) {

                    // Each known code maps to one toggle and one preference key, e.g. A with
                    // pushYn "Y" checks myWriteToggle and saves push_type_a = "Y"; any pushYn
                    // other than "Y" counts as off.
                    case "A":

                        if(dataList.get(i).getPushYn().equals("Y")) {
                            myWriteToggle.setChecked(true);
                            preference.saveData("push_type_a","Y");
                        } else {
                            myWriteToggle.setChecked(false);
                            preference.saveData("push_type_a","N");
                        }

                        break;
                    case "C":

                        if(dataList.get(i).getPushYn().equals("Y")) {
                            myAnswerToggle.setChecked(true);
                            preference.saveData("push_type_c","Y");
                        } else {
                            myAnswerToggle.setChecked(false);
                            preference.saveData("push_type_c","N");
                        }

                        break;
                    case "FW":

                        if(dataList.get(i).getPushYn().equals("Y")) {
                            followMeToggle.setChecked(true);
                            preference.saveData("push_type_fw","Y");
                        } else {
                            followMeToggle.setChecked(false);
                            preference.saveData("push_type_fw","N");
                        }

                        break;
                    case "FI":

                        if(dataList.get(i).getPushYn().equals("Y")) {
                            myFollowerToggle.setChecked(true);
                            preference.saveData("push_type_fi","Y");
                        } else {
                            myFollowerToggle.setChecked(false);
                            preference.saveData("push_type_fi","N");
                        }

                        break;
                }
            }
        }
        // 전체 푸시 설정 체크
        if(isAllPushSet()) {
            allPushToggle.setChecked(true);
        }else{
            allPushToggle.setChecked(false);
        }

        String pushYn = preference.getData("push_yn");

        // Runs last so the enabled state follows push_yn after all checked states are set.
        updateToggleEnabled();
    }

    /**
     @param list 업데이트된 푸시타입 리스트
     **/
    public void setPushTypeUI(List<PushData> list ){

        // Unlike setAllPushTypeUI, this also sends an analytics event per entry and does not touch
        // etiquette or enabled states. Example: [{A,"N"}] unchecks myWriteToggle, saves
        // push_type_a = "N", sends category_setting_13 with the off action, then unchecks the
        // all-push toggle.
        ArrayList<PushData> dataList = new ArrayList<PushData>(list);

        if(dataList.size() > 0) {

            for (int i = 0; i < dataList.size(); i++) {
                // 각 푸시 타입(게시물푸시,댓글푸시,팔로워 푸시, 팔로잉 푸시)
                switch (dataList.get(i).getPushType()) {

                    case "A":

                        if(dataList.get(i).getPushYn().equals("Y")) {
                            myWriteToggle.setChecked(true);
                            preference.saveData("push_type_a","Y");
                            sendGaEvent(R.string.category_setting_13, true);
                        } else {
                            myWriteToggle.setChecked(false);
                            preference.saveData("push_type_a","N");
                            sendGaEvent(R.string.category_setting_13, false);
                        }

                        break;
                    case "C":

                        if(dataList.get(i).getPushYn().equals("Y")) {
                            myAnswerToggle.setChecked(true);
                            preference.saveData("push_type_c","Y");
                            sendGaEvent(R.string.category_setting_14, true);
                        } else {
                            myAnswerToggle.setChecked(false);
                            preference.saveData("push_type_c","N");
                            sendGaEvent(R.string.category_setting_14, false);
                        }

                        break;
                    case "FW":

                        if(dataList.get(i).getPushYn().equals("Y")) {
                            followMeToggle.setChecked(true);
                            preference.saveData("push_type_fw","Y");
                            sendGaEvent(R.string.category_setting_15, true);
                        } else {
                            followMeToggle.setChecked(false);
                            preference.saveData("push_type_fw","N");
                            sendGaEvent(R.string.category_setting_15, false);
                        }

                        break;
                    case "FI":

                        if(dataList.get(i).getPushYn().equals("Y")) {
                            myFollowerToggle.setChecked(true);
                            preference.saveData("push_type_fi","Y");
                            sendGaEvent(R.string.category_setting_16, true);
                        } else {
                            myFollowerToggle.setChecked(false);
                            preference.saveData("push_type_fi","N");
                            sendGaEvent(R.string.category_setting_16, false);
                        }

                        break;
                }
            }
        }

        // 전체 푸시 설정 체크
        if(isAllPushSet()) {
            allPushToggle.setChecked(true);
        } else {
            allPushToggle.setChecked(false);
        }
    }

    /**
     * Only sets the checked state; the push_etiquette preference is saved by the caller.
     */
    public void setEtiquetteUI(boolean on) {

        if (on == true) {
            etiquetteToggle.setChecked(true);
        }else{
            etiquetteToggle.setChecked(false);
        }
    }

    //push on or off
    public final void updatePushAgree(boolean on) {

        // Body is {"receive":"Y"} or {"receive":"N"}; unlike the other update methods this one
        // does not call progressON.
        JsonObject json = new JsonObject();
        if(on) json.addProperty("receive", "Y");
        else json.addProperty("receive", "N");

        String data = gson.toJson(json);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);

        NetworkHelper.getInstance().connect("callPushAgreeV4", new PushSettingAgreeResponseCallback(this), body);
    }

    //marketing agree on or off
    public final void updateMarketingAgree(boolean on) {
        // In this file progressOFF is only called from onTMSSetConfig.
        progressON();

        JsonObject json = new JsonObject();
        if(on) json.addProperty("receive", "Y");
        else json.addProperty("receive", "N");

        String data = gson.toJson(json);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);

        NetworkHelper.getInstance().connect("callMakettingAgreeV4", new MarketingAgreeCallback(this), body);
    }

    //etiquette push on or off
    public final void updateEtiquette(boolean on) {
        progressON();

        JsonObject json = new JsonObject();
        if(on) json.addProperty("etiquettePushSendYn", "Y");
        else json.addProperty("etiquettePushSendYn", "N");

        String data = gson.toJson(json);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);

        // The requested state is passed to PushSettingCallback along with the activity.
        NetworkHelper.getInstance().connect("callUserPushEtiquette", new PushSettingCallback(this, on), body);
    }

    /**
     * Builds four entries in the order A, C, FW, FI, all with the same value; isOn false gives
     * [{A,N},{C,N},{FW,N},{FI,N}]. Marketing is not part of this request.
     */
    public final void updateAllPushTypes(boolean isOn) {
        progressON();

        ArrayList<PushData> list = new ArrayList<>();
        for (int i = 0; i < 4 ; i++) {

            PushData pushData = new PushData();
            if (i == 0) {
                pushData.setPushType("A");
            }
            if (i == 1) {
                pushData.setPushType("C");
            }
            if (i == 2) {
                pushData.setPushType("FW");
            }
            if (i == 3) {
                pushData.setPushType("FI");
            }

            // The type code is set by the index checks above; each index from 0 to 3 matches
            // exactly one of them.
            pushData.setPushYn(isOn ? "Y" : "N");

            list.add(pushData);
        }

        PushTypeVo pushTypeVo = new PushTypeVo(list);
        String data = gson.toJson(pushTypeVo);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);

        // isOn is passed to PushTypeAllCallback along with the activity.
        NetworkHelper.getInstance().connect("callPostUserPushType", new PushTypeAllCallback(this, isOn), body);


    }

    /**
     * Sends a single-entry list, and the same list object is given to PushSettingTypeSaveCallback.
     */
    public final void updatePushType(String pushType, String pushYn) {
        progressON();

        ArrayList<PushData> list = new ArrayList<>();

        PushData pushData = new PushData();
        pushData.setPushType(pushType);
        pushData.setPushYn(pushYn);
        list.add(pushData);
        PushTypeVo pushTypeVo = new PushTypeVo(list);

        String data = gson.toJson(pushTypeVo);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);

        NetworkHelper.getInstance().connect("callPostUserPushType", new PushSettingTypeSaveCallback(this, list), body);
    }

    /**
     * The category comes from the given string resource and the action is the on or off string
     * chosen by isOn.
     */
    public final void sendGaEvent(int categoryId, boolean isOn) {

        GlobalApplication.getmGaUtils().sendEventName(
                getString(categoryId),
                getString(isOn ? R.string.action_setting_on : R.string.action_setting_off));
    }

    //marketing deny
    public final void showMarketingDenyDialog() {
        // Cancelable, with both buttons handled by one MarketingDenyDialogListener; exceptions
        // while building or showing are printed and swallowed.
        try {
            MarketingDenyDialogListener listener = new MarketingDenyDialogListener(this);

            dialog5 = new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle(R.string.poup_market_deny_title)
                    .setMessage(R.string.poup_market_deny_contnent)
                    .setCancelable(true)
                    .setPositiveButton(R.string.button_continue_text, listener)
                    .setNegativeButton(R.string.button_cancel_text, listener)
                    .show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not cancelable, so the dialog closes only through the agree or deny button, both handled by
     * one PushDialogClickListener.
     */
    public void showPushAlert() {
        try {
            PushDialogClickListener listener = new PushDialogClickListener(this);

            dialog5 = new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle(R.string.poup_push_title)
                    .setMessage(R.string.poup_push_contnent)
                    .setCancelable(false)
                    .setPositiveButton(R.string.button_agree_text, listener)
                    .setNegativeButton(R.string.button_deny_text, listener)
                    .show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/setting/PushSettingActivity", "onClick");

        // Clicks on the same view within 700 ms of the last accepted one are dropped; endEvent is
        // still called before returning so start and end stay paired.
        if (!ClickGuard.getInstance().isAvailableClick(v, 700L)) {
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/setting/PushSettingActivity", "onClick");
            return;
        }

        switch (v.getId()) {
            case R.id.tbPushAlarm:
                // Sends the inverse of the current state; the toggle itself changes only when a
                // result is applied later.
                updatePushAgree(!pushAlarmToggle.isChecked());

                break;

            case R.id.tbEtiquette:
                updateEtiquette(!etiquetteToggle.isChecked());
                break;

            case R.id.tbPushAll:
                updateAllPushTypes(!allPushToggle.isChecked());
                break;

            case R.id.tbMyWrite:
                // A checked toggle sends "N", an unchecked one "Y": with myWriteToggle checked
                // this becomes updatePushType("A", "N").
                updatePushType("A", myWriteToggle.isChecked() ? "N" : "Y");
                break;

            case R.id.tbMyAnswer:
                updatePushType("C", myAnswerToggle.isChecked() ? "N" : "Y");
                break;

            case R.id.tbFollowMe:
                updatePushType("FW", followMeToggle.isChecked() ? "N" : "Y");
                break;

            case R.id.tbMyFollower:
                updatePushType("FI", myFollowerToggle.isChecked() ? "N" : "Y");
                break;

            case R.id.tbEvent:
                // Turning marketing off goes through a confirmation dialog first, while turning it
                // on sends the request at once.
                if (eventToggle.isChecked()) {
                    showMarketingDenyDialog();
                } else {
                    updateMarketingAgree(true);
                }
                break;

            case R.id.ivBack:
                finish();
                break;
        }

        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/setting/PushSettingActivity", "onClick");
    }

    /**
     * TMS 설정 결과: 진행 표시만 닫는다.
     */
    @Override
    public void onTMSSetConfig(Boolean bOK) {
        // The result flag is ignored; success and failure both just close the progress indicator.
        progressOFF();
    }

    /**
     * Static accessors like this let the callback and listener classes reach the activity's fields
     * and request methods.
     */
    public static Gson getGson(PushSettingActivity pushSettingActivity) {
        return pushSettingActivity.gson;
    }

    public static void setPushAgree(PushSettingActivity pushSettingActivity, boolean isOn) {
        pushSettingActivity.updatePushAgree(isOn);
    }

    public static CheckedTextView getAllPushToggle(PushSettingActivity pushSettingActivity) {
        return pushSettingActivity.allPushToggle;
    }

    public static CheckedTextView getEventToggle(PushSettingActivity pushSettingActivity) {
        return pushSettingActivity.eventToggle;
    }

    public static TmsSetConfigResultCallback getCallback(PushSettingActivity pushSettingActivity) {
        return pushSettingActivity.callback;
    }

    public static void refreshPushToggles(PushSettingActivity pushSettingActivity) {
        pushSettingActivity.updateToggleEnabled();
    }

    public static void setMarketingAgree(PushSettingActivity pushSettingActivity, boolean isOn) {
        pushSettingActivity.updateMarketingAgree(isOn);
    }

    public static void trackPushSetting(PushSettingActivity pushSettingActivity, int res, boolean isOn) {
        pushSettingActivity.sendGaEvent(res, isOn);
    }

    /**
     * Sets the all-push and four type toggles without saving preferences, then requests a
     * marketing change only when the event toggle differs from isOn, e.g. isOn true with the event
     * toggle unchecked calls updateMarketingAgree(true).
     */
    public void setAllPushUI(boolean isOn) {
        if (isOn) {
            allPushToggle.setChecked(true);
            myWriteToggle.setChecked(true);
            myAnswerToggle.setChecked(true);
            followMeToggle.setChecked(true);
            myFollowerToggle.setChecked(true);

            if (!eventToggle.isChecked()) {
                updateMarketingAgree(true);
            }

        } else {
            allPushToggle.setChecked(false);
            myWriteToggle.setChecked(false);
            myAnswerToggle.setChecked(false);
            followMeToggle.setChecked(false);
            myFollowerToggle.setChecked(false);

            if (eventToggle.isChecked()) {
                updateMarketingAgree(false);
            }
        }
    }

}
