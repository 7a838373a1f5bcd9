// Stand-in for the IMQA agent's OkHttp tracing interceptor: passes each request on unchanged.
package io.ralvotro.mpm.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class MPMInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
