package unnamed

/** The outcome of the device's reCAPTCHA check, as RecaptchaManager stores it. */
data class CaptchaPassedParams(val isPassed: Boolean)
