package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.my.MyColorChipActivity;

/**
 * Deletes the shown colour chip from the user's saved chips.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final MyColorChipActivity activity;

    public DeleteClickListener(MyColorChipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reqDeleteColor();
    }
}
