/*
 * Defines the navigation and app-level events a screen can emit. RouteEvent subtypes move within
 * the navigation graph or show messages. AppEvent subtypes act outside it, covering settings,
 * subscriptions, store, sharing, contacts and app hide/close. A consumer can branch exhaustively
 * on the two sealed groups.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.belrelix.second.phone.core.ui.model.AlertMessageUi

sealed class NavEvent {
    sealed class RouteEvent : NavEvent()
    sealed class AppEvent : NavEvent()

    data class ShowAlertMessage(val message: AlertMessageUi) : RouteEvent()
    data class ShowErrorMessage(val throwable: Throwable?) : RouteEvent()

    data class NavigateTo(
        @IdRes val destinationId: Int,
        val args: Bundle? = null,
        val popUpToIds: List<Int> = emptyList(),
        val popUpInclusive: Boolean = false,
        val isGlobal: Boolean = false
    ) : RouteEvent() {
        /**
         * Takes one optional pop-up target: null becomes an empty list, and 5 becomes listOf(5).
         */
        constructor (
            @IdRes destinationId: Int,
            args: Bundle? = null,
            @IdRes popUpToId: Int?,
            popUpInclusive: Boolean = false,
            isGlobal: Boolean = false
        ) : this(
            destinationId,
            args,
            popUpToId?.let { listOf(it) } ?: emptyList(),
            popUpInclusive,
            isGlobal
        )

        /**
         * Prints the fields under the name To and always reports extras=null.
         */
        override fun toString(): String =
            "To(action=$destinationId, args=$args, popUpToIds=$popUpToIds, popUpInclusive=$popUpInclusive, isGlobal=$isGlobal, extras=null)"
    }

    /**
     * A plain class, so two NavigateUp instances never compare equal, unlike data objects such as
     * Back.
     */
    class NavigateUp : RouteEvent()
    data class BackTo(@IdRes val destinationId: Int, val popUpInclusive: Boolean) : RouteEvent()

    /**
     * T appears only in the key's type; result is typed as plain Parcelable.
     */
    data class BackWithResult<T>(
        val fragmentResultKey: ScreenKey<T>,
        val result: Parcelable
    ) : RouteEvent()


    data class BackWithOkResult(val fragmentResultKey: ScreenKey<*>) : RouteEvent()

    data object Back : RouteEvent()

    data class OpenUrlInApp(val url: String) : AppEvent()
    data class OpenDeviceSettings(
        val action: DeviceSettingsAction.Default = DeviceSettingsAction.Default
    ) : AppEvent()
    data object OpenSubscriptions : AppEvent()
    data object HideApp : AppEvent()
    data object CloseApp : AppEvent()

    data class ShareMedia(
        val mediaType: TextType,
        val data: Any,
        @StringRes
        val titleRes: Int? = null
    ) : AppEvent()

    class OpenFallback : AppEvent()

    data object OpenPlayStore : AppEvent()

    /**
     * Both fields default to empty strings when not supplied.
     */
    data class OpenCreateContact(val number: String = "", val name: String = "") : AppEvent()
}
