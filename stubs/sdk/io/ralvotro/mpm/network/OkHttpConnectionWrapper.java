// Stand-in for the IMQA agent's OkHttp client hook: leaves the builder as it is.
package io.ralvotro.mpm.network;

import okhttp3.OkHttpClient;

public class OkHttpConnectionWrapper {
    public static OkHttpClient.Builder wrap(OkHttpClient.Builder builder) { return builder; }
}
