/*
 * Bridges a mapper's completion listener to a value listener: when mapping finishes it hands over
 * the JSON array given at construction, and errors pass through unchanged.
 */
package unnamed;

import com.facebook.internal.CollectionMapper;

import org.json.JSONArray;

public class CollectionMappingCallback implements CollectionMapper.OnMapperCompleteListener {
    public final JsonArrayMapper owner;
    public final CollectionMapper.OnMapValueCompleteListener callback;
    public final JSONArray results;

    public CollectionMappingCallback(JsonArrayMapper owner, CollectionMapper.OnMapValueCompleteListener callback, JSONArray results){
        this.owner = owner;
        this.callback = callback;
        this.results = results;
    }

    @Override
    public void onComplete(){
        // The array is handed over as the same instance held since construction, with no copy made
        // here.
        callback.onComplete(results);
    }

    @Override
    public void onError(SdkException error){
        callback.onError(error);
    }
}
