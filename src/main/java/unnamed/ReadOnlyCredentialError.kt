/*
 * CredentialException subclass fixed to the androidx.credentials read-only error type string.
 */
package unnamed

class ReadOnlyCredentialError : CredentialException("androidx.credentials.TYPE_READ_ONLY_ERROR")
