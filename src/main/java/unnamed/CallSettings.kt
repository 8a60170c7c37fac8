package unnamed

/** Keeps the data of the last Telnyx call until it has been reported. */
interface CallSettings {
    fun setValue(value: LastTelnyxCallData)

    fun getValue(): LastTelnyxCallData?

    fun clear()

    /** Keeps the data of the last call, as [setValue]. */
    fun save(value: LastTelnyxCallData) = setValue(value)
}
