/*
 * Parallel arrays of gradient stop positions and colors; lerp overwrites this instance's arrays in
 * place with a blend of two other gradients.
 */
package unnamed;

public class GradientStops {
    public final int[] colors;
    public final float[] positions;

    public GradientStops(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    /**
     * The size is the length of the colors array only.
     */
    public int getSize() {
        return this.colors.length;
    }

    /**
     * Only the lengths of the two sources are compared; this instance's arrays must hold at least
     * that many stops. Positions are blended with Ec.lerp and colors with zc.evaluate, using the
     * same progress for both.
     */
    public void lerp(GradientStops gradientColor1, GradientStops gradientColor2, float progress) {
        if (gradientColor1.colors.length != gradientColor2.colors.length) {
            throw new IllegalArgumentException("Cannot interpolate between gradients. Lengths vary (" + gradientColor1.colors.length + " vs " + gradientColor2.colors.length + ")");
        }
        for (int i = 0; i < gradientColor1.colors.length; i++) {
            this.positions[i] = Ec.lerp(gradientColor1.positions[i], gradientColor2.positions[i], progress);
            this.colors[i] = zc.evaluate(progress, gradientColor1.colors[i], gradientColor2.colors[i]);
        }
    }

    public float[] getPositions() {
        return this.positions;
    }

    public int[] getColors() {
        return this.colors;
    }
}
