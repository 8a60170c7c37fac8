package unnamed

/**
 * Open so it can be subclassed; both constructors only forward to ClassCastException.
 */
open class SafeClassCastException : ClassCastException {
    /**
     * Constructs a ClassCastException with no detail message.
     */
    constructor() : super()

    /**
     * Constructs a ClassCastException with the specified detail message.
     *
     * @param s the detail message.
     */
    constructor(s: String?) : super(s)
}
