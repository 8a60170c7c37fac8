// Stand-in for com.google.firebase:firebase-auth (Firebase Authentication), which Maven Central does
// not serve. Only what the app calls. There is no Firebase Authentication server here: signing in
// with a credential signs in one local user of that credential's provider, with a local id token;
// linking adds the provider to that user.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.util.UUID

class FirebaseAuth private constructor() {

    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val user = LocalUser(credential.provider)
        currentUser = user
        return Tasks.forResult(LocalAuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

/** The signed-in user. */
abstract class FirebaseUser : UserInfo {
    abstract val providerData: List<UserInfo>

    abstract fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult>

    abstract fun linkWithCredential(credential: AuthCredential): Task<AuthResult>
}

private class LocalUser(override val providerId: String) : FirebaseUser() {
    private val token = UUID.randomUUID().toString()
    override val displayName: String? = null
    override val email: String? = null
    override val providerData = mutableListOf<UserInfo>(ProviderInfo(providerId))

    override fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult(token))

    override fun linkWithCredential(credential: AuthCredential): Task<AuthResult> {
        if (providerData.none { it.providerId == credential.provider }) providerData.add(ProviderInfo(credential.provider))
        return Tasks.forResult(LocalAuthResult(this))
    }
}

private class ProviderInfo(override val providerId: String) : UserInfo {
    override val displayName: String? = null
    override val email: String? = null
}

private class LocalAuthResult(override val user: FirebaseUser) : AuthResult

interface UserInfo {
    val providerId: String
    val displayName: String?
    val email: String?
}

interface AuthResult {
    val user: FirebaseUser?
}

abstract class AuthCredential {
    internal abstract val provider: String
}

/** The Google provider's credentials: here no token is checked, the local user is of "google.com". */
object GoogleAuthProvider {
    private const val PROVIDER_ID = "google.com"

    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = object : AuthCredential() {
        override val provider = PROVIDER_ID
    }
}

class GetTokenResult(val token: String?)

class FirebaseAuthUserCollisionException(message: String) : FirebaseException(message)

