/*
 * Runnable that asks the activity's InputMethodManager to show the soft keyboard for its search
 * text field. SHOW_IMPLICIT marks the request as not explicitly made by the user.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import com.alvobex.colortailor.ui.activity.search.SearchingActivity;

/**
 * 검색 화면 진입 시 검색창에 키보드를 띄운다.
 */
public class FocusKeyboardRunnable implements Runnable {
    public final SearchingActivity activity;

    public FocusKeyboardRunnable(SearchingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.inputMethodManager.showSoftInput(activity.searchText, InputMethodManager.SHOW_IMPLICIT);
    }
}
