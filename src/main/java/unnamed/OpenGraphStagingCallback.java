/*
 * Continues an Open Graph share once an earlier step completes. onComplete serializes the stored
 * JSON object into the "object" parameter. It POSTs that bundle asynchronously with the current
 * access token to the objects/<type> path built by the share helper. The response goes to the
 * stored callback. Errors from encoding the type, or errors passed in through onError, go to the
 * error listener.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.internal.CollectionMapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class OpenGraphStagingCallback implements CollectionMapper.c {
    public final OpenGraphShareHelper shareHelper;
    public final JSONObject object;
    public final String objectType;
    public final GraphRequest.b callback;
    public final CollectionMapper.b errorListener;

    public OpenGraphStagingCallback(OpenGraphShareHelper shareHelper, JSONObject object, String objectType, GraphRequest.b callback, CollectionMapper.b errorListener) {
        this.shareHelper = shareHelper;
        this.object = object;
        this.objectType = objectType;
        this.callback = callback;
        this.errorListener = errorListener;
    }

    @Override
    public void onComplete() {
        String jSONObject = this.object.toString();
        Bundle bundle = new Bundle();
        bundle.putString("object", jSONObject);
        try {
            // The object type is URL-encoded as UTF-8 before it is joined to the path. For
            // example, "my app:thing" becomes "my+app%3Athing".
            new GraphRequest(AccessToken2.getCurrentAccessToken(), OpenGraphShareHelper.getGraphPath(this.shareHelper, "objects/" + URLEncoder.encode(this.objectType, "UTF-8")), bundle, HttpMethod.POST, this.callback).executeAsync();
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every JVM must support, so this branch is not expected to run. If
            // the exception has no message, a fixed text is used instead.
            String localizedMessage = e.getLocalizedMessage();
            if (localizedMessage == null) {
                localizedMessage = "Error staging Open Graph object.";
            }
            this.errorListener.onError(new ErrorReportException(localizedMessage));
        }
    }

    @Override
    public void onError(ErrorReportException facebookException) {
        // Errors from the earlier step are forwarded unchanged.
        this.errorListener.onError(facebookException);
    }
}
