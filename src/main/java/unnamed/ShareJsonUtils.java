/*
 * Converts share Open Graph objects and actions into org.json values. graphObjectToJSON and
 * toJSONObject send each key's value through toJSONValue. That method passes strings, booleans and
 * boxed numbers through, maps null to JSONObject.NULL and hands photos to the caller's converter.
 * It recurses into nested graph objects and lists, so nested structures are converted depth first.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.facebook.share.model.ShareOpenGraphAction;
import com.facebook.share.model.ShareOpenGraphObject;
import com.facebook.share.model.SharePhoto;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShareJsonUtils {

    /**
     * Conversion supplied by the caller for SharePhoto values; when none is given, photos become
     * Java null.
     */
    public interface PhotoJsonConverter {
        /**
         * 以JSONObject表示SharePhoto
         */
        public JSONObject toJSONObject(SharePhoto sharePhoto);
    }

    /**
     * Convert graph object to json object
     */
    public static JSONObject graphObjectToJSON(
            ShareOpenGraphObject graphObject,
            PhotoJsonConverter photoJsonConverter
    ) throws JSONException {
        JSONObject json = new JSONObject();
        // JSONObject.put removes the key when it is given Java null, so a photo with no converter
        // leaves its key out of the result.
        for (String key : graphObject.keySet()) {
            Object jsonValue = toJSONValue(
                    graphObject.get(key),
                    photoJsonConverter
            );
            json.put(key, jsonValue);
        }
        return json;
    }

    /**
     * Convert graph action into JSON object
     * @return JSON object
     */
    public static JSONObject toJSONObject(
            ShareOpenGraphAction action,
            PhotoJsonConverter photoJsonConverter
    ) throws JSONException {
        JSONObject json = new JSONObject();
        for (String key : action.keySet()) {
            Object jsonValue = toJSONValue(
                    action.get(key),
                    photoJsonConverter
            );
            json.put(key, jsonValue);
        }
        return json;
    }

    /**
     * Convert an object to JSON object based on its type, null handling is done when it's necessary
     */
    public static Object toJSONValue(
            @Nullable Object objectValue,
            PhotoJsonConverter photoJsonConverter
    ) throws JSONException {
        final Object jsonValue;

        // Java null becomes JSONObject.NULL, so the key is kept with an explicit JSON null, unlike
        // the photo case below.
        if (objectValue == null) {
            jsonValue = JSONObject.NULL;
        }
        else if (
                objectValue instanceof String ||
                objectValue instanceof Boolean ||
                objectValue instanceof Double ||
                objectValue instanceof Float ||
                objectValue instanceof Integer ||
                objectValue instanceof Long
        ) {
            jsonValue = objectValue;
        }
        else if (objectValue instanceof SharePhoto) {
            // Without a converter the photo maps to Java null, not to JSONObject.NULL.
            jsonValue = photoJsonConverter != null
                    ? photoJsonConverter.toJSONObject((SharePhoto)objectValue)
                    : null;
        }
        else if (objectValue instanceof ShareOpenGraphObject) {
            jsonValue = graphObjectToJSON((ShareOpenGraphObject)objectValue, photoJsonConverter);
        }
        else if (objectValue instanceof List) {
            jsonValue = listToJSON((List)objectValue, photoJsonConverter);
        }
        else {
            // Any other type, such as a Map or a Short, fails with IllegalArgumentException whose
            // message includes the value's toString.
            throw new IllegalArgumentException(
                    "Invalid object found for JSON serialization: " + objectValue.toString()
            );
        }

        return jsonValue;
    }

    public static JSONArray listToJSON(
            List list,
            final PhotoJsonConverter photoJsonConverter
    ) throws JSONException {
        final JSONArray jsonArray = new JSONArray();
        // Items are converted in list order, and a list nested in a list becomes a nested
        // JSONArray.
        for (Object listValue : list) {
            Object jsonValue = toJSONValue(listValue, photoJsonConverter);
            jsonArray.put(jsonValue);
        }
        return jsonArray;
    }

}
