package unnamed

import com.belrelix.second.phone.feature.onboarding.ui.login.LoginCredentials
import com.google.firebase.auth.GoogleAuthProvider

/** Logs the signed-in user in with the backend (the sign-in screen's first step). */
interface AuthUserInteractor {
    suspend fun login(credentials: LoginCredentials): Result<Unit>
}

/**
 * Signs the chosen Google account in with Firebase, drops the sessions held so far, fetches a
 * fresh backend token for the signed-in user, then stores the user's profile and numbers on the
 * device (authorize, which the screens read them from); a failure of any step fails the login.
 */
class AuthUserInteractorImpl(
    val authRepository: AuthRepository3,
    val firebaseAuth: FirebaseAuthRepository,
    val authService: AuthServiceInteractor,
) : AuthUserInteractor {

    override suspend fun login(credentials: LoginCredentials): Result<Unit> {
        firebaseAuth.signInWithCredential(GoogleAuthProvider.getCredential(null, null), credentials.request.provider)
            .onFailure { return Result.failure(it) }
        authRepository.clearSessions()
        authRepository.updateAuthorizationToken(forceUpdate = true).onFailure { return Result.failure(it) }
        return authService.authorize(credentials.request).map { }
    }
}
