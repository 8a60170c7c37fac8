/*
 * Finds, adds and removes registrations; a request lookup unpacks the request's id and name.
 */
package unnamed

interface Registry2 {
    fun findByRequest(request: RequestKey): Registration? = findByIdAndName(request.id, request.name)

    fun findByIdAndName(id: Int, name: String): Registration?

    val names: List<String>

    fun register(registration: Registration)

    fun unregister(name: String)
}
