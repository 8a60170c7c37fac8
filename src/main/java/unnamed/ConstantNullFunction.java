/*
 * A function that ignores its argument and returns null. Its hash is 0, and equality needs only
 * that the other object is of this class and that EqualityUtils.areEqual(null, null) holds.
 */
package unnamed;

import java.io.Serializable;

public final class ConstantNullFunction<E> implements ValueFunction<Object, E>, Serializable {
    @Override // ValueFunction
    public final E apply(Object obj) {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ConstantNullFunction) && EqualityUtils.areEqual(null, null);
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return CollectionUtils.buildWithCapacity("null".length() + 20, "Functions.constant(null)");
    }
}
