/*
 * A stateless singleton Function that casts its argument to MediaRouteDescriptor, passes it to
 * MediaRoute2ProviderServiceAdapter.b and returns that same descriptor object.
 */
package unnamed;

import androidx.mediarouter.media.MediaRoute2ProviderServiceAdapter;
import androidx.mediarouter.media.MediaRouteDescriptor;

import java.util.function.Function;

public final class MediaRouteDescriptorFunction implements Function {

    public static final MediaRouteDescriptorFunction INSTANCE = new MediaRouteDescriptorFunction();

    private MediaRouteDescriptorFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        // Any other argument type throws ClassCastException.
        MediaRouteDescriptor descriptor = (MediaRouteDescriptor) obj;
        MediaRoute2ProviderServiceAdapter.b(descriptor);
        return descriptor;
    }
}
