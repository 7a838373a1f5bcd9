/*
 * Handles the cast detail header: the back button acts as back and the share button shares the
 * cast; other ids do nothing.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;

/**
 * Header of the cast detail: back closes it, share shares the cast.
 */
public class CastDetailBackClickListener implements View.OnClickListener {
    public final CastDetailActivity activity;

    public CastDetailBackClickListener(CastDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                activity.onBackPressed();
                break;
            case R.id.ivShare:
                // A null page title gives empty share text; otherwise the title is followed by two
                // line breaks, as in "Title\n\n". The type "cast" and castNo identify what is
                // shared.
                activity.shareContent(activity.webView.getTitle() == null ? "" : activity.webView.getTitle() + "\n\n", "cast", activity.castNo);
                break;
        }
    }
}
