/*
 * Opens a profile screen for a clicked label author. It opens MyActivity when the author's number
 * equals the stored "user_no", and otherwise OtherProfileActivity with that number under
 * "intent_user_no".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.module.network.gson.MainDataV4_MainLabel;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.my.MyActivity;
import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;

/**
 * 톤 립 라벨 작성자 프로필 클릭: 내 번호면 마이, 아니면 다른 사람 프로필
 */
public class ProfileClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final MainDataV4_MainLabel label;

    public ProfileClickListener(HomeActivity activity, MainDataV4_MainLabel label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        // The stored value is the receiver of equals, so a null from getData throws here. A null
        // label number only fails the match and opens the other profile.
        if (activity.preference.getData("user_no").equals(label.getUserNo())) {
            Intent myIntent = new Intent(BaseCompatActivity.mContext.getApplicationContext(), MyActivity.class);
            // With CLEAR_TOP, if MyActivity is already in the task, the activities above it are
            // finished and it comes back to the top instead of a second copy being stacked.
            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(myIntent);
        } else {
            Intent intent = new Intent(BaseCompatActivity.mContext.getApplicationContext(), OtherProfileActivity.class);
            intent.putExtra("intent_user_no", label.getUserNo());
            activity.startActivity(intent);
        }
    }
}
