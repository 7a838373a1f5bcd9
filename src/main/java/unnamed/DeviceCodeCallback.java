/*
 * Handles the response to a Graph request for a device code. A request error goes straight to
 * DeviceAuthFlow.onError. Otherwise user_code and expires_in are read from the JSON body into a
 * DeviceCodeResult, which is passed to onDeviceCodeReceived.
 */
package unnamed;

import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceCodeCallback implements GraphRequest.Callback {
  public final DeviceAuthFlow owner;

  public DeviceCodeCallback(DeviceAuthFlow owner) {
    this.owner = owner;
  }

  @Override
  public void onCompleted(GraphResponse response) {
    FacebookRequestError error = response.getError();
    if (error != null) {
      DeviceAuthFlow.onError(owner, error);
      return;
    }

    JSONObject data = response.getJSONObject();
    DeviceAuthFlow.DeviceCodeResult deviceCodeResult = new DeviceAuthFlow.DeviceCodeResult();

    try {
      deviceCodeResult.setUserCode(data.getString("user_code"));
      deviceCodeResult.setExpiresIn(data.getLong("expires_in"));
    } catch (JSONException e) {
      // A missing field or a non-numeric expires_in is reported as a request error instead. The
      // return after it keeps onDeviceCodeReceived from also running for that response.
      DeviceAuthFlow.onError(owner,
          new FacebookRequestError(
              0,
              "",
              "Malformed server response"));
      return;
    }

    DeviceAuthFlow.onDeviceCodeReceived(owner, deviceCodeResult);
  }
}
