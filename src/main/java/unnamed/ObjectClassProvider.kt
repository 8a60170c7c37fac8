/*
 * A function object whose invoke always returns Any's Java class.
 */
package unnamed

object ObjectClassProvider : () -> Class<out Any?> { override fun invoke(): Class<out Any?> = Any::class.java }
