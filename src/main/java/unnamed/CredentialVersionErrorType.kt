/*
 * A credential exception with a fixed type string, so handlers can tell this error apart by its
 * type.
 */
package unnamed

import androidx.credentials.exceptions.CredentialException

internal class CredentialVersionErrorType() :
    CredentialException(type = TYPE) {
    companion object {
        const val TYPE: String =
            "androidx.credentials.TYPE_VERSION_ERROR"
    }
}
