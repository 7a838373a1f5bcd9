/*
 * Reacts to taps in the image search grid by sending one analytics event and launching the
 * fragment's camera flow with the tapped picture's URL; long presses do nothing.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.search.adapter.ImageSearchAdapter;
import com.alvobex.colortailor.ui.activity.search.fragments.ImageSearchFragment;
import com.alvobex.colortailor.vo.SimpleImage;

public class ImageSearchItemListener implements ImageSearchAdapter.ItemClickListener {

    public final ImageSearchFragment fragment;

    public ImageSearchItemListener(ImageSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, View view) {

        GlobalApplication.getmGaUtils().sendEventName(
                fragment.getString(R.string.category_258)
        );

        // The adapter position indexes fragment.pictures directly, so that list must match what
        // the adapter shows, or get throws.
        SimpleImage picture = fragment.pictures.get(position);
        fragment.launchCameraForImage(picture.getImageUrl());
    }

    @Override
    public void onItemLongClick(int position, View view) {
        // no-op
    }
}
