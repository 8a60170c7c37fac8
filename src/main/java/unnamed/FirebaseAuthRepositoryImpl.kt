/*
 * Wraps Firebase Auth to fetch ID tokens and to sign in with a credential, turning every outcome
 * except coroutine cancellation into a Result. Each token fetch reports success or failure to the
 * analytics tracker. Sign-in links the credential to the current user when there is one and
 * otherwise signs in directly. When linking collides with an existing account, it falls back to a
 * plain sign-in. A successful sign-in refreshes the token and builds an AuthRequest from provider
 * profile data, and the private awaitResult extension converts each Task the same way.
 */
package unnamed

import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

internal class FirebaseAuthRepositoryImpl(
    private val uiState: AppAnalyticsTracker
) : FirebaseAuthRepository, FirebaseTokenSource {

    /**
     * Taken once per instance; every method acts on this one auth object.
     */
    private val firebaseAuth = FirebaseAuth.getInstance()

    /**
     * Every outcome except cancellation reaches uiState exactly once. A failure is logged again in onFailure, after
     * any logging in its catch branch.
     */
    override suspend fun getFirebaseToken(forceRefresh: Boolean): Result<String> = try {
        // No signed-in user gives a VerificationException, which its own branch logs as a plain
        // message.
        val firebaseUser = firebaseAuth.currentUser
            ?: throw VerificationException("Firebase user is not authorized")

        // A null token throws IllegalStateException, which falls through to the final Throwable
        // branch.
        val token = checkNotNull(
            value = firebaseUser.getIdToken(forceRefresh).await().token,
            lazyMessage = { "cannot get token from user" }
        )

        Result.success(token)
    } catch (networkError: FirebaseNetworkException) {
        // This branch must come before the FirebaseException branch because
        // FirebaseNetworkException is a FirebaseException; it is wrapped without logging here.
        Result.failure(InternetConnectionException(networkError))
    } catch (firebaseError: FirebaseException) {
        AppLogger.logError(firebaseError)
        Result.failure(firebaseError)
    } catch (authorizationError: VerificationException) {
        AppLogger.log(authorizationError.message)
        Result.failure(authorizationError)
    } catch (e: CancellationException) {
        // Rethrown so cancellation propagates rather than becoming a failed Result; the tracker is
        // skipped too.
        throw e
    } catch (e: Throwable) {
        AppLogger.logError(e)
        Result.failure(e)
    }.onSuccess {
        uiState.track(AuthAction.SignInStepResult.GetFirebaseTokenResult(true, null))
    }.onFailure { error: Throwable ->
        AppLogger.logError(error)
        uiState.track(AuthAction.SignInStepResult.GetFirebaseTokenResult(false, error))
    }

    override suspend fun signInWithCredential(
        credential: AuthCredential,
        provider: AuthProvider
    ): Result<AuthRequest> {
        val currentUser = firebaseAuth.currentUser

        // With a signed-in user the credential is linked to that account; with none, a fresh
        // sign-in runs.
        val authResultTask: Task<AuthResult> = currentUser?.linkWithCredential(credential)
            ?: firebaseAuth.signInWithCredential(credential)

        // On failure the non-local return hands the result of handleSignInError straight back to
        // the caller.
        val authResult = authResultTask.awaitResult().getOrElse { throwable ->
            return handleSignInError(
                error = throwable,
                currentUser = currentUser,
                credential = credential,
                provider = provider
            )
        }

        return createUserData(result = authResult, provider = provider)
    }

    private suspend fun handleSignInError(
        error: Throwable,
        currentUser: FirebaseUser?,
        credential: AuthCredential,
        provider: AuthProvider
    ): Result<AuthRequest> = when (error) {
        is FirebaseAuthUserCollisionException -> {
            // A collision while linking means the credential already belongs to another account,
            // so the code signs into that account instead; a failure there is returned unchanged.
            if (currentUser != null) {
                val authResult = firebaseAuth.signInWithCredential(credential).awaitResult()
                    .getOrElse { collisionError ->
                        return Result.failure(collisionError)
                    }
                createUserData(result = authResult, provider = provider)
            } else {
                // With no current user the collision came from a plain sign-in, so there is
                // nothing to fall back to.
                Result.failure(CollisionException("Collision during user signing in"))
            }
        }
        is FirebaseNetworkException -> Result.failure(InternetConnectionException(error))
        is FirebaseException -> {
            // Any other Firebase error signs the user out before failing.
            firebaseAuth.signOut()
            Result.failure(error)
        }
        else -> Result.failure(error)
    }

    private suspend fun createUserData(
        result: AuthResult,
        provider: AuthProvider
    ): Result<AuthRequest> {
        val firebaseUser: FirebaseUser = result.user ?: return Result.failure(
            IllegalStateException("Current user is null")
        )

        // Forces a token refresh; only a failure is used, and the token itself is discarded.
        firebaseUser.getIdToken(true).awaitResult().onFailure { error ->
            return Result.failure(error)
        }
        // Profile fields prefer the provider entry whose providerId equals provider.domain and
        // fall back to the user's own fields.
        val userInfo = firebaseUser.providerData.find { it.providerId == provider.domain }

        val displayName = userInfo?.displayName ?: firebaseUser.displayName
        val email = userInfo?.email ?: firebaseUser.email

        return Result.success(AuthRequest(provider, displayName, email))
    }

    override fun signOut() {
        firebaseAuth.signOut()
    }
}

/** The task's outcome as a Result; cancellation of the caller is not turned into a failure. */
private suspend fun <T> Task<T>.awaitResult(): Result<T> = try {
    Result.success(await())
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.failure(e)
}
