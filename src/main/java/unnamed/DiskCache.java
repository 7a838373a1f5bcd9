package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public interface DiskCache {

    /**
     * 250 * 1024 * 1024 is 262144000 bytes, within int range. build() may return null, so callers
     * must check before use.
     */
    interface Builder {

        /**
         * Default maximum size of the disk cache in bytes (250MB).
         */
        int DEFAULT_DISK_CACHE_SIZE = 250 * 1024 * 1024;

        /**
         * Default directory name for the disk cache.
         */
        String DEFAULT_DISK_CACHE_DIR = "image_manager_disk_cache";

        /**
         * Returns a newly constructed {@link DiskCache}, or null.
         */
        @Nullable
        DiskCache build();
    }

    /**
     * Write data to a cache file.
     */
    interface FileWriter {

        /**
         * Stores data in the given file, returning whether the write was successful.
         */
        boolean write(@NonNull File file);
    }

    /**
     * Returns the cached file for the given key, or null.
     *
     * @param key The key corresponding to the value.
     */
    @Nullable
    File get(DiskCacheKey key);

    /**
     * Write to a cache file for the given key.
     *
     * @param key    The key to use for the cache entry.
     * @param writer A callback that writes the data to the file.
     */
    void put(DiskCacheKey key, FileWriter writer);

    /**
     * Remove the value for the given key.
     */
    void delete(DiskCacheKey key);

    /**
     * Attempt to clear the disk cache.
     */
    void clear();
}
