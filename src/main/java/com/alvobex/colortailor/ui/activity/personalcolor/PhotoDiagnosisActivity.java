/*
 * Runs a photo-based personal color diagnosis screen. onCreate reads the card-included flag,
 * builds a Retrofit client, wires the views and camera preview, then asks the server to open a
 * session whose groupCode is kept for later uploads. The click listener, count timer task, capture
 * timer and frame listener each receive this activity and drive startCountTimer, startCapture and
 * uploadPhoto through its public fields. Each uploaded JPEG carries the group code, card flag and
 * a capture counter. The first response reporting completion starts the closing countdown, while
 * any failure sets requestFailed so later responses are dropped and one error dialog is shown.
 */
package com.alvobex.colortailor.ui.activity.personalcolor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaActionSound;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.module.network.gson.PhotoDiagnosisResponse;
import com.alvobex.colortailor.module.network.interfaces.IApi;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.JsonObject;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.network.MPMInterceptor;
import io.ralvotro.mpm.network.OkHttpConnectionWrapper;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppConstants;
import unnamed.PhotoDiagnosisDialogListener;
import unnamed.PhotoDiagnosisClickListener;
import unnamed.CountTimerTask;
import unnamed.CaptureCountDownTimer;
import unnamed.PreviewFrameListener;
import unnamed.PhotoDiagnosisTimer;
import unnamed.PhotoDiagnosisDialogClickListener;
import unnamed.PhotoDiagnosisRetryDialogListener;
import unnamed.ResponseJsonParser;
import unnamed.FrameListener;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 퍼스널컬러 사진 진단 Activity
 */
public class PhotoDiagnosisActivity extends BaseCompatActivity {

    /** 짧은 지연간격 */
    public final long shortDelay = 2000;
    /** 긴 지연간격 */
    public final long longDelay  = 3000;

    /** 중지 상태 */
    public Boolean stopped = false;
    /** 요청 처리 실패 */
    public Boolean requestFailed = false;

    /** 퍼스널컬러 미리보기 */
    public PersonalColorPreview preview;
    /** 이미지 캡쳐 타이머 */
    public CountDownTimer captureTimer;
    /**
     * Created lazily on the first capture and released in onDestroy; null means not yet created or
     * already released.
     */
    private MediaActionSound shutterSound;

    /** 카운트 타이머 */
    public TimerTask timerTask;
    /**
     * Paired with timerTask; stopCountTimer cancels and nulls both so the next count always starts
     * on a new Timer.
     */
    public Timer timer;

    /** 네트워크 */
    public IApi api;
    /** group 코드 */
    public String groupCode;
    /** 분석 완료 여부 */
    public Boolean analysisDone = false;
    /** 캡쳐 횟수 */
    public int captureCount = 0;

    /**
     * Set to this activity in onCreate before initData, because preferences, headers and every
     * dialog builder use it.
     */
    public Context mContext;
    /** 컬러카드 포함 여부 */
    public boolean cardIncluded = false;

    /**
     * MIME type attached to the photo part of the multipart upload.
     */
    public final String imageMimeType = "image/jpeg";

    /**
     * Count start value; stopCountTimer puts it back to 4 whenever a count stops or before a new
     * one is scheduled.
     */
    public int countValue = 4;

    /**
     * Holds the countdown views; hidden in initUI and stopCountTimer, shown only by
     * startCountTimer.
     */
    public Group countGroup;
    /** 카운트다운 텍스트 뷰 */
    public TextView countText, guideMsgView;
    /** 뒤로가기 뷰 */
    public ImageView backView, infoView, guideView, takePictureView;
    /** 텍스쳐 뷰 */
    public PersonalColorAutoFitTextureView textureView;
    /** 얼굴 인식 애니메이션 뷰 */
    public LottieAnimationView faceLoadingView;

    /**
     * Built at field initialisation with this activity and passed to PersonalColorPreview in
     * initUI.
     */
    public final FrameListener cameraListener = new PreviewFrameListener(this);

    /**
     * 데이터 초기화(외부 데이터 수신)
     */
    public final void initData() {

        Intent receivedIntent = getIntent();
        // A null intent finishes the activity before any network or view setup runs.
        if(receivedIntent != null) {
            // A missing extra yields false, which selects the face-only guide and message in
            // initUI.
            cardIncluded = receivedIntent.getBooleanExtra("intent_personal_color_photo_card_included", false);

            // 네트워킹 초기화
            initNetwork();
            // UI Layout 초기화
            initUI();
        } else {
            finish();
        }
    }

