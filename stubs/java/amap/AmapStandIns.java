// Part of the Amap stand-ins (not Amap's code): Robolectric calls the @Resetter methods of shadows only through
// a ShadowProvider (its annotation processor generates one; this one is written by hand and named in
// src/test/resources/META-INF/services). The shadows themselves are registered in robolectric.properties.
package amap;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

public class AmapStandIns implements ShadowProvider {

    /** After each test: the phone has no fix again. */
    @Override
    public void reset(ClassTracker classTracker) {
        ShadowAMapLocationClient.reset();
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
