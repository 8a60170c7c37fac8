/*
 * Base for option objects that carry a transition factory, which is always
 * TransitionFactories.NONE, with a typed clone and with equality and hashing based only on that
 * factory.
 */
package unnamed;

public abstract class TransitionOptions<
    CHILD extends TransitionOptions<CHILD, TranscodeType>, TranscodeType>
    implements Cloneable {
  public final TransitionFactory<? super TranscodeType> transitionFactory =
      TransitionFactories.NONE;

  @SuppressWarnings({"unchecked", "CheckResult"})
  @Override
  public final CHILD clone() {
    try {
      // Object.clone makes a shallow copy that keeps the same factory reference, cast unchecked to
      // the subclass type.
      return (CHILD) super.clone();
    } catch (CloneNotSupportedException e) {
      BundleUtils3.wrapAndThrow(e);
      return null;
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof TransitionOptions) {
      TransitionFactory<?> otherFactory = ((TransitionOptions<?, ?>) o).transitionFactory;
      char[] chars = CharTable.CHARS;
      return transitionFactory.equals(otherFactory);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return transitionFactory.hashCode();
  }
}
