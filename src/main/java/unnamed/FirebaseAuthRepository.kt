package unnamed

import com.google.firebase.auth.AuthCredential

/** Firebase sign-in (FirebaseAuthRepositoryImpl): a provider's credential in, the user's data out. */
interface FirebaseAuthRepository {
    suspend fun signInWithCredential(credential: AuthCredential, provider: AuthProvider): Result<AuthRequest>

    fun signOut()
}
