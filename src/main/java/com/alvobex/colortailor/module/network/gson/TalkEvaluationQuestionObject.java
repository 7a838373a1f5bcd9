/*
 * Wraps a list of TalkEvaluationQuestion items in a data field. The field starts as an empty list
 * and changes only through setData or direct assignment.
 */
package com.alvobex.colortailor.module.network.gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TalkEvaluationQuestionObject implements Serializable {
    public List<TalkEvaluationQuestion> data = new ArrayList<TalkEvaluationQuestion>();

    public List<TalkEvaluationQuestion> getData() {
        return data;
    }

    public void setData(List<TalkEvaluationQuestion> data) {
        this.data = data;
    }
}
