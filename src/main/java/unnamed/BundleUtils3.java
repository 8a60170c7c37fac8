/*
 * Small helpers that build a Bundle holding one string entry, or rethrow any throwable wrapped in
 * a RuntimeException.
 */
package unnamed;

import android.os.Bundle;

public final class BundleUtils3
{

    public static Bundle createBundle(String s, String s1)
    {
        Bundle bundle = new Bundle();
        bundle.putString(s, s1);
        return bundle;
    }

    public static void wrapAndThrow(Throwable throwable)
    {
        throw new RuntimeException(throwable);
    }
}
