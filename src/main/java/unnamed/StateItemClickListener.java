/*
 * Callback that receives the progress bar, the clicked state item, its state number and whether it
 * is the current state.
 */
package unnamed;

import com.alvobex.colortailor.ui.comp.stateprogress.StateProgressBar;
import com.alvobex.colortailor.ui.comp.stateprogress.components.StateItem;

/**
 * StateProgressBar 단계 클릭 리스너
 */
public interface StateItemClickListener {
    void onStateItemClick(StateProgressBar stateProgressBar, StateItem stateItem, int stateNumber, boolean isCurrentState);
}
