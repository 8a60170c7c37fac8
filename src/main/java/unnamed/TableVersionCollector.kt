/*
 * Collects the observed table versions, passing null as the argument.
 */
package unnamed

class TableVersionCollector(private val owner: ObservedTableVersions) {
    suspend fun collect() {
        owner.collect(null)
    }
}
