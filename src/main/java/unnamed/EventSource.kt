/*
 * Joins the provider and holder contracts; implementers must supply getState.
 */
package unnamed

interface EventSource : EventProvider, EventHolder {
    override fun getState(): EventState
}
