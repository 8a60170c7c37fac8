/*
 * Runtime-retained annotation for a class or type that names a MutableFlowHolder class, defaulting
 * to MutableFlowHolder itself.
 */
package unnamed

import kotlin.reflect.KClass

@MustBeDocumented
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
public annotation class SerializerOverride(public val with: KClass<out MutableFlowHolder<*>> = MutableFlowHolder::class)
