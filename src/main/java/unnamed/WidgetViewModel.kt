package unnamed

/**
 * Carries out on the hosting screen (BaseContactsFragment, MainFragment) a navigation that a sheet it
 * opened asks for: the sheet posts a destination id under [resultKeys], the screen's listener hands it
 * here, and the screen, which collects this view model, navigates.
 */
class WidgetViewModel : BaseViewModel() {

    val resultKeys = ResultKeys()

    /** The keys under the name the main screen reads them by. */
    val events: ResultKeys get() = resultKeys

    fun onResult(destinationId: Int) {
        navigate(NavEvent.NavigateTo(destinationId, null, null, false))
    }

    class ResultKeys {
        val widgetKey = ScreenKey<Int>("WidgetNavigation")
        val navigationEvent: ScreenKey<Int> get() = widgetKey
    }
}
