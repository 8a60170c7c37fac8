/*
 * Binds CredentialController's type parameters to the Play services restore-credential request and
 * response types, and declares nothing else.
 */
package unnamed

import android.content.Context
import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialRequest
import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialResponse

class RestoreCredentialClient(val context: Context) :
    CredentialController<CredentialOptionList, GetRestoreCredentialRequest,
            GetRestoreCredentialResponse, CredentialResult, CredentialError>(context)
