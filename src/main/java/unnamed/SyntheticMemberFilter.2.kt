package unnamed

import java.lang.reflect.Member

/** Reference to [Member.isSynthetic]. */
internal val syntheticMemberFilter: (Member) -> Boolean = Member::isSynthetic
