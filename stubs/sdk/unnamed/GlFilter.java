// Stand-in for GPUVideo-android's GlFilter (GL shader filters; GL can't run off a device): the filter a preview renderer would draw with.
package unnamed;

public class GlFilter {
}
