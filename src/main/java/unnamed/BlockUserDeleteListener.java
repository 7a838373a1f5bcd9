/*
 * Connects the block-list adapter's delete action to BlockUserSettingActivity by passing the
 * tapped entry's number to the activity's static blockUser method.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.BlockUser;
import com.alvobex.colortailor.ui.activity.setting.BlockUserSettingActivity;
import com.alvobex.colortailor.ui.activity.setting.adapter.BlockUserAdapter;

public class BlockUserDeleteListener implements BlockUserAdapter.DeleteClickListener {
    public final BlockUserSettingActivity activity;

    public BlockUserDeleteListener(BlockUserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doDelete(BlockUser blockUser) {
        BlockUserSettingActivity.blockUser(activity, blockUser.getNo());
    }
}