    /**
     * 화면(UI layout) 초기화
     */
    public final void initUI() {

        // These lookups rely on setContentView having run in onCreate; every method below uses
        // these fields.
        backView = findViewById(R.id.ivPhotoDiagnosisBack);
        infoView = findViewById(R.id.ivInfo);
        guideView = findViewById(R.id.ivPhotoDiagnosisGuide);
        textureView = findViewById(R.id.textureViewPersonalColor);
        countGroup = findViewById(R.id.groupCount);
        countText = findViewById(R.id.tvCount);
        guideMsgView = findViewById(R.id.tvPhotoDiagnosisGuideMsg);
        takePictureView = findViewById(R.id.ivTakePicture);
        faceLoadingView = findViewById(R.id.lottieFaceLoading);

        // Card mode shows the info button and card guide frame; face-only mode hides the button
        // and logs a screen name instead.
        if(cardIncluded) {
            infoView.setVisibility(View.VISIBLE);
            guideView.setBackgroundResource(R.drawable.img_guide_card);
            guideMsgView.setText(getString(R.string.personalcolor_photo_diagnosis_adjust_face_card));

            // The guide dialog appears once: the flag is saved as true right after, so later
            // launches in card mode skip it.
            if(!preference.getBooleanData("show_color_card_info")) {
                showForcedUpdateDialog();

                preference.saveData("show_color_card_info", true);
            }
        } else {
            infoView.setVisibility(View.GONE);
            guideView.setBackgroundResource(R.drawable.img_guide);
            guideMsgView.setText(getString(R.string.personalcolor_photo_diagnosis_adjust_face));

            // ga screen name
            GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_108));
        }

        // Starts with the count hidden and the capture button unselected; requestInit selects it
        // only after the server confirms the session.
        countGroup.setVisibility(View.GONE);
        takePictureView.setSelected(false);

        // Each view gets its own listener instance, all built with this activity.
        backView.setOnClickListener(createClickListener());
        takePictureView.setOnClickListener(createClickListener());
        infoView.setOnClickListener(createClickListener());

        // An exception while creating the preview or enqueuing init shows the generic dialog;
        // network errors from init arrive later through its callback instead.
        try {
            // 미리보기 초기화
            preview = new PersonalColorPreview(this, textureView, cameraListener);

            // 퍼스널컬러 초기화
            requestInit();
        } catch (Exception ex) {
            showErrorDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // startRender and endRender bracket each lifecycle step so the monitoring agent can time
        // it.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_diagnosis);

        mContext = PhotoDiagnosisActivity.this;

        // init data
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

        // preview stays null when initUI's try block threw or the intent was missing, so the
        // camera start is skipped then.
        if(preview != null) {
            preview.startCamera();
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);

    }

    @Override
    public void onPause() {

        // The camera is stopped before super.onPause, mirroring the start in onResume.
        if(preview != null) {
            preview.stopCamera();
        }
        super.onPause();

    }

    @Override
    public void onStop() {

        super.onStop();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // Releases everything the capture flow may still hold: the count timer, the capture timer,
        // the loading animation and the shutter sound.
        stopCountTimer();
        cancelCaptureTimer();
        stopLoadingAnimation();
        if (shutterSound != null) {
            shutterSound.release();
            shutterSound = null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /*
     * Layout Click Listener
     */
    public final View.OnClickListener createClickListener() {

        // Returns a new listener on every call.
        return new PhotoDiagnosisClickListener(this);
    }

    /**
     * Network Header
     */
    public final HashMap<String, String> buildHeaders() {
        // The token is added only when it is non-null, non-empty and not the literal text "null";
        // a stored "null" leaves just the two fixed headers.
        String authentication = ColorTailorPreference.getInstance(mContext).getData("apct_token");

        HashMap<String, String> headers = new HashMap<>();
        headers.put("content-type", "application/json");
        headers.put("X-Requested-With", "XMLHttpRequest");
        if (authentication != null && authentication.length() > 0 && !authentication.equals("null")) {
            headers.put(NetworkConst.X_APCT_TOKEN, authentication);
        }
        return headers;
    }

    /*
     * Network 초기화
     */
    public final void initNetwork() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level NONE makes this interceptor log nothing.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // The wrapper is applied to the builder before timeouts and interceptors are added.
        OkHttpConnectionWrapper.wrap(clientBuilder);
        // Connect, read and write each time out after one minute.
        OkHttpClient client = clientBuilder
                .connectTimeout(1L, TimeUnit.MINUTES)
                .readTimeout(1L , TimeUnit.MINUTES)
                .writeTimeout(1L , TimeUnit.MINUTES)
                .addNetworkInterceptor(new StethoInterceptor())
                .addNetworkInterceptor(new MPMInterceptor())
                .addInterceptor(logging)
                .build();

        // The resulting api is used by requestInit and uploadPhoto, which is why initData calls
        // initNetwork before initUI.
        api = new Retrofit.Builder().baseUrl(NetworkConst.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(IApi.class);
    }

    public final void requestInit() {
        // Retrofit on Android delivers these callbacks on the main thread, so they can touch views
        // directly.
        Call<JsonObject> call = api.callPhotoDiagnosisInit(buildHeaders());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null) {

                    String completedYn = response.body().get("completedYn").getAsString();
                    String groupCode = response.body().get("groupCode").getAsString();

                    // Only a YES completion stores the session's group code, resets the capture
                    // count to 0 and selects the capture button; anything else shows the generic
                    // error.
                    if(AppConstants.YES.equals(completedYn)){
                        PhotoDiagnosisActivity.this.groupCode = groupCode;
                        // 캡쳐 수 초기화
                        captureCount = 0;
                        takePictureView.setSelected(true);
                    } else {
                        // error
                        showErrorDialog();
                    }

                } else {
                    // error
                    showErrorDialog();
                }
            }

            // A transport failure during init ends in the same generic dialog as a non-YES reply.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // error
                showErrorDialog();
            }
        });
    }


    /**
     * Shows the progress overlay first, then starts the closing timer.
     */
    public final void startCountdown() {
        // progress 시작
        GlobalApplication.getInstance().personalColorProgressOn(PhotoDiagnosisActivity.this);

        // The timer gets this activity, shortDelay (2000) and 500.
        new PhotoDiagnosisTimer(PhotoDiagnosisActivity.this, shortDelay, 500).start();
    }

    /**
     * Reuses the forced-update dialog layout to show the color card guide image with an OK button.
     */
    public final void showForcedUpdateDialog() {
        // No dialog is built once the activity is finishing, since its window may already be going
        // away.
        if(!this.isFinishing()) {
            // ga screen name
            GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_107));

            AlertDialog.Builder ad = new AlertDialog.Builder(mContext);
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View forcedUpdateDialog = inflater.inflate(R.layout.dialog_forced_update, null);
            ad.setView(forcedUpdateDialog);
            // Not cancelable, so only the OK listener can close it.
            ad.setCancelable(false);
            ImageView update = forcedUpdateDialog.findViewById(R.id.ivUpdateInfo);
            TextView cancel = forcedUpdateDialog.findViewById(R.id.tvForcedUpdate);
            update.setImageResource(R.drawable.img_colorcard_guide);
            cancel.setText(getResources().getString(R.string.button_ok_text));

            AlertDialog alertDialog = ad.create();
            // A transparent window background lets the custom layout's own shape show.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            alertDialog.show();
            // The OK listener is attached after show and receives both this activity and the
            // dialog.
            cancel.setOnClickListener(new PhotoDiagnosisDialogClickListener(this, alertDialog));

            // App Font 변경 적용
            GlobalApplication.getInstance().changeDialogFont(alertDialog);
        }
    }

    /**
     * Generic error dialog used by init failures, setup exceptions, transport failures and upload
     * errors that carry no code.
     */
    public final void showErrorDialog() {

        if(!this.isFinishing()) {

            AlertDialog.Builder ad = new AlertDialog.Builder(mContext);
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View alertDialog = inflater.inflate(R.layout.dialog_alert, null);
            ad.setView(alertDialog);
            ad.setCancelable(false);

            TextView title = alertDialog.findViewById(R.id.tvTitle);
            TextView content = alertDialog.findViewById(R.id.tvBody);
            TextView confirm = alertDialog.findViewById(R.id.tvConfirm);

            title.setText(getString(R.string.personalcolor_diagnosis_error_title));
            content.setText(getString(R.string.personalcolor_diagnosis_error_desc));

            AlertDialog dialog = ad.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.show();

            // App Font 변경 적용
            GlobalApplication.getInstance().changeDialogFont(dialog);

            // Confirm goes to PhotoDiagnosisDialogListener, unlike showAnalysisError, which uses
            // the retry listener.
            confirm.setOnClickListener(new PhotoDiagnosisDialogListener(this, dialog));
        }
    }

    /**
     * Begins the pre-capture count: disables info, hides the guide message and deselects the
     * capture button.
     */
    public final void startCountTimer() {
        // 정보 버튼 비활성화
        infoView.setEnabled(false);

        guideMsgView.setVisibility(View.GONE);
        takePictureView.setSelected(false);

        // Cancelling any running timer first means repeated taps never stack two timers, and
        // countValue restarts at 4.
        stopCountTimer();

        countGroup.setVisibility(View.VISIBLE);

            // Delay 0 and period 1000 run the task immediately and then every second on the
            // Timer's own background thread.
            timer = new Timer();
            timerTask = new CountTimerTask(this);
            timer.schedule(timerTask, 0, 1000);
    }

    public final void startCapture() {
        // The sound object is reused across captures instead of created each time.
        if (shutterSound == null) {
            shutterSound = new MediaActionSound();
        }
        // Plays the platform's START_VIDEO_RECORDING cue as the shutter sound.
        shutterSound.play(MediaActionSound.START_VIDEO_RECORDING);

        // show analysis progress
        if(faceLoadingView != null) {
            faceLoadingView.setVisibility(View.VISIBLE);
            faceLoadingView.playAnimation();
        }

        // Switches to the card_2 guide and the please-wait message in both modes.
        guideView.setBackgroundResource(R.drawable.img_guide_card_2);
        guideMsgView.setVisibility(View.VISIBLE);
        guideMsgView.setText(getString(R.string.personalcolor_photo_diagnosis_take_pictures_please_wait));

        // start timer
        captureTimer = new CaptureCountDownTimer(this, cardIncluded ? longDelay : shortDelay, 100);
        // The timer gets 3000 when a card is included, otherwise 2000, plus 100.
        captureTimer.start();

        // Frames requested here reach the activity through cameraListener, which was given to the
        // preview.
        preview.getPreviewFrame();
    }

    /**
     * 카운트 타이머 종료
     */
    public final void stopCountTimer() {

        // Both are cancelled and nulled; a call with nothing running just hides the group and
        // resets the count.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if(countGroup.getVisibility() == View.VISIBLE) {
            countGroup.setVisibility(View.GONE);
        }

        // Resets the count start to 4.
        countValue = 4;
    }

    /**
     * 촬영 이미지 업로드 및 분석 요청
     *
     * @param data JPEG 이미지 데이터
     */
    public final void uploadPhoto(byte[] data){

        // Incremented before the form is built, so the first upload after init sends 1.
        captureCount++;

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The part's file name is the current time in milliseconds followed by ".jpg".
        builder.addFormDataPart("photo", System.currentTimeMillis()+".jpg", RequestBody.create(data, MediaType.parse(imageMimeType)));
        // 컬러카드 포함값 Y / N
        builder.addFormDataPart("colorCardYn", cardIncluded ? AppConstants.YES : AppConstants.NO);
        // group 코드
        builder.addFormDataPart("groupCode", groupCode);
        // 해당 측정회차에 이미지값 수집값 Y / N
        builder.addFormDataPart("imgSaveYn", captureCount == 3 ? "Y" : "N");

        MultipartBody requestBody = builder.build();

        // The raw token is passed here instead of the header map from buildHeaders.
        Call<PhotoDiagnosisResponse> call = api.callPhotoDiagnosisAnalyze(ColorTailorPreference.getInstance(mContext).getData("apct_token"), requestBody);
        call.enqueue(new Callback<PhotoDiagnosisResponse>() {
            @Override
            public void onResponse(Call<PhotoDiagnosisResponse> call, Response<PhotoDiagnosisResponse> response) {

                // 중지된 경우 응답 무시
                if (stopped) {
                    // A stopped screen ignores late responses entirely.
                    return;
                }

                // After one failure, responses from other in-flight uploads are dropped so only
                // one error dialog appears.
                if(requestFailed) {
                    return;
                }

                if (response.isSuccessful() && response.body() != null) {

                    PhotoDiagnosisResponse responseData = response.body();
                    final String colorCardYn = responseData.getColorCardYn();
                    final String completedYn = responseData.getCompletedYn();

                    // 분석 완료되면 countdwon 시작
                    if(AppConstants.YES.equals(completedYn)) {
                        // analysisDone lets only the first completed response stop capture and
                        // start the countdown, even if several uploads answer YES.
                        if(!analysisDone) {
                            analysisDone = true;

                            cancelCaptureTimer();
                            stopLoadingAnimation();

                            // start count down
                            startCountdown();
                        }
                    }

                } else {
                    // The failure flag is set before anything else so pending responses already in
                    // the queue return early.
                    requestFailed = true;
                    cancelCaptureTimer();
                    stopLoadingAnimation();

                    try {
                        // Any exception here, such as a missing error body or unparseable JSON,
                        // falls through to the generic dialog below.
                        String code = ResponseJsonParser.parseJSON(response.errorBody().string()).getCode();

                        if(!TextUtils.isEmpty(code)) {
                            // A non-empty code gets the code-specific dialog; an empty or null
                            // code gets the generic one.
                            showAnalysisError(code);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 그외 error
                    showErrorDialog();
                }
            }

            @Override
            public void onFailure(Call<PhotoDiagnosisResponse> call, Throwable t) {
                // A transport failure is handled like an unsuccessful response without a code.
                requestFailed = true;
                cancelCaptureTimer();
                stopLoadingAnimation();

                // error
                showErrorDialog();
            }
        });
    }

    /**
     * Maps the server error code to the title and text of a retry dialog.
     */
    public final void showAnalysisError(String code) {

        if(!this.isFinishing()) {

            AlertDialog.Builder ad = new AlertDialog.Builder(mContext);
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View alertDialog = inflater.inflate(R.layout.dialog_alert, null);
            ad.setView(alertDialog);
            ad.setCancelable(false);

            TextView title = alertDialog.findViewById(R.id.tvTitle);
            TextView content = alertDialog.findViewById(R.id.tvBody);
            TextView confirm = alertDialog.findViewById(R.id.tvConfirm);

            String titleText = getString(R.string.personalcolor_diagnosis_analysis_failed_title);
            String contentText = getString(R.string.personalcolor_diagnosis_analysis_failed_desc);

            // SK04 selects overexposure, SK03 underexposure, SK05 a small card and SK06 a large
            // card; any other code keeps the analysis-failed text.
            switch (code) {
                // 노출 오버
                case "SK04":
                    titleText = getString(R.string.personalcolor_diagnosis_overexposure_title);
                    contentText = getString(R.string.personalcolor_diagnosis_overexposure_desc);
                    break;
                // 노출 언더
                case "SK03":
                    titleText = getString(R.string.personalcolor_diagnosis_underexposed_title);
                    contentText = getString(R.string.personalcolor_diagnosis_underexposed_desc);
                    break;
                // 작은 컬러카드
                case "SK05":
                    titleText = getString(R.string.personalcolor_diagnosis_card_small_title);
                    contentText = getString(R.string.personalcolor_diagnosis_card_small_desc);
                    break;
                // 큰 컬러카드
                case "SK06":
                    titleText = getString(R.string.personalcolor_diagnosis_card_big_title);
                    contentText = getString(R.string.personalcolor_diagnosis_card_big_desc);
                    break;
            }

            title.setText(titleText);
            content.setText(contentText);

            AlertDialog dialog = ad.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.show();

            // App Font 변경 적용
            GlobalApplication.getInstance().changeDialogFont(dialog);
            // Confirm goes to the retry listener rather than the generic dialog listener.
            confirm.setOnClickListener(new PhotoDiagnosisRetryDialogListener(this, dialog));
        }
    }

    public final void stopLoadingAnimation() {
        // Acts only when the animation is both visible and running; a visible but stopped
        // animation stays on screen.
        if(faceLoadingView.getVisibility() == View.VISIBLE && faceLoadingView.isAnimating()) {
            faceLoadingView.cancelAnimation();
            faceLoadingView.setVisibility(View.GONE);
        }
    }

    public final void cancelCaptureTimer(){
        // Nulling after cancel lets repeated calls and later null checks see that no capture timer
        // is running.
        if(captureTimer != null) {
            captureTimer.cancel();
            captureTimer = null;
        }
    }
}
