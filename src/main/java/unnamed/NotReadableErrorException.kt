/*
 * Typed credential error fixed to the not-readable type string.
 */
package unnamed

class NotReadableErrorException() : TypedCredentialError("androidx.credentials.TYPE_NOT_READABLE_ERROR")
