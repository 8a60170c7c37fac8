/*
 * A credential exception that carries the user-canceled type string and an optional message.
 */
package unnamed

class GetCredentialUserCanceledException(sequence: CharSequence?) :
    CredentialException("android.credentials.GetCredentialException.TYPE_USER_CANCELED", sequence)
