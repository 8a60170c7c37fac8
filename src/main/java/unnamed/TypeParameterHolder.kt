/*
 * Adds to a named element a list of its type parameters, without a declared element type.
 */
package unnamed

internal interface TypeParameterHolder : Named {
    fun getTypeParameters(): ArrayList<*>
}
