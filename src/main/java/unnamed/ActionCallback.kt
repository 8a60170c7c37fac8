package unnamed

/**
 * Функция, которая вызывается для обработки действия.
 */
fun interface ActionCallback {
    /**
     * A single abstract method, so a lambda can implement this callback.
     */
    operator fun invoke(
        action: String,
        actionType: ActionType,
        cacher: HtmlBannerFragment,
        settingsDao: SearchQueryHandler
    )
}
