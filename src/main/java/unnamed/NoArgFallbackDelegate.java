package unnamed;

public final class NoArgFallbackDelegate extends BaseBuilder {
    public NoArgFallbackDelegate() {
        super(unavailable());
    }

    /**
     * This is the only usable constructor; the prototype goes straight to BaseBuilder.
     */
    public NoArgFallbackDelegate(MessagePrototype prototype) {
        super(prototype);
    }

    // The no-argument constructor is unusable: it always fails with a NullPointerException.
    private static MessagePrototype unavailable() {
        throw null;
    }
}
