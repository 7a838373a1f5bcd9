/*
 * Attaches a request interceptor and a response interceptor to a DefaultHttpClient so that each
 * call that passes the URL blacklist is recorded as an HttpData and handed to HttpCollector. The
 * request side creates the HttpData with host, path, method and start time, and stores it in the
 * HttpContext under IMQA_ATTR. The response side reads it back, adds port, protocol, status, end
 * time and query, and collects it. The response side therefore depends on the request side having
 * run first on the same context. When the HTTP addon option is on, screen render statistics go out
 * in a request header and a matching response header becomes addon data.
 */
package io.ralvotro.mpm.network;

import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.impl.client.RequestWrapper;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.Resource.activity.ActivityStack;
import io.ralvotro.core.http.AddonData;
import io.ralvotro.core.http.AddonFinder;
import io.ralvotro.core.http.HttpCollector;
import io.ralvotro.core.http.HttpData;
import io.ralvotro.core.http.URLBlacklist;
import io.ralvotro.core.store.IMQADatabaseManager;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AuthResult2;
import unnamed.HttpContext;
import unnamed.HttpException;
import unnamed.AuthContext;
import unnamed.HttpRequestInterceptor;
import unnamed.ResponseMessage;
import unnamed.HttpResponseInterceptor;

public class OldHttpClientInterceptor {

    /**
     * Context key shared by both interceptors; if the two sides used different keys, the response
     * side would find null and skip every call.
     */
    public static String IMQA_ATTR = "imqa_attr";

    public static void setIMQAInterceptor(DefaultHttpClient httpClient) {
        httpClient.addRequestInterceptor(new HttpRequestInterceptor() {
            @Override
            public void process(AuthContext request, HttpContext context) throws HttpException, IOException {
                // Takes the Host header with any port dropped, so "api.example.com:8080" becomes
                // "api.example.com".
                String host = request.getFirstHeader("Host").getValue().split(":")[0];

                URLBlacklist urlBlacklist = CoreContext.getInstance().getOption().getURLBlacklist();
                Logger.d("MPM", LogOption.Type.NETWORK, "[Network filter]", "Called IMQAInterceptor");

                String urlWithoutProtocol = host + request.getRequestLine().getUri();

                // Returning here leaves nothing under IMQA_ATTR, which the response interceptor
                // treats as a skipped call.
                if (urlWithoutProtocol.equals("") || urlBlacklist.isFilteredURL(urlWithoutProtocol)) {
                    Logger.d("MPM", LogOption.Type.NETWORK, "[Network filter]", "Filtered");
                    return;
                }

                HttpData data = new HttpData();
                data.setHostName(host);
                // Drops the query string, so "/a/b?x=1" becomes "/a/b"; the query is recorded on
                // the response side from the executed request's URI.
                data.setPathName(request.getRequestLine().getUri().split("\\?")[0]);
                data.setMethod(request.getRequestLine().getMethod());
                data.setStartTime(System.currentTimeMillis());
                context.setAttribute(IMQA_ATTR, data);

                if (CoreContext.getInstance().getOption().isHttpAddon()) {
                    String currentScreenName = ActivityStack.getInstance().getCurrentActivity();

                    int ScreenAvg = IMQADatabaseManager.getInstance().getRenderAvg(currentScreenName);
                    int ScreenP95 = IMQADatabaseManager.getInstance().getRenderP95(currentScreenName);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("ScreenName", currentScreenName);
                        jsonObject.put("ScreenAvg", ScreenAvg);
                        jsonObject.put("ScreenP95", ScreenP95);
                    } catch (JSONException e) {

                        e.printStackTrace();
                    }

                    // The header name comes from AddonFinder, and the value is JSON such as
                    // {"ScreenName":…,"ScreenAvg":…,"ScreenP95":…}; it is sent even if a put above
                    // failed.
                    request.setHeader(AddonFinder.getRequestKey(), jsonObject.toString());
                }
            }
        });

        httpClient.addResponseInterceptor(new HttpResponseInterceptor() {
            @Override
            public void process(ResponseMessage response, HttpContext context) throws HttpException, IOException {
                HttpData data = (HttpData) context.getAttribute(IMQA_ATTR);
                // "http.request" and "http.target_host" are the standard HttpClient context keys
                // for the executed request and its target host.
                RequestWrapper request = ((RequestWrapper) context.getAttribute("http.request"));
                HttpHost host = (HttpHost) context.getAttribute("http.target_host");

                URLBlacklist urlBlacklist = CoreContext.getInstance().getOption().getURLBlacklist();
                Logger.d("MPM", LogOption.Type.NETWORK, "[Network filter]", "Called IMQAInterceptor");

                // No data is stored when the request interceptor filtered the request
                if (data == null) {
                    return;
                }

                // The blacklist is checked again, using the stored host name and the URI of the
                // executed request.
                String urlPostHost = data.getHostName() + request.getRequestLine().getUri();

                if (urlPostHost.equals("") || urlBlacklist.isFilteredURL(urlPostHost)) {
                    Logger.d("MPM", LogOption.Type.NETWORK, "[Network filter]", "Filtered");
                    return;
                }

                if (host != null && data.getPort() == -1) data.setPort(host.getPort());
                if (host != null && host.getSchemeName() != null && host.getSchemeName().equals("https")) {
                    if (data.getPort() == -1) data.setPort(443);
                    data.setProtocol("https");
                } else {
                    if (data.getPort() == -1) data.setPort(80);
                    data.setProtocol("http");
                }
                // Stores the status code as text, for example 404 becomes "404".
                data.setStatus(response.getStatusLine().getStatusCode() + "");
                data.setEndTime(System.currentTimeMillis());

                if (request != null) {
                    // java.net.URI.getQuery gives null when the URL has no query.
                    data.setParams(request.getURI().getQuery());
                }

                if (CoreContext.getInstance().getOption().isHttpAddon()) {
                    AddonData addon = AddonFinder.getAddon();
                    String responseKey = AddonFinder.getResponseKey();

                    for (AuthResult2 header : response.getAllHeaders()) {
                        // Header names are upper-cased before comparing, so only an upper-case
                        // response key can match; with several matches, the last value overwrites
                        // the shared addon object.
                        if (header.getName().toUpperCase().equals(responseKey)) {
                            addon.setData(header.getValue());
                            data.setAddonData(addon);
                        }
                    }
                }

                // Only data that HttpData reports as complete reaches the collector; anything else
                // is dropped.
                if (data.isComplete())
                    HttpCollector.collect(data);
            }

        });
    }
}
