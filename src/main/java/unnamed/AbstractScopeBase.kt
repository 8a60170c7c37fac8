/*
 * Abstract base that adds nothing of its own, passing its constructor value straight to
 * BaseCoroutineInfo.
 */
package unnamed

abstract class AbstractScopeBase(value: Any?) : BaseCoroutineInfo(value)
