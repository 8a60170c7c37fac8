package unnamed

/**
 * Who signed in, as FirebaseAuthRepositoryImpl reports it after a sign-in: the provider and the
 * name and e-mail that provider holds. UserAuthRepositoryImpl.authorize sends it to the backend.
 */
data class AuthRequest(
    val provider: AuthProvider,
    val displayName: String?,
    val email: String?,
)
