/*
 * Keeps one mutable call-data slot for CallSettings; after clear, getValue returns null.
 */
package unnamed

class SlotHolder : CallSettings {
    @JvmField
    var value: LastTelnyxCallData? = null

    override fun setValue(value: LastTelnyxCallData) {
        this.value = value
    }

    override fun getValue(): LastTelnyxCallData? = value

    override fun clear() {
        value = null
    }
}
