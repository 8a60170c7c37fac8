package unnamed

/** Данные об инаппе */
data class InApp(
    val id: Long,
    val code: String,
    val type: Int,
    val trialDays: Int,
    val product: String?,
    val tariffGroup: Int,
)
