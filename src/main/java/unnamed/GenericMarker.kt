/*
 * Declares an empty generic class that carries only its type parameter T.
 */
package unnamed

class GenericMarker<T>
