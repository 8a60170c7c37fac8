/*
 * Value semantics for type arguments: equality, hash and text come only from the star flag,
 * projection kind and type that subclasses supply.
 */
package unnamed;

public abstract class TypeProjectionBase implements TypeArgument {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TypeArgument) {
            TypeArgument other = (TypeArgument) obj;
            if (isStarProjection() == other.isStarProjection() && getProjectionKind() == other.getProjectionKind() && getType().equals(other.getType())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the kind's hash times 31 plus 19 for special types, 17 for star projections,
        // or otherwise the type's hash. All special-typed arguments of one kind therefore collide.
        return (getProjectionKind().hashCode() * 31) + (TypeUtils.isSpecialType(getType()) ? 19 : isStarProjection() ? 17 : getType().hashCode());
    }

    @Override
    public final String toString() {
        // A star prints as "*", an invariant argument prints as its bare type, and any other
        // prints as the kind, a space and the type.
        if (isStarProjection()) {
            return "*";
        }
        if (getProjectionKind() == Variance.INVARIANT) {
            return getType().toString();
        }
        return getProjectionKind() + " " + getType();
    }
}
