/*
 * Default helpers for an error reporter that has a code and an enabled flag: they wrap lambdas in
 * function holders and build an error response carrying the reporter's code.
 */
package unnamed

interface ErrorReporter2 {

    val code: Int

    val isEnabled: Boolean

    fun createNoopFlow(config: ConfigMessage): FunctionHolder? {
        return FunctionHolder(
            NoOpSuspendLambda(2, null)
        )
    }

    fun createErrorResponse(err: Exception): ErrorResponse? {
        var severity = 2
        // Severity stays 2 unless the error is a ReasonedCancellationException or a
        // ProtocolException with opcode TYPE_8, which raise it to 27.
        if (err is ReasonedCancellationException || (err is ProtocolException && err.opcode == Opcode.TYPE_8)) {
            severity = 27
        }
        val errorCode = code
        return DeviceFingerprintWriter.createResponse(
            this,
            ErrorMessageBuilder.newBuilder().apply {
                clear()
                message.setCode(errorCode)
                clear()
                message.setType(13)
                clear()
                message.setSeverity(severity)
            }.build()
        )
    }

    /**
     * Wraps a traced lambda together with the reporter's code.
     */
    fun createTracedFlow(config: ConfigMessage): CodedFunctionHolder? {
        val lambda = TracedFlowLambda(this, config, null)
        return CodedFunctionHolder(36, lambda, code)
    }

    fun createKeyedFlow(type: String, request: SettingsRequest?): FunctionHolder? {
        return FunctionHolder(
            KeyedFlowLambda(this, type, request, null)
        )
    }

    fun invokeRequest(request: SettingsRequest?): FunctionHolder?

}
