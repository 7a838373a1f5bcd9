/*
 * Waits for the first layout pass in which the fragment's image view has a height, then stops
 * listening. It loads the photo from imageUrl, stores it as both source and working bitmap, and
 * fits and centres it in the view with a scale-and-translate matrix.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.ViewTreeObserver;

import com.alvobex.colortailor.ui.activity.search.fragments.PhotoRetouchingFragment;
import com.alvobex.colortailor.ui.common.image.CustomImageView;

/**
 * 보정 화면이 처음 배치되면 사진(imageUrl)을 읽어 화면에 맞춰 가운데에 놓는다.
 */
public class RetouchingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PhotoRetouchingFragment fragment;

    public RetouchingLayoutListener(PhotoRetouchingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        CustomImageView imageView = PhotoRetouchingFragment.getImageView(fragment);
        // Layout callbacks can arrive before the view has a size; returning here keeps the
        // listener registered until a pass with a real height.
        if (imageView == null || imageView.getHeight() == 0) {
            return;
        }
        // The listener is removed before decoding, so a failed decode below is not retried on
        // later layouts.
        PhotoRetouchingFragment.getRootView(fragment).getViewTreeObserver().removeOnGlobalLayoutListener(this);

        Bitmap bitmap = BitmapFactory.decodeFile(PhotoRetouchingFragment.getImageUrl(fragment));
        if (bitmap == null) {
            return;
        }
        PhotoRetouchingFragment.setSourceBitmap(fragment, bitmap);
        // Source and working bitmap start out as the same object.
        PhotoRetouchingFragment.setWorkingBitmap(fragment, bitmap);
        // callFitImageToView runs before getFitWidth and getFitHeight are read below.
        PhotoRetouchingFragment.callFitImageToView(fragment, bitmap);

        // Example: a photo 2000 px wide fitted to 1000 px gives a scale of 0.5.
        float scale = (float) PhotoRetouchingFragment.getFitWidth(fragment) / bitmap.getWidth();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // The offsets centre the fitted image. For example, a view 1080 wide with a fit width of
        // 1000 shifts the image 40 px right; the vertical offset works the same way.
        matrix.postTranslate((fragment.viewWidth - PhotoRetouchingFragment.getFitWidth(fragment)) / 2f,
                (fragment.viewHeight - PhotoRetouchingFragment.getFitHeight(fragment)) / 2f);
        imageView.setImageBitmap(bitmap);
        imageView.setMatrixData(matrix);
        // The minimum zoom is set to the fit scale computed above.
        imageView.setMIN_ZOOM(scale);
    }
}
