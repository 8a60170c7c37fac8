/*
 * Single-method interface that turns an en3 value into a uh6.a builder.
 */
package unnamed

fun interface BuilderProvider2 {
    fun createBuilder(hotel: en3): uh6.a
}
