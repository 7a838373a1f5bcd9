package com.alvobex.colortailor.ui.comp.stateprogress.components;

/**
 * StateProgressBar 의 한 단계 (번호, 설명, 현재 단계 여부)
 */
public class StateItem {
    public final int stateNumber;
    public final String description;
    public final boolean currentState;

    public StateItem(int stateNumber, String description, boolean currentState) {
        this.stateNumber = stateNumber;
        this.description = description;
        this.currentState = currentState;
    }
}
