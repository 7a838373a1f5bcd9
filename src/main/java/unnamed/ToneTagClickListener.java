/*
 * Opens the search screen in hashtag mode with the clicked tag as the keyword. The position and
 * view are ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.home.adapter.ToneTagAdapter;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;

/**
 * 홈 톤 립 라벨 태그 클릭 -> 해시태그 검색
 */
public class ToneTagClickListener implements ToneTagAdapter.OnTagClickListener {
    public final HomeActivity activity;

    public ToneTagClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, String tag, View v) {
        Intent intent = new Intent(activity, SearchingActivity.class);
        // The hashtag flag and the keyword travel as intent extras under these fixed string keys.
        intent.putExtra("intent_searching_in_hashtag", true);
        intent.putExtra("intent_searching_keyword", tag);
        activity.startActivity(intent);
    }
}
