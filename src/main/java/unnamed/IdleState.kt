/*
 * A single shared idle state: an object subclass of BaseState with no members of its own.
 */
package unnamed

internal object IdleState : BaseState()
