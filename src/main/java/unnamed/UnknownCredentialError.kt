/*
 * Credential exception carrying only the unknown-error type string.
 */
package unnamed

class UnknownCredentialError : CredentialException("androidx.credentials.TYPE_UNKNOWN_ERROR")
