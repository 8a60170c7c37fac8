/*
 * Function1 that takes a Context and returns what JavaDataStorage.a yields for the stored storage
 * and that context.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.datastorage.JavaDataStorage;

import kotlin.jvm.functions.Function1;

public final class ContextStorageLambda implements Function1 {
    public final JavaDataStorage storage;

    public ContextStorageLambda(JavaDataStorage storage) {
        this.storage = storage;
    }

    @Override
    public final Object invoke(Object context) {
        // An argument that is not a Context fails here with ClassCastException.
        return JavaDataStorage.a(this.storage, (Context)context);
    }
}
