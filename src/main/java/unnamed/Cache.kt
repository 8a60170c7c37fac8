package unnamed

import androidx.annotation.IdRes
import com.belrelix.second.phone.R

/** The screens a view model sends the user to by name. */
enum class NavigationDestination(@IdRes val destinationId: Int) {
    Main(R.id.mainFragment),
}

/** Turns a named screen into the navigation that opens it. */
class Cache {
    fun eventFor(destination: NavigationDestination): NavEvent = NavEvent.NavigateTo(destination.destinationId)
}
