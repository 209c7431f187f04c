// Stand-in for LitePal's entry point (library not served): remembers the application context for
// DataSupport's database ("litepal.db").
package org.litepal;

import android.content.Context;

public class LitePal {

    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    /** The context given to initialize(), else the running Application. */
    public static Context getContext() {
        if (sContext != null) {
            return sContext;
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("LitePal.initialize(context) was not called", e);
        }
    }
}
