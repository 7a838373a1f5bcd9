/*
 * Declares a cache keyed by HttpHost that stores, returns, removes and clears AuthHandler entries.
 */
package unnamed;

import cz.msebera.android.httpclient.HttpHost;

public interface AuthCache {
    void put(HttpHost httpHost, AuthHandler authHandler);

    AuthHandler get(HttpHost httpHost);

    void remove(HttpHost httpHost);

    void clear();
}
