/*
 * A credential exception whose error type is the fixed androidx.credentials TYPE_NOT_ALLOWED_ERROR
 * string.
 */
package unnamed

class TypeNotAllowedException : CredentialException(TYPE_NOT_ALLOWED_ERROR) {
    companion object {
        const val TYPE_NOT_ALLOWED_ERROR: String =
            "androidx.credentials.TYPE_NOT_ALLOWED_ERROR"
    }
}
