package unnamed

/** The outcome of a successful backend authorization (AuthenticateInternalLambda). */
class AuthSuccessResult(val status: Int)
