/*
 * A RequestException carrying the user-canceled credential type string and an optional message.
 */
package unnamed

class UserCanceledCredentialException(
    errorMessage: CharSequence?
) : RequestException(
    "android.credentials.CreateCredentialException.TYPE_USER_CANCELED",
    errorMessage
)
