/*
 * Declares state updates through an action, a state stream and a snapshot.
 */
package unnamed

interface StateHolder2 : BaseStateHolder, StateHolderExtension {

    fun update(action: (Any?) -> Any?): StateHandle

    fun state(): StateStream

    fun snapshot(): StateHandle
}
