/*
 * BaseBuilder over a BaseMessage; the no-argument constructor always throws NullPointerException.
 */
package unnamed;

public final class FallbackBuilder extends BaseBuilder {

    public FallbackBuilder() {
        super(null);
        throw null;
    }

    public FallbackBuilder(BaseMessage message) {
        super(message);
    }
}
