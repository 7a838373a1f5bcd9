/*
 * Routes clicks in a recent-search row to the adapter's clickListener. The delete icon calls
 * doDelete with the row text; any other view calls selectedItem.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.search.adapter.SearchingRecentAdapter;

/**
 * 최근검색 목록 항목 클릭: 텍스트는 그 검색어로 검색, 삭제 버튼은 목록에서 삭제.
 */
public class RecentItemClickListener implements View.OnClickListener {
    public final SearchingRecentAdapter.RecentViewHolder holder;

    public RecentItemClickListener(SearchingRecentAdapter.RecentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // getBindingAdapter is null once the holder is no longer bound, and then the click is
        // dropped.
        SearchingRecentAdapter adapter = (SearchingRecentAdapter) holder.getBindingAdapter();
        if (adapter == null || adapter.clickListener == null) {
            return;
        }
        // The text is read at click time, so it matches what the row currently shows.
        String text = holder.textView.getText().toString();
        if (v.getId() == R.id.ivRecentDelete) {
            adapter.clickListener.doDelete(text);
        } else {
            adapter.clickListener.selectedItem(text);
        }
    }
}
