// Stand-in for the IMQA agent's render states (see IMQAMpmAgent).
package io.ralvotro.core.dump;

public class ActivityRenderData {
    public static final int CREATED = 0;
    public static final int STARTED = 1;
    public static final int RESUMED = 2;
}
