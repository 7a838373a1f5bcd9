/*
 * Single-method contract for handing an implementer the GraphRequest to keep as current.
 */
package unnamed;

import com.facebook.GraphRequest;

public interface GraphRequestHolder {
    void setCurrentRequest(GraphRequest currentRequest);
}
