package unnamed

import com.belrelix.second.phone.feature.onboarding.ui.login.LoginCredentials

/** Logs the signed-in user in with the backend (the sign-in screen's first step). */
interface AuthUserInteractor {
    suspend fun login(credentials: LoginCredentials): Result<Unit>
}

/**
 * Drops the sessions held so far, then fetches a fresh backend token for the signed-in user; a
 * failure of the token update fails the login.
 */
class AuthUserInteractorImpl(val authRepository: AuthRepository3) : AuthUserInteractor {

    override suspend fun login(credentials: LoginCredentials): Result<Unit> {
        authRepository.clearSessions()
        return authRepository.updateAuthorizationToken(forceUpdate = true)
    }
}
