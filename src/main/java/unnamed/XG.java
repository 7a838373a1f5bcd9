/*
 * Builds a WG by passing the model, signature, size, transformations, resource and transcode
 * classes and options straight to its constructor.
 */
package unnamed;

import com.bumptech.glide.load.Transformation;

import java.util.Map;

public class XG {
    public WG a(Object model, AG signature, int width, int height, Map<Class<?>, Transformation<?>> transformations, Class<?> resourceClass, Class<?> transcodeClass, BG options) {
        return new WG(model, signature, width, height, transformations, resourceClass, transcodeClass, options);
    }
}
