/*
 * Navigator for nested graphs: navigating to a graph entry hands the graph's start node to the
 * navigator registered for that node, with the entry's arguments merged into the start node's
 * defaults. Entries are handled in order. A start id of 0 goes to StateErrors.fail, and a start id
 * that is not a direct child logs an error; either case ends the loop.
 */
package unnamed

import android.os.Bundle

@BaseNavigator.Name("navigation")
open class NavGraphNavigator(
    @JvmField val navigator: NavigatorRegistry
) : BaseNavigator<DestinationGraph>(0) {
    override fun createNode(): DestinationGraph = DestinationGraph(this)

    override fun navigate(
        entries: List<BackStackEntry>,
        navOptions: NavigationOptions?
    ) {
        val entriesIterator = entries.iterator()
        while (entriesIterator.hasNext()) {
            val entry = entriesIterator.next()
            val destination = entry.destination as DestinationGraph
            val startDestId = destination.nodes.startDestId
            val args = entry.impl.arguments()
            if (startDestId == 0) {
                StateErrors.fail("no start destination defined via app:startDestination for ${destination.displayName()}")
                break
            }
            val startDest = destination.nodes.nodes.get(startDestId)
            if (startDest != null) {
                navigator.getNavigator(startDest.navigatorName).navigate(listOf(state().createBackStackEntry(startDest, startDest.addInDefaultArgs(args as Bundle?))), navOptions)
            } else {
                val dest = destination.nodes.startDestIdName
                // A missing name falls back to the numeric id as text so the log message names
                // something, for example id 42 becomes "42".
                if (dest == null) {
                    val id = destination.nodes.startDestId
                    destination.nodes.startDestIdName = id.toString()
                }
                Logger2.error("navigation destination ${destination.nodes.startDestIdName} is not a direct child of this NavGraph")
                return
            }
        }
    }
}
