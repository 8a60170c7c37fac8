/*
 * Defines a closed set of application failures, each an Exception with a fixed numeric code and a
 * category object. Errors whose message embeds a value are classes built for each throw.
 * Fixed-message errors are singleton objects, so every throw shares one instance and they compare
 * by identity. Only the missing-event and news-conditions cases use RejectCategory; all the others
 * use ErrorCategory.
 */
package unnamed

/**
 * This overrides Throwable's message, so the constructor text is what getMessage returns;
 * Exception() itself gets no message or cause.
 */
sealed class AppError(
    @Suppress("PropertyName")
    override val message: String
) : Exception() {
    
    /**
     * Codes are distinct across all subclasses; the local data store errors use 800 for write, 801
     * for delete and 803 for read.
     */
    abstract val code: Int
    
    /**
     * Typed as Any, so callers match it against the category objects themselves rather than a
     * shared type.
     */
    abstract val category: Any
    
    /**
     * The caller's text becomes the message unchanged.
     */
    class ParseError(errorMessage: String) : AppError(errorMessage) {
        override val code = 102
        override val category = ErrorCategory
    }
    
    /**
     * The event name is wrapped in brackets, e.g. "abc" gives "Event [abc] is missing in config!".
     */
    class MissingEventError(s: String) : AppError("Event [$s] is missing in config!") {
        override val code = 444
        override val category = RejectCategory
    }
    
    object EmptyConfigError : AppError("Config is empty!") {
        override val code = 404
        override val category = ErrorCategory
    }
    
    object BannerCacheError : AppError("Banner caching error!") {
        override val code = 410
        override val category = ErrorCategory
    }
    
    object NewsConditionsError : AppError("The news cannot be shown according to the conditions!") {
        override val code = 412
        override val category = RejectCategory
    }
    
    object LocationError : AppError("Error while determining the current location (by IP)!") {
        override val code = 415
        override val category = ErrorCategory
    }
    
    class BannerUrlError(s: String) : AppError("Unable to load banner url: $s") {
        override val code = 421
        override val category = ErrorCategory
    }
    
    object NoDisplayUrlError :
        AppError("The news cannot be shown because it does not have a display URL, it is invalid or empty!") {
        override val code = 422
        override val category = ErrorCategory
    }
    
    object NoInternetError : AppError("No internet connection or other network problems!") {
        override val code = 503
        override val category = ErrorCategory
    }
    
    object LocalWriteError : AppError("Failed to write to local Data Store!") {
        override val code = 800
        override val category = ErrorCategory
    }
    
    object LocalReadError : AppError("Failed to read from local Data Store!") {
        override val code = 803
        override val category = ErrorCategory
    }
    
    object LocalDeleteError : AppError("Failed to delete from local Data Store!") {
        override val code = 801
        override val category = ErrorCategory
    }
    
}
