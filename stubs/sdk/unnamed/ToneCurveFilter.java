// Stand-in for GPUVideo-android's tone curve filter: keeps the chosen filter index.
package unnamed;

public class ToneCurveFilter extends GlFilter {
    public final int index;

    public ToneCurveFilter(int index) {
        this.index = index;
    }
}
