package unnamed

/**
 * Defaults describe the state before loading: no pages, starting at index 0.
 */
data class NewOnboardingStateUi(
    val isDataLoaded: Boolean = false,
    val pages: List<PageUi> = listOf(),
    val startPageIndex: Int = 0,
    val initialLoadComplete: Boolean = false // Флаг для отслеживания завершения первоначальной загрузки
)
