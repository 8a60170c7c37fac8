/*
 * Wraps a reflected Java field. It reports enum-constant status through isEnabled and exposes the
 * field as its Member.
 */
package unnamed

import java.lang.reflect.Field
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Member
import java.lang.reflect.WildcardType

public class ReflectJavaField(public val member: Field) : JavaMember(), TypedObject {

    public override fun isEnabled(): Boolean {
        return member.isEnumConstant
    }

    public override val javaType: Member
        get() {
            return member
        }

    public override val type: MessageFlowSource
        get() {
            // Picks a wrapper from the generic type: primitive classes first, then generic or
            // class arrays, then wildcards; anything else, including parameterized types, goes to
            // JavaReflectType.
            val type = member.genericType
            if (type is Class<*> && type.isPrimitive) return ReflectJavaClass(type)
            return if ((type is GenericArrayType)
                || (type is Class<*> && type.isArray)
            ) {
                ReflectJavaArrayType(
                    type
                )
            } else if (type is WildcardType) ReflectWildcardType(type)
            else JavaReflectType(type)
        }
}
