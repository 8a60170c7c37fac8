/*
 * Adds no members to Marker and serves only as a distinct subtype.
 */
package unnamed

interface ChannelMarker : Marker
