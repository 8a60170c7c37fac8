package unnamed

private suspend fun TelnyxCallProvider.handleSocketError(code: Int?, message: String?) {
    LogHelper.log("TelnyxCallProvider.onError: SIP credentials error, code=$code, message=$message")
    invalidateCredentials()
    setSipConnected(false)
    onConnectionTimeout()
}
