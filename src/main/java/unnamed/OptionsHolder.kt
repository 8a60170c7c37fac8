/*
 * Carries an optional error and cause plus retryable and fatal flags; EMPTY has no error and both
 * flags false.
 */
package unnamed

class OptionsHolder(
    @JvmField val error: ErrorInfo?,
    @JvmField val cause: ErrorCause?,
    @JvmField val retryable: Boolean,
    @JvmField val fatal: Boolean
) {

    constructor(error: ErrorInfo?, retryable: Boolean) : this(error, null, retryable, false)

    companion object {
        @JvmField
        val EMPTY = OptionsHolder(null, false)
    }
}
