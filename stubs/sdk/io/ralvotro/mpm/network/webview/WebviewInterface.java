// Stand-in for the IMQA agent's WebView bridge object: a JavaScript interface with nothing exposed.
package io.ralvotro.mpm.network.webview;

public class WebviewInterface {
}
