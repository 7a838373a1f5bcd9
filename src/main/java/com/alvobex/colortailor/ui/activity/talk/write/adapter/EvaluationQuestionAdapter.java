/*
 * Lists evaluation questions in a RecyclerView. Each row shows a title and up to three radio
 * buttons labelled from the question's score texts, with the button matching the stored answer
 * checked. setQuestionList supplies the data and redraws every row. onBindViewHolder hands each
 * question to setQuestionData, which resets the recycled row before filling it. Each holder builds
 * its own EvaluationQuestionAnswerClickListener and shares it among its three buttons; the adapter
 * keeps an OnItemClickListener that callers set.
 */
package com.alvobex.colortailor.ui.activity.talk.write.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.TalkEvaluationQuestion;

import java.util.List;

import unnamed.EvaluationQuestionAnswerClickListener;

public class EvaluationQuestionAdapter extends RecyclerView.Adapter<EvaluationQuestionAdapter.QuestionViewHolder> {
    public Context mContext;
    public List<TalkEvaluationQuestion> questionList;
    /**
     * Each instance keeps its own listener, and a later set on the same instance replaces it.
     */
    public OnItemClickListener clickListener;
    public EvaluationQuestionAdapter(Context context) {
        mContext = context;
    }

    /**
     * Callback with a single int argument, stored in clickListener by setOnItemClickListener.
     */
    public interface OnItemClickListener {
        void onItemClick(int indexSelectedQuestion);
    }

    public List<TalkEvaluationQuestion> getQuestionList() {
        return questionList;
    }
    public void setOnItemClickListener(final OnItemClickListener listener) {
        clickListener = listener;
    }
    /**
     * When a different list is already held, it is cleared and refilled from the input, so the
     * adapter keeps its first list object and anyone else holding that object sees the new
     * contents. On the first call, or when the same list is passed again, the reference is simply
     * adopted.
     */
    public void setQuestionList(List<TalkEvaluationQuestion> inputQuestionList) {
        if (questionList != null && questionList != inputQuestionList) // 기존 리스트 제거
        {
            questionList.clear();
            questionList.addAll(inputQuestionList);
        }
        else
            questionList = inputQuestionList;

        // A full refresh is used because the row count and every row's content may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View questionCommentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_talk_evaluation_question, parent, false);
        return new QuestionViewHolder(questionCommentView);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        // position is always below getItemCount, which is questionList.size(), so the get stays in
        // range.
        TalkEvaluationQuestion question  =  questionList.get(position);
        setQuestionData(holder, question);
    }
    /**
     * A recycled holder still shows the previous question's labels and check state, so every part
     * of the row is rewritten or reset here.
     */
    private void setQuestionData(QuestionViewHolder holder, TalkEvaluationQuestion inputQuestion) {
        holder.getQuestionTitle().setText(inputQuestion.getItemName());

        // Blanking all three labels first means a question with fewer than three score texts
        // leaves the unused buttons empty instead of showing stale text.
        holder.getFirstScoreButton().setText("");
        holder.getSecondScoreButton().setText("");
        holder.getThirdScoreButton().setText("");
        // Only indexes 0 to 2 match a case, so entries beyond the third are ignored; for example,
        // score texts ["Low", "Mid"] give the first button "Low", the second "Mid" and the third
        // "".
        for (int index = 0; index < inputQuestion.getItemScoreTexts().size(); index++) {
            String scoreTitle = inputQuestion.getItemScoreTexts().get(index);
            switch (index) {
                case 0:
                    holder.getFirstScoreButton().setText(scoreTitle);
                    break;
                case 1:
                    holder.getSecondScoreButton().setText(scoreTitle);
                    break;
                case 2:
                    holder.getThirdScoreButton().setText(scoreTitle);
                    break;
            }
        }

        //현재 선택한 항목 업데이트 (답이 없으면 재사용된 행의 선택을 지운다)
        if (TextUtils.isEmpty(inputQuestion.getSelectedAnswer())) {
            holder.itemRadioGroup.clearCheck();
            return;
        }
        // The stored answer is a string "1", "2" or "3", mapped to button index 0, 1 or 2; any
        // other string maps to -1, and the second switch then checks no button.
        int selectedScoreIndex = -1;
        switch (inputQuestion.getSelectedAnswer()) {
            case "1":
                selectedScoreIndex = 0;
                break;
            case "2":
                selectedScoreIndex = 1;
                break;
            case "3":
                selectedScoreIndex = 2;
                break;
            default:
                selectedScoreIndex = -1;
                break;
        }

        switch (selectedScoreIndex) {
            case 0:
                holder.getFirstScoreButton().setChecked(true);
                break;
            case 1:
                holder.getSecondScoreButton().setChecked(true);
                break;
            case 2:
                holder.getThirdScoreButton().setChecked(true);
                break;
        }
    }
    @Override
    public int getItemCount() {
        // Returns 0 while no list has been set, so the RecyclerView can lay out before
        // setQuestionList is called.
        if (questionList != null && questionList.size() > 0) {
            return questionList.size();
        }
        return 0;
    }

    /**
     * Looks up the title, group and three buttons once per inflated row, so binding does not
     * repeat findViewById.
     */
    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView questionTitle;

        public RadioGroup itemRadioGroup;
        public RadioButton firstScoreButton;
        public RadioButton secondScoreButton;
        public RadioButton thirdScoreButton;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            questionTitle = itemView.findViewById(R.id.tvQuesttionTitle);
            itemRadioGroup = itemView.findViewById(R.id.rgItem);

            firstScoreButton = itemView.findViewById(R.id.rbItem1st);
            secondScoreButton = itemView.findViewById(R.id.rbItem2nd);
            thirdScoreButton = itemView.findViewById(R.id.rbItem3rd);

            // All three buttons share one listener instance that was built with this holder.
            firstScoreButton.setOnClickListener(radioClickListener);
            secondScoreButton.setOnClickListener(radioClickListener);
            thirdScoreButton.setOnClickListener(radioClickListener);
        }

        /**
         * Instance field initializers run right after super() and before the rest of the
         * constructor body, so this field is already set when the buttons receive it.
         */
        public final View.OnClickListener radioClickListener = new EvaluationQuestionAnswerClickListener(this);
        public TextView getQuestionTitle() {
            return questionTitle;
        }
        public RadioButton getFirstScoreButton() {
            return firstScoreButton;
        }

        public RadioButton getSecondScoreButton() {
            return secondScoreButton;
        }

        public RadioButton getThirdScoreButton() {
            return thirdScoreButton;
        }
    }
}
