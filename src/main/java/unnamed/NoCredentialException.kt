/*
 * Credential exception fixed to the no-credential type string, carrying an optional message.
 */
package unnamed

class NoCredentialException(
    errorMessage: CharSequence?) :
    CredentialException("android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL", errorMessage)
