/*
 * A function object that returns a new SingletonHolder on every call.
 */
package unnamed

internal object SingletonFactory : (() -> SingletonHolder) {
    override fun invoke() = SingletonHolder()
}
