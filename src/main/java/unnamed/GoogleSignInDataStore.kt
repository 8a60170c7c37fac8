package unnamed

import android.content.Intent

/** Google sign-in: the intent that shows the account picker, and the account it returned. */
interface GoogleSignInDataStore {
    fun signInIntent(): Intent

    /** The chosen account as an [AuthRequest]; a [UserCancelledException] when the picker was closed. */
    suspend fun readData(data: Intent?): Result<AuthRequest>
}

