package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;

/**
 * Focus on the comment field: logged in, the dim layer opens; logged out, the login popup opens
 * and the field is emptied.
 */
public class CastDetailFocusChangeListener implements View.OnFocusChangeListener {
    public final CastDetailActivity activity;

    public CastDetailFocusChangeListener(CastDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            return;
        }
        if (UserSession.getInstance().isLogin()) {
            activity.showDimLayout();
        } else {
            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_145), activity.getString(R.string.action_202), activity.castNo);
            activity.requestLogin(activity.mContext);
            activity.hideCommentPanel();
            activity.commentEditText.setText("");
            activity.commentEditText.clearFocus();
        }
    }
}
