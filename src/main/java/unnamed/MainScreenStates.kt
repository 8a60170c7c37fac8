package unnamed

/** What the main screen greets the user with once: the greeting of a user of the old app. */
enum class GreetingState { GREETING }

/** The permission the main screen asks for at start: the microphone (calls) or the notifications. */
enum class PermissionRequest { REQUEST_ALL, REQUEST_PROTECTION }

/** A screen the main screen is asked to open: a tab or the subscription or call recorder screen. */
enum class NavigationEvent { MESSAGES, CALLS, SUBSCRIPTION, CALL_RECORDER }

/** The source of a new-number choice, under the name the purchase result uses. */
typealias NumberSelectionSource = SubscriptionSource

/** A screen whose view model takes the subscription result the screen opened (the main screen). */
interface ViewModelHolder {
    val viewModel: MainViewModel
}
