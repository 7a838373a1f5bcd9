/*
 * Reduce step for MediaRouteDescriptor values: apply casts both arguments, passes them to
 * MediaRoute2ProviderServiceAdapter.a, and returns the first, so a reduction keeps its left-hand
 * descriptor.
 */
package unnamed;

import androidx.mediarouter.media.MediaRoute2ProviderServiceAdapter;
import androidx.mediarouter.media.MediaRouteDescriptor;

import java.util.function.BinaryOperator;

public final class DescriptorMergeOperator implements BinaryOperator {
    /**
     * Holds no state, and the constructor is private, so callers share this one instance.
     */
    public static final DescriptorMergeOperator INSTANCE = new DescriptorMergeOperator();

    private DescriptorMergeOperator() {
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        MediaRouteDescriptor descriptor = (MediaRouteDescriptor) obj;
        MediaRoute2ProviderServiceAdapter.a(descriptor, (MediaRouteDescriptor) obj2);
        return descriptor;
    }
}
