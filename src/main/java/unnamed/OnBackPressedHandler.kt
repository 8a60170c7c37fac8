/*
 * Base class for back-gesture handlers, with start, progress, completion and cancel hooks for
 * subclasses to override. A handler keeps the container it is registered in. unregister detaches
 * it from the backCallbacks list, from the registry's handler lists and from that container. If it
 * is the registry's current handler, it also resets current, state and pending.
 */
package unnamed

import androidx.activity.BackEventCompat

/**
 * 返回手势事件处理者的基类。
 */
abstract class OnBackPressedHandler<T : Owner> {
    var enabled = false

    /**此处理者的拥有者*/
    lateinit var owner: T

    internal lateinit var enabledCallbacks: HandlerCallbacks

    internal lateinit var backCallbacks: HandlerCallbacks

    internal var container: BackHandlerContainer? = null

    open fun onBackCancelled() {}

    /**返回手势完成时的回调。默认实现会抛出异常，接收该事件的处理程序必须覆盖此方法。*/
    open fun onBackCompleted() {
        throw UnsupportedOperationException("A handler that receives a 'backCompleted' event must override 'onBackCompleted()' to handle the callback.")
    }

    open fun onBackStarted(backEvent: BackEventCompat) {

    }

    open fun onBackProgressed(backEvent: BackEventCompat) {
    }

    /**从所属的容器中取消注册此处理程序。*/
    fun unregister() {
        container?.run {
            // Nothing happens when container is null or remove returns false, so calling
            // unregister a second time does nothing.
            if (backCallbacks.remove(this@OnBackPressedHandler)) {
                registry.run {
                    // 如果此处理程序是当前处理者，则重置注册表中的当前状态。
                    if (this@OnBackPressedHandler == current) {
                        // onBackCancelled runs before the reset only when state is -1; in any
                        // other state the reset is silent.
                        if (state == -1) {
                            this@OnBackPressedHandler.onBackCancelled()
                        }
                        current = null
                        state = 0
                        pending = null
                    }
                    enabledHandlers.remove(this@OnBackPressedHandler)
                    backHandlers.remove(this@OnBackPressedHandler)
                }
                this@OnBackPressedHandler.container = null
                // container is cleared before this notification, so code reacting to it already
                // sees the handler as detached.
                registry.notifyStateChanged()
            }
        }
    }
}
