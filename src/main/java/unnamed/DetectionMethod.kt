package unnamed

/**
 * Where a region rule reads the device's country from: the app version's country, the phone
 * number format's country, or the country of the URL.
 */
enum class DetectionMethod {
    Version,
    Format,
    Url,
}
