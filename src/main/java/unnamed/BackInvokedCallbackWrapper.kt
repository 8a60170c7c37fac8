/*
 * Subclasses BackInvokedCallbackBase, passing the dispatcher and priority through unchanged.
 */
package unnamed

import android.window.OnBackInvokedDispatcher

class BackInvokedCallbackWrapper(dispatcher: OnBackInvokedDispatcher, priority: Int) : BackInvokedCallbackBase(dispatcher, priority)
