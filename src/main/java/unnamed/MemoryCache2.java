package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

/**
 * An in-memory cache of {@link Resource}s stored by {@link DiskCacheKey}.
 */
public interface MemoryCache2 {

    /**
     * The listener is called after a resource leaves the cache, for example through remove,
     * trimming or clearing. Entries are keyed by DiskCacheKey. put accepts a null resource. Sizes
     * are reported as longs, and getMaxSize reflects any multiplier set through setSizeMultiplier.
     */
    void setResourceRemovedListener(@NonNull ResourceRemovedListener listener);

    /**
     * Returns the current size of the cache.
     */
    long getCurrentSize();

    /**
     * Returns the maximum size of the cache.
     */
    long getMaxSize();

    /**
     * Sets a multiplier applied to the size of the cache.
     *
     * @param sizeMultiplier The multiplier.
     */
    void setSizeMultiplier(float sizeMultiplier);

    /**
     * Adds the given {@link Resource} for the given {@link DiskCacheKey} into the cache.
     *
     * @param key      The key for the {@link Resource}.
     * @param resource The {@link Resource} to store.
     * @return The old {@link Resource} replaced for the given key, or null.
     */
    @Nullable
    Resource<?> put(@NonNull DiskCacheKey key, @Nullable Resource<?> resource);

    /**
     * Removes and returns the resource stored for the given key, if any.
     *
     * @param key The key to remove the resource for.
     */
    @Nullable
    Resource<?> remove(@NonNull DiskCacheKey key);

    /**
     * Clears all data from the cache.
     */
    void clearMemory();

    /**
     * Trims the cache according to the given level.
     *
     * @param level The trim level.
     */
    void trimMemory(int level);

    /**
     * Notified when {@link Resource Resources} are removed from the cache.
     */
    interface ResourceRemovedListener {

        /**
         * Called after a {@link Resource} is removed from the cache.
         *
         * @param removed The resource removed.
         */
        void onResourceRemoved(@NonNull Resource<?> removed);
    }

}
