/*
 * Predicate over key strings: returns Boolean true when the bundle lacks the key, and false when
 * it contains it.
 */
package unnamed;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

public final class MissingKeyPredicate
        implements Function1 {

    public final Bundle bundle;

    public MissingKeyPredicate(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final Object invoke(Object p1) {
        String key = (String) p1;
        return !this.bundle.containsKey(key);
    }
}
