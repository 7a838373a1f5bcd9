/*
 * A Runnable that always throws IllegalStateException when run. The message names the
 * transformation's key and says it mutated the input Bitmap without recycling the original.
 */
package unnamed;

public final class TransformationRecycleCheck implements Runnable {
    public final ImageTransformation transformation;

    public TransformationRecycleCheck(ImageTransformation transformation) {
        this.transformation = transformation;
    }

    @Override
    public void run() {
        throw new IllegalStateException("Transformation " + transformation.key() +
                " mutated input Bitmap but failed to recycle the original.");
    }
}
