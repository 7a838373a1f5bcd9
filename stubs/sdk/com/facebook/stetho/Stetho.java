// Stand-in for Stetho (the Chrome DevTools bridge; not served by Maven Central): nothing to attach to here.
package com.facebook.stetho;

import android.content.Context;

public class Stetho {
    public static void initializeWithDefaults(Context context) {
    }
}
