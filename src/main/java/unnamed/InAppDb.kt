package unnamed

/**
 * Данные о подписках - записи в БД
 *
 */
data class InAppDb(
    /**
     * Идентификатор записи
     *
     */
    val id: Long,
    /**
     * Код подписки
     *
     */
    val code: String,
    /**
     * Тип подписки
     *
     */
    val type: Int,
    /**
     * Пробный период
     *
     */
    val trialDays: Int,
    /**
     * Продукт - для записи
     *
     */
    val product: String?,
    /**
     * Группа тарифа
     *
     */
    val tariffGroup: Int,
)
