package unnamed;

public final class ChainedRequest extends ViewModelBase {
    // Not meant to be used: always fails with a NullPointerException
    public ChainedRequest() {
        super(failConstruction());
    }

    /**
     * This is the only constructor that completes; saved goes straight to ViewModelBase.
     */
    public ChainedRequest(fe9 saved) {
        super(saved);
    }

    private static fe9 failConstruction() {
        throw null;
    }
}
