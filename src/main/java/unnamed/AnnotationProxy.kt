/*
 * Wraps one runtime annotation instance as a ProfileSource that reports its class id, its
 * arguments and a lookup result for its annotation class, all recomputed on each call. Equality
 * and hash use the wrapped instance's identity, so two proxies are equal only when they hold the
 * same annotation object.
 */
package unnamed

class AnnotationProxy(private val annotation: Annotation) : BaseEntry(), ProfileSource {
    private val primary: ClassId2
        get() = ReflectClassUtils.classIdOf(annotation.annotationClass.java)

    override fun equals(other: Any?) = other is AnnotationProxy && annotation === other.annotation

    private val items: ArrayList<NamedBase>
        get() {
            // The list is rebuilt from declaredMethods on every access.
            val members = annotation.annotationClass.java.declaredMethods
            val result = ArrayList<NamedBase>(members.size)

            for (member in members) {
                // Each member is invoked reflectively, and enum values are matched before the
                // other kinds, so that, for example, an Int result falls through to
                // ConstantArgument.
                val value = member.invoke(annotation)!!
                val idx = Name.identifier(member.name)
                result.add(
                    when {
                        Enum::class.java.isAssignableFrom(value.javaClass) -> EnumValueHolder(idx, value as Enum<*>)
                        value is Annotation -> AnnotationArgument(idx, value)
                        value is Array<*> -> ArrayValue(idx, value)
                        value is Class<*> -> ClassArgument(idx, value)
                        else -> ConstantArgument(idx, value)
                    }
                )
            }

            return result
        }

    override fun hashCode() = System.identityHashCode(annotation)

    private val status: ClassLookupResult
        get() = ClassLookupResult(annotation.annotationClass.java)

    override fun toString() = "${AnnotationProxy::class.java.name}: $annotation"

    override fun getClassName(): ClassId2 {
        return this.primary
    }

    override fun getProperties(): ArrayList<NamedBase> {
        return this.items
    }

    override fun getClassStatus(): ClassLookupResult {
        return this.status
    }
}
