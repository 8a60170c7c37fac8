package unnamed

/**
 * The category of an AppError that is a failure; rejections carry RejectResult instead.
 */
object ErrorCategory {
    override fun toString(): String = "Error"
}
