/*
 * Loads models. Fresh server JSON is stored under "models" in shardPreferences; if none comes
 * back, the stored copy is parsed instead. Either result is added as models, and suggested events
 * are then enabled.
 */
package unnamed;

import com.facebook.appevents.ml.ModelManager;

import org.json.JSONObject;

public final class ModelsLoader implements Runnable {
    @Override
    public void run() {
        // Any exception from fetching, parsing or adding is swallowed, and the remaining steps in
        // the try are skipped.
        try {
            JSONObject jsonObject = ModelManager.fetchFromServer();
            if (jsonObject != null) {
                ModelManager.shardPreferences.edit().putString("models", jsonObject.toString()).apply();
            } else {
                jsonObject = new JSONObject(ModelManager.shardPreferences.getString("models", ""));
            }
            ModelManager.addModelsFromModelJson(jsonObject);
            ModelManager.enableSuggestedEvents();
        } catch (Exception e) {
        }
    }
}
