/*
 * Opens the artist color chip list from the home screen's "more" link.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.list.ArtistColorChipActivity;

/**
 * 홈 아티스트 컬러 더보기 -> 아티스트 컬러칩 목록
 */
public class ArtistMoreClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public ArtistMoreClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Uses the application context and passes no extras.
        Intent intent = new Intent(activity.getApplicationContext(), ArtistColorChipActivity.class);
        activity.startActivity(intent);
    }
}
