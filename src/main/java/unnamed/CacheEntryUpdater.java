/*
 * Callback that updates a cache entry. Given the existing entry, it delegates to the resolver's a
 * method with the request URI, the existing entry, the held entry, the variant and the request id,
 * and it returns the entry that call yields.
 */
package unnamed;

import cz.msebera.android.httpclient.client.cache.HttpCacheEntry;

import java.io.IOException;

public class CacheEntryUpdater implements AW {
    public final HttpCacheEntry cacheEntry;
    public final KV requestLine;
    public final String requestId;
    public final wY resolver;
    public final String variant;

    public CacheEntryUpdater(wY resolver, KV requestLine, HttpCacheEntry cacheEntry, String variant, String requestId) {
        this.resolver = resolver;
        this.requestLine = requestLine;
        this.cacheEntry = cacheEntry;
        this.variant = variant;
        this.requestId = requestId;
    }

    @Override
    public HttpCacheEntry update(HttpCacheEntry existing) throws IOException {
        // The URI is read from requestLine when update runs, not when the object is built.
        return this.resolver.a(this.requestLine.getRequestLine().getUri(), existing, this.cacheEntry, this.variant, this.requestId);
    }
}
