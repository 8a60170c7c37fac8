/*
 * Abstract base that adds nothing to AbstractImmutableCollection; subclasses inherit its behaviour
 * as is.
 */
package unnamed;

public abstract class ImmutableCollectionBase<E> extends AbstractImmutableCollection<E> {
}
