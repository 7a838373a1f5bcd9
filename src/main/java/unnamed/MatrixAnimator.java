/*
 * Animation update listener that writes each animated value into one of the nine entries of an
 * image view's current matrix and applies the result. The other eight entries keep their values.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.alvobex.colortailor.ui.common.image.CustomPinchZoomImageView;

public class MatrixAnimator implements ValueAnimator.AnimatorUpdateListener {

    // Member
    public final CustomPinchZoomImageView view;
    public final int index;
    public final float values[] = new float[9];
    public Matrix matrix;

    public MatrixAnimator(CustomPinchZoomImageView view, int index) {
        this.view = view;
        this.index = index;
        this.matrix = new Matrix();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The view's matrix is read again on every frame, so changes other code makes to the other
        // entries are kept. index must be 0..8, and the animated value must be a Float for the
        // cast to succeed.
        matrix.set(view.getImageMatrix());
        matrix.getValues(values);
        values[index] = (float) animation.getAnimatedValue();
        matrix.setValues(values);
        view.setImageMatrix(matrix);
    }
}
