// Stand-in for TinkerPatch's SDK entry (hot-patch service not served): there is no patch server, so
// no patch is ever fetched and the patch version stays 0.
package com.tinkerpatch.sdk;

public class TinkerPatch {

    private static final TinkerPatch INSTANCE = new TinkerPatch();

    private final Integer patchVersion = 0;

    public static TinkerPatch with() {
        return INSTANCE;
    }

    public Integer getPatchVersion() {
        return patchVersion;
    }

    /** Asks the (absent) patch server for an update: nothing arrives. */
    public TinkerPatch fetchPatchUpdate(boolean immediately) {
        return this;
    }
}
