/*
 * Defines a result key typed to CallQualityReturnData, with one shared instance.
 */
package unnamed

class CallQualityKey(name: String) : ResultBase<CallQualityReturnData>(name) {
    companion object {
        @JvmField
        val INSTANCE = CallQualityKey("CallQualityKey")
    }
}
