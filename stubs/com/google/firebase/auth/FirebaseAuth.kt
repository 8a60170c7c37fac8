// Stand-in for com.google.firebase:firebase-auth (Firebase Authentication), which Maven Central does
// not serve. Only what the app calls. There is no Firebase Authentication server here: nobody is
// signed in, and signing in or linking a credential fails as a network error.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseNetworkException

class FirebaseAuth private constructor() {

    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = unavailable()

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

/** A signed-in user; none exists here, as nobody can sign in. */
abstract class FirebaseUser : UserInfo {
    abstract val providerData: List<UserInfo>

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = unavailable()

    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> = unavailable()
}

interface UserInfo {
    val providerId: String
    val displayName: String?
    val email: String?
}

interface AuthResult {
    val user: FirebaseUser?
}

abstract class AuthCredential {
    abstract val provider: String
}

class GetTokenResult(val token: String?)

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)

class FirebaseAuthUserCollisionException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)

private fun <T> unavailable(): Task<T> =
    Tasks.forException(FirebaseNetworkException("Firebase Authentication is not available here"))
