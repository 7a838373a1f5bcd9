// Stand-in for the IMQA agent's options (see IMQAMpmAgent): the setters the app calls, kept nowhere.
package io.ralvotro.core;

public class IMQAOption {
    public void setBuildType(boolean isDev) { }
    public void setUploadPeriod(boolean period) { }
    public void setKeepFileAtUploadFail(boolean keep) { }
    public void setDumpInterval(int millis) { }
    public void setFileInterval(int count) { }
    public void setHttpTracing(boolean tracing) { }
    public void setServerUrl(String url) { }
    public void setCrashServerUrl(String url) { }
    public void setWebViewHttp(boolean webViewHttp) { }
}
