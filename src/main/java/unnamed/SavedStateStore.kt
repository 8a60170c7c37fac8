package unnamed

import androidx.lifecycle.SavedStateHandle

/** The value saved under [key], [default] until one is set. */
fun <T> SavedStateHandle.savedValue(default: T, key: String): SavedValue<T> = SavedValue(this, key, default)

/** The same as [savedValue], under the name view models call it. */
fun <T> SavedStateHandle.getSavedFlow(default: T, key: String): SavedValue<T> = savedValue(default, key)
