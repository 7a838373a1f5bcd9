/*
 * Glide disk-cache policy. It stores original data only when that data came from the network. It
 * stores transformed resources unless they were themselves loaded from the resource disk cache or
 * memory. Both cached forms may be decoded.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

public class RemoteOnlyDiskCacheStrategy extends CacheStrategy {

    /**
     * {@inheritDoc}
     *
     * @return {@code true} if the data source is {@link DataSource#REMOTE}.
     */
    @Override
    public boolean isDataCacheable(DataSource dataSource) {
        return dataSource == DataSource.REMOTE;
    }

    @Override
    public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy) {
        // For example, a REMOTE or DATA_DISK_CACHE load yields true, while a MEMORY_CACHE hit
        // yields false and is not written back.
        return (dataSource != DataSource.RESOURCE_DISK_CACHE) && (dataSource != DataSource.MEMORY_CACHE);
    }

    @Override
    public boolean decodeCachedResource() {
        return true;
    }

    @Override
    public boolean decodeCachedData() {
        return true;
    }
}
