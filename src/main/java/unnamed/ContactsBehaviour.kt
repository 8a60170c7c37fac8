package unnamed

import androidx.viewbinding.ViewBinding

/** What the message screens built on BaseContactsFragment supply: their view binding and the widget view model. */
interface ContactsBehaviour {
    val binding: ViewBinding

    fun getWidgetViewModel(): WidgetViewModel
}

/** BaseContactsFragment under the name the draft and permission collectors take it by, for any view model. */
typealias BaseMessageFragment<T> = BaseContactsFragment<out T>
