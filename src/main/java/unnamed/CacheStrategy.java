/*
 * Abstract disk-cache policy with five shared instances; each subclass answers whether raw source
 * data or decoded resources may be written to and read back from the cache.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

public abstract class CacheStrategy {
    public static final CacheStrategy ALL = new RemoteOnlyDiskCacheStrategy();
    public static final CacheStrategy NONE = new NoneCacheStrategy();
    public static final CacheStrategy DATA = new DataCacheStrategy();
    public static final CacheStrategy RESOURCE = new ResourceCacheStrategy();
    public static final CacheStrategy AUTOMATIC = new AutomaticCacheStrategy();

    public abstract boolean decodeCachedData();

    public abstract boolean decodeCachedResource();

    public abstract boolean isDataCacheable(DataSource dataSource);

    /**
     * The boolean and the encode strategy let a policy decide for each resource, beyond where its
     * data came from.
     */
    public abstract boolean isResourceCacheable(boolean flag, DataSource dataSource, EncodeStrategy encodeStrategy);
}
