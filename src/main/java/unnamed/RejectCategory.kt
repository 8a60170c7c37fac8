package unnamed

/** The category of an AppError that is a rejection (the missing event, unmet news conditions). */
object RejectCategory {
    override fun toString(): String = "Reject"
}
