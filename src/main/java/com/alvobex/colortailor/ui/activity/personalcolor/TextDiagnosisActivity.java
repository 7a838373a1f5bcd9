/*
 * Runs a text questionnaire for personal color diagnosis. Questions are fetched through a Retrofit
 * API, and each one's example options are shown in a two-column grid. A matching submit entry is
 * kept for every question, and all of them are posted together when the last question is passed.
 * The server may answer with one more question (hasMore "Y"), which is appended and shown;
 * otherwise a progress timer takes over. The questions list, the submits list and questionIndex
 * are shared by the network callbacks and the navigation methods, and every network or HTTP
 * failure ends in a non-cancelable error popup.
 */
package com.alvobex.colortailor.ui.activity.personalcolor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.module.network.gson.TextDiagnosisObject;
import com.alvobex.colortailor.module.network.gson.TextDiagnosisQuestion;
import com.alvobex.colortailor.module.network.gson.TextDiagnosisSubmit;
import com.alvobex.colortailor.module.network.gson.TextDiagnosisSubmitObject;
import com.alvobex.colortailor.module.network.interfaces.IApi;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.personalcolor.adapter.TextDiagnosisEgAdapter;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.network.MPMInterceptor;
import io.ralvotro.mpm.network.OkHttpConnectionWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import retrofit2.Retrofit;
import unnamed.ConvertUtils;
import unnamed.ConfirmDialogClickListener;
import unnamed.DialogDismissClickListener;
import unnamed.ExamSelectCallback;
import unnamed.ExamSelectListener;
import unnamed.ProgressCountDownTimer;
import unnamed.TextDiagnosisClickListener;
import unnamed.TextDiagnosisDismissListener;
import unnamed.TextDiagnosisToastRunnable;
import retrofit2.converter.gson.GsonConverterFactory;

public class TextDiagnosisActivity extends BaseCompatActivity  {
    public Context mContext;

    public IApi api;
    public Toast toast;
    public Gson gson17;

    public ImageView closeButton;
    public AppCompatTextView descView;
    public Button nextButton;
    public RecyclerView egRecyclerView;
    public TextDiagnosisEgAdapter egAdapter;
    /**
     * The questions list and the submits list stay index-aligned, because every question added to
     * one gets a submit with the same id added to the other at the same time; questionIndex points
     * into both.
     */
    public ArrayList<TextDiagnosisQuestion> questions = new ArrayList<>();
    public ArrayList<TextDiagnosisSubmit> submits = new ArrayList<>();

    /**
     * This is the position of the question on screen; it only ever grows.
     */
    public int questionIndex = 0;

    /**
     * The activity itself is handed to this listener at field initialization, and the grid adapter
     * receives it in initUI.
     */
    public final ExamSelectCallback egListener = new ExamSelectListener(this);

    /**
     * The order matters: loadQuestions needs the api built by initApi, and its callback calls
     * displayQuestion, which needs the views and the adapter created by initUI.
     */
    public final void initData() {
        initApi();
        initUI();
        loadQuestions();
    }

    public final void initUI() {
        closeButton = findViewById(R.id.ivTextDiagnosisClose);
        nextButton = findViewById(R.id.btnTextDiagnosisNext);
        descView = findViewById(R.id.tvTextDiagnosisDesc);
        egRecyclerView = findViewById(R.id.rvEgList);

        // The two columns here must match the even/odd column logic in GridSpacingDecoration.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);

        layoutManager.setOrientation(RecyclerView.VERTICAL);
        egRecyclerView.setHasFixedSize(true);
        egRecyclerView.setLayoutManager(layoutManager);
        // 24dp becomes the full gap between columns; the decoration gives each column half of it
        // on the inner side.
        int spacing = ConvertUtils.DpToPixel(mContext, 24);
        egRecyclerView.addItemDecoration(new GridSpacingDecoration(spacing));

        egAdapter = new TextDiagnosisEgAdapter(mContext, egListener);
        egRecyclerView.setAdapter(egAdapter);

        // Each button gets its own listener instance of the same class.
        closeButton.setOnClickListener(createButtonClickListener());
        nextButton.setOnClickListener(createButtonClickListener());
    }

