/*
 * Opens the notice detail screen for a tapped home notice, passing the notice's number.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.module.network.gson.MainDataV4_Notice;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.home.adapter.MainNoticeAdapter;
import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;

/**
 * 홈 공지사항 클릭 -> 공지 상세
 */
public class HomeNoticeClickListener implements MainNoticeAdapter.OnNoticeClickListener {
    public final HomeActivity activity;

    public HomeNoticeClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, MainDataV4_Notice item, View view) {
        // A null item is ignored, so no detail screen opens without a notice number.
        if (item == null) return;
        // The intent is built with the shared static context from BaseCompatActivity but started
        // from this activity; position and view are not used.
        Intent intent = new Intent(BaseCompatActivity.mContext, NoticeDetailActivity.class);
        intent.putExtra("intent_notice_code", item.getNoticeNo());
        activity.startActivity(intent);
    }
}
