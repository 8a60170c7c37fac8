package unnamed

/** The user closed the sign-in screen without choosing an account. */
class UserCancelledException(cause: Throwable? = null) : Exception("Sign-in cancelled by the user", cause)
