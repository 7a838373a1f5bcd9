/*
 * Groups a step's title, subject, info and stepSort with the list of StepTimeLine entries under
 * it, all as public fields with getters and setters. stepSort is a string, so comparing it as text
 * puts "10" before "9".
 */
package com.alvobex.colortailor.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrendLipStep implements Serializable{

    public String title;

    public String subject;

    public String info;

    public String stepSort;

    /**
     * Starts empty; setTimeLines stores the caller's list itself, not a copy.
     */
    public List<StepTimeLine> timeLines = new ArrayList<StepTimeLine>();

    public String getInfo() {
        return info;
    }

    public String getStepSort() {
        return stepSort;
    }

    public String getSubject() {
        return subject;
    }

    public List<StepTimeLine> getTimeLines() {
        return timeLines;
    }

    public String getTitle() {
        return title;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setStepSort(String stepSort) {
        this.stepSort = stepSort;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTimeLines(List<StepTimeLine> timeLines) {
        this.timeLines = timeLines;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
