/*
 * Extends Named with a name property of type Name.
 */
package unnamed

interface NamedItem2 : Named {
    val name: Name
}
