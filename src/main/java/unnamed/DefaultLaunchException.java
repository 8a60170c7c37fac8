package unnamed;

public final class DefaultLaunchException extends ViewModelBase {
    /**
     * No-argument form, for when no SavedMessages is supplied.
     */
    public DefaultLaunchException() {
        super(null, 1, null);
    }

    public DefaultLaunchException(SavedMessages savedMessages) {
        super(savedMessages);
    }
}
