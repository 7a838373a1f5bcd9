/*
 * Binds the survey questions from a successful reply to the evaluation write screen. Failures,
 * unsuccessful replies and empty bodies are ignored, so the question area stays as it was.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.TalkEvaluationQuestionObject;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;
import org.json.JSONException;
import retrofit2.Call;
import retrofit2.Response;

/**
 * 항목별 설문 질문을 받아 화면에 그린다.
 */
public class RatingQuestionCallback implements IResponseRetrofitCallBack {
    public final BeautyTalkEvaluationWriteActivity activity;

    public RatingQuestionCallback(BeautyTalkEvaluationWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            // The body is cast to TalkEvaluationQuestionObject, so a body of another type would
            // throw ClassCastException here.
            activity.bindRatingQuestions(((TalkEvaluationQuestionObject) response.body()).getData());
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
