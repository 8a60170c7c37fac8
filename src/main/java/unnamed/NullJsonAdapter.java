/*
 * Generic adapter type whose only member is a shared factory. Its create method ignores the
 * requested type, annotations and Moshi instance and returns null for every call.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public final class NullJsonAdapter<T> extends JsonAdapter<T> {
    // Factory that never supplies an adapter.
    public static final JsonAdapter.Factory FACTORY = new JsonAdapter.Factory() {
        @Override
        public final JsonAdapter<?> create(Type type, Set<? extends Annotation> set, Moshi moshi) {
            return null;
        }
    };
}
