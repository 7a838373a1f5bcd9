/*
 * Turns a tap on a home artist colour tag into a hashtag search by opening the search screen with
 * the tag as keyword.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.list.adapter.ArtistColorTagAdapter;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;

/**
 * 홈 아티스트 컬러 태그 클릭 -> 해시태그 검색
 */
public class HashtagClickListener implements ArtistColorTagAdapter.OnTagItemClickListener {
    public final HomeActivity activity;

    public HashtagClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, String tag, View v) {
        // Only the tag text is used; position and view are ignored.
        Intent intent = new Intent(activity, SearchingActivity.class);
        // The hashtag flag makes the search screen treat the keyword as a hashtag rather than free
        // text.
        intent.putExtra("intent_searching_in_hashtag", true);
        intent.putExtra("intent_searching_keyword", tag);
        activity.startActivity(intent);
    }
}
