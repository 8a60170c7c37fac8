/*
 * Sealed screen states: one Initial singleton and three data-less classes.
 */
package unnamed

sealed class ScreenState {
    object Initial : ScreenState()

    class Loading : ScreenState()

    class Success : ScreenState()

    class Failure : ScreenState()
}
