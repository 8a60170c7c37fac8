/*
 * DelayScheduler that also exposes a string name.
 */
package unnamed

interface NamedDescriptor : DelayScheduler {

    val name: String

}