    public final void initApi() {
        gson17 = new GsonBuilder().create();

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // At level NONE this interceptor logs nothing.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The builder is wrapped before the timeouts and interceptors are added to it.
        OkHttpConnectionWrapper.wrap(builder);

        // Connect, read and write each time out after one minute.
        OkHttpClient client = builder
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .addNetworkInterceptor(new StethoInterceptor())
                .addNetworkInterceptor(new MPMInterceptor())
                .addInterceptor(interceptor)
                .build();

        // This converter uses its own default Gson, not gson17; gson17 is used only to serialize
        // the submit body by hand.
        api = new Retrofit.Builder()
                .baseUrl(NetworkConst.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(IApi.class);
    }

    /**
     * The request is asynchronous. On success it fills questions and submits and shows the first
     * question; an empty list, a failed response or a network failure shows the error popup.
     */
    public final void loadQuestions() {
        Call<TextDiagnosisObject> call = api.callTextDiagnosisQuestion(buildHeaders());
        call.enqueue(new Callback<TextDiagnosisObject>() {
            @Override
            public void onResponse(Call<TextDiagnosisObject> call, Response<TextDiagnosisObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    TextDiagnosisObject body = response.body();
                    // This appends rather than replaces, so the submits loop below walks every
                    // question held, including any added earlier.
                    questions.addAll(body.getQuestions());
                    for (TextDiagnosisQuestion question : questions) {
                        TextDiagnosisSubmit submit  = new TextDiagnosisSubmit();
                        submit.setQuestionId(question.getId());
                        submits.add(submit);
                    }

                    // The check comes after the loop, so an empty response adds no submits before
                    // the popup.
                    if (questions.isEmpty()) {
                        showTextDiagnosisErrorPopup();
                        return;
                    }
                    // questionIndex is still 0 here, so the first question is shown.
                    displayQuestion(questions.get(questionIndex));
                } else {
                    showTextDiagnosisErrorPopup();
                }
            }

            @Override
            public void onFailure(Call<TextDiagnosisObject> call, Throwable t) {
                showTextDiagnosisErrorPopup();
            }
        });
    }

