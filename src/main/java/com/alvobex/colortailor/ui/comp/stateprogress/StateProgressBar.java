/*
 * Renders a row of equal-width step labels and rebuilds all of them whenever the step count, the
 * descriptions or the current step change. Each step i from 1 to maxStateNumber becomes a centered
 * TextView showing its number and description. Steps up to and including the current one are pink,
 * later steps are grey, and only the current step is selected. A click reports the StateItem built
 * for that step, its number and whether it is the current step to the stored
 * StateItemClickListener.
 */
package com.alvobex.colortailor.ui.comp.stateprogress;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvobex.colortailor.ui.comp.stateprogress.components.StateItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.StateItemClickListener;

/**
 * 단계 진행 표시줄: 단계마다 번호와 설명을 한 칸씩 보이고, 현재 단계까지 강조. 단계 번호는 1부터.
 */
public class StateProgressBar extends LinearLayout {

    private int maxStateNumber;
    private int currentStateNumber;
    private List<String> stateDescriptionData = new ArrayList<>();
    private StateItemClickListener onStateItemClickListener;

    public StateProgressBar(Context context) {
        this(context, null);
    }

    public StateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setMaxStateNumber(int maxStateNumber) {
        this.maxStateNumber = maxStateNumber;
        buildStates();
    }

    public void setStateDescriptionData(ArrayList<String> stateDescriptionData) {
        // Copied, so the caller's list can change later without affecting the labels.
        this.stateDescriptionData = new ArrayList<>(stateDescriptionData);
        buildStates();
    }

    public void setCurrentStateNumber(int currentStateNumber) {
        this.currentStateNumber = currentStateNumber;
        buildStates();
    }

    public int getCurrentStateNumber() {
        return currentStateNumber;
    }

    public void setOnStateItemClickListener(StateItemClickListener onStateItemClickListener) {
        // No rebuild is needed, because the click handlers read this field at click time.
        this.onStateItemClickListener = onStateItemClickListener;
    }

    private void buildStates() {
        // Rebuilds from scratch; with maxStateNumber at 0 or below the bar ends up empty.
        removeAllViews();
        for (int i = 1; i <= maxStateNumber; i++) {
            final int stateNumber = i;
            // Steps without a description fall back to their number: with 4 steps and 2
            // descriptions, steps 3 and 4 show "3\n3" and "4\n4".
            String description = i <= stateDescriptionData.size() ? stateDescriptionData.get(i - 1) : String.valueOf(i);
            final StateItem item = new StateItem(i, description, i == currentStateNumber);

            TextView stateView = new TextView(getContext());
            stateView.setGravity(Gravity.CENTER);
            stateView.setText(i + "\n" + description);
            stateView.setTextColor(i <= currentStateNumber ? Color.parseColor("#ff008f") : Color.parseColor("#999999"));
            stateView.setSelected(i == currentStateNumber);
            stateView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onStateItemClickListener != null) {
                        // currentStateNumber is read at click time; every change to it rebuilds
                        // the views, so this flag agrees with item.currentState.
                        onStateItemClickListener.onStateItemClick(StateProgressBar.this, item, stateNumber, stateNumber == currentStateNumber);
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly among the steps.
            addView(stateView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
