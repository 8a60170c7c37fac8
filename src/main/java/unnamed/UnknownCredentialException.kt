/*
 * Request error carrying the CreateCredentialException TYPE_UNKNOWN type string and an optional
 * message.
 */
package unnamed

class UnknownCredentialException(
    message: CharSequence?
) : RequestException("android.credentials.CreateCredentialException.TYPE_UNKNOWN", message)
