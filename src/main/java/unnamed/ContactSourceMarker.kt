/*
 * Marker interface adding no members beyond those of TypeRef.
 */
package unnamed

interface ContactSourceMarker : TypeRef
