/*
 * Reacts to every edit of the product search field by trimming the text and switching which lists
 * are visible. Empty text shows the front product list, plus the selected group when any products
 * are selected. Non-empty text shows the autocomplete list and starts a keyword search. The
 * activity's views are reached through its static accessor methods.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.write.RelationProductActivity;

public class RelationProductSearchWatcher implements TextWatcher {
    public final RelationProductActivity activity;

    public RelationProductSearchWatcher(RelationProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String text = charSequence.toString();
        text = text.replaceAll("^\\s+", "");//앞부분 공백체크
        text = text.replaceAll("\\s+$", "");//뒤부분 공백체크
        // Whitespace-only input counts as empty, so typing "  " restores the default view and
        // sends no search, while " a b " is searched as "a b".
        if (text.length() == 0) {
            RelationProductActivity.getAutoCompleteList(activity).setVisibility(View.GONE);
            RelationProductActivity.getSearchedList(activity).setVisibility(View.GONE);
            if (RelationProductActivity.getSelectedItems(activity) != null && RelationProductActivity.getSelectedItems(activity).size() > 0)  //프로덕트가 있을경우 선택된 것들 보이게
                RelationProductActivity.getSelectedListGroup(activity).setVisibility(View.VISIBLE);
            RelationProductActivity.getProductFrontList(activity).setVisibility(View.VISIBLE);
            RelationProductActivity.getSearchClearButton(activity).setVisibility(View.INVISIBLE);
        } else {
            RelationProductActivity.getAutoCompleteList(activity).setVisibility(View.VISIBLE);
            // The searched-results list is hidden in both branches and is never shown from this
            // watcher.
            RelationProductActivity.getSearchedList(activity).setVisibility(View.GONE);
            RelationProductActivity.getProductFrontList(activity).setVisibility(View.GONE);
            RelationProductActivity.getSearchClearButton(activity).setVisibility(View.VISIBLE);
            RelationProductActivity.searchKeyword(activity, text);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
