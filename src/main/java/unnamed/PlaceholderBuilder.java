/*
 * BaseBuilder over a BaseMessage; the no-argument constructor always throws NullPointerException.
 */
package unnamed;

public final class PlaceholderBuilder extends BaseBuilder {
    public PlaceholderBuilder() {
        super(null);
        throw null;
    }

    public PlaceholderBuilder(BaseMessage message) {
        super(message);
    }
}
