package unnamed;

import cz.msebera.android.httpclient.client.config.RequestConfig;

/**
 * Provides access to a {@link RequestConfig configuration}.
 */
public interface RequestConfigHolder {

    /**
     * Obtains the request configuration.
     *
     * @return  the request configuration
     */
    RequestConfig getConfig();
}
