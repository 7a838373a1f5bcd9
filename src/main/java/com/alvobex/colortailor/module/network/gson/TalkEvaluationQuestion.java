/*
 * Holds one evaluation item: a code and a name, the list of score texts offered for it, the chosen
 * answer and a sort value, all as Strings.
 */
package com.alvobex.colortailor.module.network.gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TalkEvaluationQuestion implements Serializable {
    public String itemCode;

    public String itemName;

    /**
     * The list starts empty, so getItemScoreTexts returns a non-null list unless null is set.
     */
    public List<String> itemScoreTexts = new ArrayList<String>();

    /**
     * This is held as a String like the other fields, and nothing here checks that it matches one
     * of itemScoreTexts.
     */
    public String selectedAnswer;

    public String sort;

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public List<String> getItemScoreTexts() {
        return itemScoreTexts;
    }

    public String getSelectedAnswer() {
        return selectedAnswer;
    }

    public String getSort() {
        return sort;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemScoreTexts(List<String> itemScoreTexts) {
        this.itemScoreTexts = itemScoreTexts;
    }

    public void setSelectedAnswer(String selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
