package unnamed

/**
 * Every call except getSession returns an untyped Any?, so callers must check the result type
 * themselves.
 */
interface UserRemoteDataSource {
    fun getUserProfile(request: OnSignInSuccessSuspendLambda): Any?

    fun getAccountInfo(request: ShouldSkipOnboardingCollector): Any?

    fun getPushGroups(groups: RemoteCallContinuation): Any?

    fun updatePushGroups(groups: RemoteCallContinuation): Any?

    fun deletePushGroups(groups: RemoteCallContinuation): Any?

    fun setPushGroup(preferences: Boolean, request: AuthenticateInternalLambda): Any?

    fun getSession(): SwitchingFlow
}
