package unnamed

/** The call form the widgets use for CallStateMappers. */
internal fun ExpiryState.toLicenseState(): NumberStatus = CallStateMappers.toLicenseState(this)

internal fun CallDirection.toCallType(): CallType = CallStateMappers.toCallType(this)
