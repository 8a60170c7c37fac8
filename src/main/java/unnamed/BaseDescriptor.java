/*
 * Abstract Node base that gives NodeBase null and defines id zero.
 */
package unnamed;

public abstract class BaseDescriptor extends NodeBase implements Node {
    public static final int DEFAULT_ID = 0;

    protected BaseDescriptor() {
        super(null);
    }
}
