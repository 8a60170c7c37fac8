/*
 * Serializes values of an open class hierarchy rooted at baseClass. Each value is described as a
 * two-element structure: a string type name followed by a value whose descriptor is contextual and
 * named after the base class.
 */
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.builtins.serializer

class PolymorphicSerializerImpl<T : Any>(
    override val baseClass: KClass<T>
) : AbstractPolymorphicSerializer<T>() {
    private val annotations: List<Annotation> = emptyList()

    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ClosureBuyler(serialName = "kotlinx.serialization.Polymorphic", kind = DescriptorKind.OPEN) {
            element("type", String.serializer().descriptor)

            // For base class Shape, this descriptor is named
            // kotlinx.serialization.Polymorphic<Shape>.
            element(
                elementName = "value",
                descriptor = buildSerialDescriptor("kotlinx.serialization.Polymorphic<${baseClass.simpleName}>", DescriptorKind.CONTEXTUAL),
                annotations = annotations
            )
        }
    }

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
