/*
 * Analytics events for the tutorial screen: ViewTutorialScreen carries the tutorial action that
 * was viewed, and each action id maps to a short key string.
 */
package unnamed

sealed interface TutorialScreenAction : AppAnalyticsEvent {
    enum class TutorialActionId {
        ACTION_BALANCE,
        ACTION_TARIFF,
        ACTION_NUMBERS,
        AVAILABLE_BALANCE,
        NUMBERS_LIST;

        /**
         * This when covers every constant, so a new constant without a key here fails to compile.
         */
        val key: String
            get() = when (this) {
                ACTION_BALANCE -> "add_balance"
                ACTION_TARIFF -> "tariff_det"
                ACTION_NUMBERS -> "add_nmb"
                AVAILABLE_BALANCE -> "avlbl_balance"
                NUMBERS_LIST -> "my_numb"
            }
    }
    data class ViewTutorialScreen(
        val id: TutorialActionId
    ) : TutorialScreenAction
}
