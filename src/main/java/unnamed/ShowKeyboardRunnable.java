/*
 * Runnable that asks the searching activity's input method manager to show the soft keyboard for
 * its search field, as an implicit request rather than a forced one.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import com.alvobex.colortailor.ui.activity.search.SearchingActivity;

/**
 * 검색 결과에서 돌아왔을 때 검색창에 키보드를 다시 띄운다.
 */
public class ShowKeyboardRunnable implements Runnable {
    public final SearchingActivity activity;

    public ShowKeyboardRunnable(SearchingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.inputMethodManager.showSoftInput(activity.searchText, InputMethodManager.SHOW_IMPLICIT);
    }
}
