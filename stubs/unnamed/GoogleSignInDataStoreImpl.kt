// Stand-in for the Google Sign-In client (its GoogleSignIn API is gone from play-services-auth 22,
// and no other served package signs in to Google): the platform's account picker, limited to the
// device's Google accounts; the chosen account's e-mail identifies the user. The app's interface,
// GoogleSignInDataStore, stays in src/main/java/unnamed.
package unnamed

import android.accounts.AccountManager
import android.content.Intent

class GoogleSignInDataStoreImpl : GoogleSignInDataStore {

    override fun signInIntent(): Intent = AccountManager.newChooseAccountIntent(
        null, null, arrayOf(GOOGLE_ACCOUNT_TYPE), null, null, null, null
    )

    override suspend fun readData(data: Intent?): Result<AuthRequest> {
        val email = data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
            ?: return Result.failure(UserCancelledException())
        return Result.success(AuthRequest(AuthProvider.GOOGLE, null, email))
    }

    private companion object {
        const val GOOGLE_ACCOUNT_TYPE = "com.google"
    }
}
