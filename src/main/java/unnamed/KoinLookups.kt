package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * Takes [clazz] from the app's Koin container on first use, for the classes that Koin does not
 * build itself (the home-screen widget providers).
 */
fun <T : Any> inject(clazz: Class<T>): Lazy<T> = KoinJavaComponent.inject(clazz)

/** The same lookup under the name the smaller widgets use. */
fun <T : Any> lazyDependency(clazz: Class<T>): Lazy<T> = inject(clazz)

/** Starts [block] in this scope. */
fun CoroutineScope.launchJob(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)
