/*
 * Predicate keeping only reflection members whose isSynthetic flag is set.
 */
package unnamed

import java.lang.reflect.Member

internal object SyntheticMemberFilter : (Member) -> Boolean {
    override fun invoke(member: Member): Boolean = member.isSynthetic
}
