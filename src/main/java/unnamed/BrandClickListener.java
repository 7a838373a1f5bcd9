/*
 * Click handler tied to one position in the home screen's weekly brand list. On click it sends an
 * analytics event and opens BrandMediaDetailActivity. The brand at that position supplies five
 * extras: file type, file URL, thumbnail URL, video id and encoded flag. Start and end events to
 * the monitoring agent, sharing one key, wrap the whole handler.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.home.BrandMediaDetailActivity;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;

/**
 * Opens the media detail screen of the clicked weekly brand.
 */
public class BrandClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    /**
     * Index into activity.weeklyBrands.getData(), fixed when the listener is created.
     */
    public final int position;

    public BrandClickListener(HomeActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/home/HomeActivity$26", "onClick");
        GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_home_28));

        // Each extra reads the list again at this position, so the index must still be valid at
        // click time. An out-of-range index throws before the screen starts and before endEvent
        // runs.
        activity.startActivity(new Intent(BaseCompatActivity.mContext.getApplicationContext(), BrandMediaDetailActivity.class)
                        .putExtra("intent_brand_file_type", activity.weeklyBrands.getData().get(position).getBrandFileType())
                        .putExtra("intent_brand_file_url", activity.weeklyBrands.getData().get(position).getBrandFileUrl())
                        .putExtra("intent_brand_thumbnail_url", activity.weeklyBrands.getData().get(position).getThumbnailFileUrl())
                        .putExtra("intent_brand_video_id", activity.weeklyBrands.getData().get(position).getVideoId())
                        .putExtra("intent_brand_encoded_yn", activity.weeklyBrands.getData().get(position).getVideoEncodedYn())
        );

        io.ralvotro.mpm.IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/HomeActivity$26", "onClick");
    }
}
