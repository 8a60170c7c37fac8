/*
 * Marker interface with no members, plus a nested singleton object Instance that implements it.
 */
package unnamed

interface SingletonMarker {
    object Instance : SingletonMarker
}
