/*
 * HeadersProvider that supplies no headers: every call returns an immutable empty map.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public class EmptyHeadersProvider implements HeadersProvider {

    @Override
    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }
}
