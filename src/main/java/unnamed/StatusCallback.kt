/*
 * Declares callbacks for a text message, for a contact being added, updated or removed with its
 * user, phone and isSecond flag, and for a clear.
 */
package unnamed

interface StatusCallback {

    fun onMessage(message: String?)

    fun onContactAdded(
        user: String?,
        phone: String?,
        isSecond: Boolean
    )

    fun onContactUpdated(
        user: String?,
        phone: String?,
        isSecond: Boolean
    )

    fun onContactRemoved(
        user: String?,
        phone: String?,
        isSecond: Boolean
    )

    fun onClear()
}
