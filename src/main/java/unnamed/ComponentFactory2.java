/*
 * Builds one component from a Context and lists the factory classes it needs first.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

public interface ComponentFactory2<T> {
    @NonNull
    T create(@NonNull Context context);

    @NonNull
    List<Class<? extends ComponentFactory2<?>>> dependencies();
}
