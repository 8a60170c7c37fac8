/*
 * Exposes a fixed list of nine uppercase app names as a static JVM field.
 */
package unnamed

object ExcludedAppNames {

    @JvmField
    val EXCLUDED_APP_NAMES = listOf(
        "WHATSAPP",
        "TELEGRAM",
        "TINDER",
        "AMAZON",
        "APPLE",
        "INSTAGRAM",
        "TWITTER",
        "FACEBOOK",
        "TIKTOK"
    )
}
