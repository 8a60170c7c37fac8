package unnamed

/** What became of the credits a purchase brings (PostPurchaseCreditsViewModel). */
enum class CreditsStatus {
    UNKNOWN,
    CLAIMED,
}

/** Hands a success's value to [success] and a failure's cause to [error]. */
suspend fun <T> Result<T>.on(success: suspend (T) -> Unit, error: (Throwable) -> Unit) {
    fold({ success(it) }, { error(it) })
}
