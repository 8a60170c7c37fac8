/*
 * Integer value that subclasses supply through a delegate; getIntegerValue always reads the
 * delegate, never the constructor value.
 */
package unnamed;

public abstract class DelegatingIntegerBase extends IntegerValueBase {
    @Override
    public final Integer getIntegerValue() {
        return getDelegate().getIntegerValue();
    }

    public abstract IntegerValueSource getDelegate();

    public DelegatingIntegerBase(int value) {
        super(value);
    }
}