    /**
     * The whole submits list is posted, with whatever each entry holds at that moment. The reply
     * either carries a further question or ends the questionnaire.
     */
    public final void submitAnswers() {
        TextDiagnosisSubmitObject submitObject = new TextDiagnosisSubmitObject();
        submitObject.setSubmits(submits);

        RequestBody body = RequestBody.create(gson17.toJson(submitObject), MediaType.parse("application/json"));
        Call<TextDiagnosisObject> call = api.callTextDiagnosisSubmit(buildHeaders(), body);
        call.enqueue(new Callback<TextDiagnosisObject>() {
            @Override
            public void onResponse(Call<TextDiagnosisObject> call, Response<TextDiagnosisObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    TextDiagnosisObject body = response.body();

                    // Only the first returned question is used. For example, with three questions
                    // and index 2, one extra question becomes element 3 of both lists, the index
                    // moves to 3, and that question is displayed.
                    if ("Y".equals(body.getHasMore()) && body.getQuestions().size() > 0) {
                        TextDiagnosisQuestion question = body.getQuestions().get(0);
                        questions.add(question);
                        TextDiagnosisSubmit submit  = new TextDiagnosisSubmit();
                        submit.setQuestionId(question.getId());
                        submits.add(submit);

                        questionIndex++;
                        displayQuestion(questions.get(questionIndex));
                    } else {
                        // Having no more questions ends the flow: the next button is deselected
                        // and the loading step starts.
                        nextButton.setSelected(false);
                        showLoadingDialog();
                    }
                } else {
                    showTextDiagnosisErrorPopup();
                }
            }

            @Override
            public void onFailure(Call<TextDiagnosisObject> call, Throwable t) {
                showTextDiagnosisErrorPopup();
            }
        });
    }

    /**
     * Turns on the application-wide progress indicator and then starts a timer given this
     * activity, 2000 and 500; what follows is left to that timer.
     */
    public final void showLoadingDialog() {
        GlobalApplication.getInstance().personalColorProgressOn(this);

        ProgressCountDownTimer timer = new ProgressCountDownTimer(this, 2000, 500);
        timer.start();
    }

    /**
     * Back does not close the screen directly; super is not called, so only the exit dialog can
     * end the questionnaire.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The start and end render marks bracket super.onCreate, the layout inflation and all of
        // initData.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_diagnosis);

        // mContext must be set before initData, because initUI, buildHeaders and the dialogs all
        // read it.
        mContext = this;

        initData();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();

        // The screen name is reported on every resume, not just once at creation.
        GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_104));
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Sends an analytics event with the current question's id, then either shows the next question
     * or submits. With five questions at index 3, the check 5 > 4 moves to index 4; at index 4 the
     * check 5 > 5 fails and submitAnswers runs.
     */
    public final void goToNextQuestion() {
        if (questions != null && questions.size() > 0) {
            TextDiagnosisQuestion question = questions.get(questionIndex);
            GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_197), question.getId());
        }

        if (questions.size() > (questionIndex + 1)) {
            questionIndex++;
            displayQuestion(questions.get(questionIndex));
        } else {
            submitAnswers();
        }
    }

    public final void showExitDialog() {
        // Showing a dialog for an activity that is finishing can fail, so nothing is shown then.
        if (isFinishing()) {
            return;
        }

        // Any exception while building or showing the dialog is printed and no dialog is left up.
        try {
            GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_105));

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout_root = inflater.inflate(R.layout.dialog_confirm, null);
            builder.setView(layout_root);
            // Unlike the error popup, this dialog can be dismissed by back or by touching outside
            // it.
            builder.setCancelable(true);

            TextView tvTitle = (TextView) layout_root.findViewById(R.id.tvTitle);
            TextView tvBody = layout_root.findViewById(R.id.tvBody);
            TextView tvCancel = (TextView) layout_root.findViewById(R.id.tvCancel);
            TextView tvConfirm = (TextView) layout_root.findViewById(R.id.tvConfirm);

            tvTitle.setText(getString(R.string.personalcolor_text_diagnosis_cancel_title));
            tvBody.setText(getString(R.string.personalcolor_text_diagnosis_cancel_desc));
            tvCancel.setText(getString(R.string.button_cancel_text));
            tvConfirm.setText(getString(R.string.button_continue_text));

            AlertDialog dialog = builder.create();
            // The transparent window background lets the inflated layout's own background define
            // how the dialog looks.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            // The font change runs after show, once the dialog's views exist.
            GlobalApplication.getInstance().changeDialogFont(dialog);

            tvCancel.setOnClickListener(new TextDiagnosisDismissListener(this, dialog));
            tvConfirm.setOnClickListener(new ConfirmDialogClickListener(this, dialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is reached from the network callbacks. It is not cancelable, so it can only be closed
     * by its confirm view.
     */
    public void showTextDiagnosisErrorPopup() {
        if (isFinishing()) {
            return;
        }

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout_root = inflater.inflate(R.layout.dialog_alert, null);
            builder.setView(layout_root);
            builder.setCancelable(false);

            TextView tvTitle = layout_root.findViewById(R.id.tvTitle);
            TextView tvBody = layout_root.findViewById(R.id.tvBody);
            TextView tvConfirm = layout_root.findViewById(R.id.tvConfirm);

            tvTitle.setText(getString(R.string.personalcolor_diagnosis_error_title));
            tvBody.setText(getString(R.string.personalcolor_diagnosis_error_desc));

            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            GlobalApplication.getInstance().changeDialogFont(dialog);

            tvConfirm.setOnClickListener(new DialogDismissClickListener(this, dialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final View.OnClickListener createButtonClickListener() {
        return new TextDiagnosisClickListener(this);
    }

    // Splits the spacing between the two grid columns and adds it above every row but the first
    private class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        public final int spacing;

        public GridSpacingDecoration(int pixels) {
            this.spacing = pixels;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State
                state) {
            // For a view not bound to an adapter position, this returns -1. In Java, -1 % 2 is -1,
            // so such a view takes the right-column branch and gets no top offset.
            int position = recyclerView.getChildAdapterPosition(view);

            // Positions 0 and 1 form the first row. With a 24-pixel spacing, a left item gets 12
            // on its right and a right item gets 12 on its left, giving a 24 gap; an odd spacing
            // loses one pixel to integer division.
            if (position % 2 == 0) {
                outRect.right = spacing / 2;
                outRect.left = 0;
            } else {
                outRect.left = spacing / 2;
                outRect.right = 0;
            }

            // Every row after the first gets the full spacing above it.
            if (position > 1) {
                outRect.top = spacing;
            }
        }
    }

    /**
     * A new header map is built on every call. The token from preferences is added only when it is
     * non-null, non-empty and not the literal string "null".
     */
    public final HashMap<String, String> buildHeaders() {
        ColorTailorPreference ctPref = ColorTailorPreference.getInstance(mContext);
        String token = ctPref.getData("apct_token");

        HashMap<String, String> headers = new HashMap<>();
        headers.put("content-type", "application/json");
        headers.put("X-Requested-With", "XMLHttpRequest");

        if (null != token && token.length() > 0 && !token.equals("null")) {
            headers.put(NetworkConst.X_APCT_TOKEN, token);
        }

        return headers;
    }

    /**
     * The next button is deselected for every new question. The exams are copied into a fresh list
     * before being given to the adapter.
     */
    public final void displayQuestion(TextDiagnosisQuestion question) {
        nextButton.setSelected(false);

        descView.setText(question.getQuestion());

        ArrayList<TextDiagnosisQuestion.TextDiagnosisExams> egList = new ArrayList<>();
        egList.addAll(question.getExams());
        egAdapter.setTextDiagnosisEgListData(egList);
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called from a thread
     * that has one. The toast runnable then runs on a later pass of that loop instead of inline.
     */
    public final void showToast(String message) {
        new Handler().post(new TextDiagnosisToastRunnable(this, message));
    }
}
