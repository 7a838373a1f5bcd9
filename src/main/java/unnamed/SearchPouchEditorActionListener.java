/*
 * Editor action listener for the pouch search field: IME_ACTION_SEARCH is handled and returns
 * true, and every other action returns false so the default editor handling runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.web.SearchPouchActivity;

public class SearchPouchEditorActionListener implements TextView.OnEditorActionListener {
	
	public final SearchPouchActivity searchPouchActivity;
	
	public SearchPouchEditorActionListener(SearchPouchActivity searchPouchActivity) {
		this.searchPouchActivity = searchPouchActivity;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		NetworkLog.e("onEditorAction");
		switch (actionId) {
			case EditorInfo.IME_ACTION_SEARCH:
				// A non-empty field sends the keyword as an event and starts a new search with the
				// "score" value; a null view or empty text shows a short toast instead.
				if (SearchPouchActivity.getSearchText(searchPouchActivity) != null
						&& SearchPouchActivity.getSearchText(searchPouchActivity).getText().length() > 0) {
					String keyword = SearchPouchActivity.getSearchText(searchPouchActivity).getText().toString();
					
					// An exception while sending the event is written to NetworkLog and does not
					// stop the search that follows.
					try {
						GlobalApplication.getmGaUtils().sendEventName(searchPouchActivity.getString(R.string.category_136),
								keyword);
					} catch (Exception e) {
						NetworkLog.e(e.toString());
					}
					searchPouchActivity.newSearchPouchList(keyword, "score");
				} else {
					Toast.makeText(BaseCompatActivity.mContext, "검색어를 입력해주세요.", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				return false;
		}
		return true;
	}
	
}
