/*
 * Declares Marker as a MarkerBase subtype that adds no members.
 */
package unnamed

interface Marker: MarkerBase {
}
