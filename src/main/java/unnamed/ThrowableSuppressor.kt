/*
 * Attaches suppressed exceptions with Throwable.addSuppressed, unless a known SDK level below 19
 * calls for the base class's fallback.
 */
package unnamed

open class ThrowableSuppressor : PlatformSupport {
  constructor() : super()

  constructor(i: Int) : super()

  final override fun addSuppressed(first: Throwable, second: Throwable) {
    if (SdkVersionHolder.sdkVersion == null || SdkVersionHolder.sdkVersion!! >= 19) {
      first.addSuppressed(second)
    } else {
      // Defer to the base implementation for API levels below 19
      super.addSuppressed(first, second)
    }
  }

  /**
   * Reads Build.VERSION.SDK_INT by reflection; it stays null off Android, on a non-Int value, or
   * when the value isn't positive.
   */
  object SdkVersionHolder {
    @JvmField
    val sdkVersion: Int? = try {
      val buildClass = Class.forName("android.os.Build\$VERSION")
      val sdkIntMethod = buildClass.getField("SDK_INT")
      sdkIntMethod.get(null) as? Int
    } catch (e: Throwable) {
      null
    }.let {
      if (it == null || it > 0) it else null
    }
  }
}
