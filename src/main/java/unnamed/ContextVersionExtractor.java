/*
 * Gives the Firebase platform-info component a version string computed from a Context. It also
 * offers a static helper that appends suffix to base and passes the result with key to p2.a.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class ContextVersionExtractor implements LibraryVersionComponent.VersionExtractor
{
    public static void putConcatenated(String base, final String suffix, final com.applovin.impl.sdk.p p2, final String key) {
        final StringBuilder sb = new StringBuilder(base);
        sb.append(suffix);
        p2.a(key, sb.toString());
    }

    @Override
    public String extract(final Object o) {
        // The argument must be a Context; any other type throws ClassCastException.
        return FirebaseCommonRegistrar.c((Context) o);
    }
}
