// Stand-in for the IMQA MPM performance agent (a monitoring service that can't be had here):
// it takes the calls the app makes and records nothing.
package io.ralvotro.mpm;

import android.content.Context;

import io.ralvotro.core.IMQAOption;

public class IMQAMpmAgent {
    private static final IMQAMpmAgent INSTANCE = new IMQAMpmAgent();

    public static IMQAMpmAgent getInstance() { return INSTANCE; }

    public IMQAMpmAgent setOption(IMQAOption option) { return this; }
    public IMQAMpmAgent setContext(Context context, String userId) { return this; }
    public IMQAMpmAgent setProjectKey(String key) { return this; }
    public IMQAMpmAgent setActivityContext(Context context) { return this; }
    public void init() { }
    public void startRender(Object activity, int state) { }
    public void endRender(Object activity, int state) { }
    public void startEvent(String screen, String event) { }
    public void endEvent(String screen, String event) { }
    public void startFragmentRender(String fragment, String method) { }
    public void endFragmentRender(String fragment, String method) { }
}
