package unnamed

internal suspend fun TelnyxCallProvider.handleSocketError(code: Int?, message: String?) {
    LogHelper.log("TelnyxCallProvider.onError: SIP credentials error, code=$code, message=$message")
    invalidateCredentials()
    setSipConnected(false)
    onConnectionTimeout()
}

/** The call log's name for the app's logger. */
internal typealias LogHelper = AppLogger
