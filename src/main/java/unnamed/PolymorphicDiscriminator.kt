/*
 * Class annotation kept at runtime, holding one discriminator string that can be read by
 * reflection.
 */
package unnamed

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
public annotation class PolymorphicDiscriminator(val discriminator: String)
