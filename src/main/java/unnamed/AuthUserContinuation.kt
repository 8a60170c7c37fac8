package unnamed

/** Authenticates the user through [interactor] and returns its result. */
class AuthUserContinuation(val interactor: AuthUserInteractorImpl) {

    suspend operator fun invoke(authUserParams: AuthParams): Result<User> {
        // Returns the interactor's Result unchanged, whether it is a success or a failure.
        return interactor.authUser(authUserParams)
    }
}
