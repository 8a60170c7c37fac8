/*
 * Exposes the SDK level through a nested object read reflectively on first access, so it stays
 * null where the platform class is absent.
 */
package unnamed

@Suppress("ConvertObjectToDataObject")
open class BuildVersionHolder : ThrowableSuppressor {
    constructor() : super(0)

    constructor(ignored: Int) : super(0)

    object BuildVersion {
        // SDK_INT read reflectively; null when unavailable or not positive
        val sdkVersion: Int? = runCatching {
            val buildClass = Class.forName("android.os.Build\$VERSION")
            val field = buildClass.getField("SDK_INT")
            // A value that is not an Int gives null through the safe cast instead of throwing.
            field[null] as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
