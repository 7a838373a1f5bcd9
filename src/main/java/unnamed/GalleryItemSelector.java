/*
 * Toggles a gallery item's selection in GalleryFragment and keeps selectedImages and each item's
 * number in step. Unchecking removes the item. Checking first enforces the limit (1 for video,
 * maxSelected otherwise) and, for images, reads the pixel size. Then every selected item is
 * renumbered and the grid is redrawn.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.common.gallery.adapter.GalleryListDataAdapter;
import com.alvobex.colortailor.vo.SimpleImage;

/**
 * 갤러리 항목 선택 / 해제. 선택 순서를 num 에 매기고, 최대 개수(동영상은 1개)를 넘지 않는다.
 */
public class GalleryItemSelector implements GalleryListDataAdapter.OnItemClickListener {
    public final GalleryFragment fragment;

    public GalleryItemSelector(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, View v) {
        SimpleImage image = fragment.images.get(position);
        if (image.isChecked()) {
            image.setCheck(false);
            fragment.selectedImages.remove(image);
        } else {
            int max = AppConstants.BASIC_VIDEO.equals(fragment.galleryType) ? 1 : fragment.maxSelected;
            // At the limit a toast is shown and nothing changes; for example, a second pick in
            // video mode is refused.
            if (fragment.selectedImages.size() >= max) {
                Toast.makeText(fragment.context, fragment.getString(R.string.desc_talk_06), Toast.LENGTH_SHORT).show();
                return;
            }
            if (AppConstants.BASIC_IMAGE.equals(fragment.galleryType)) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inJustDecodeBounds makes decodeFile read only the width and height from the file
                // without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(image.getImageUrl(), options);
                image.setImageWidth(options.outWidth);
                image.setImageHeight(options.outHeight);
            }
            image.setCheck(true);
            fragment.selectedImages.add(image);
        }
        // Numbers follow list order from 1, so removing the second of three selected items moves
        // the third to number 2.
        for (int i = 0; i < fragment.selectedImages.size(); i++) {
            fragment.selectedImages.get(i).setNum(i + 1);
        }
        fragment.nextButton.setEnabled(true);
        fragment.adapter.notifyDataSetChanged();
    }
}
