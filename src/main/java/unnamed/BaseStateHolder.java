/*
 * Abstract base that joins HolderBase with ResultCallback; its constructor passes null to
 * HolderBase, and NO_FLAGS is zero.
 */
package unnamed;

public abstract class BaseStateHolder extends HolderBase implements ResultCallback {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    protected BaseStateHolder() {
        super(null);
    }
}
