package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.my.MyColorChipActivity;

/**
 * Closes the colour chip screen from its back button.
 */
public class MyColorChipBackClickListener implements View.OnClickListener {
    public final MyColorChipActivity activity;

    public MyColorChipBackClickListener(MyColorChipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
