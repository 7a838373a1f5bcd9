/*
 * Keeps Glide engine jobs by key in two maps, chosen by each job's onlyRetrieveFromCache flag, so
 * cache-only and normal jobs under one key never replace each other.
 */
package unnamed;

import com.bumptech.glide.load.engine.EngineJob;

import java.util.HashMap;
import java.util.Map;

public final class JobCache {
  public final Map<Key, EngineJob<?>> jobs = new HashMap<>();
  public final Map<Key, EngineJob<?>> onlyCacheJobs = new HashMap<>();

  public EngineJob<?> get(Key key, boolean onlyRetrieveFromCache) {
    return getJobMap(onlyRetrieveFromCache).get(key);
  }

  public void remove(Key key, EngineJob<?> expected) {
    Map<Key, EngineJob<?>> jobMap = getJobMap(expected.onlyRetrieveFromCache());
    // Removes the entry only while the stored job is still the expected one, so an older job
    // cannot evict a newer one under the same key.
    if (expected.equals(jobMap.get(key))) {
      jobMap.remove(key);
    }
  }

  public void put(Key key, EngineJob<?> job) {
    getJobMap(job.onlyRetrieveFromCache()).put(key, job);
  }

  public final Map<Key, EngineJob<?>> getJobMap(boolean onlyRetrieveFromCache) {
    return onlyRetrieveFromCache ? onlyCacheJobs : jobs;
  }
}
