/*
 * A no-argument function that asks owner to resolve with ResolveFilter.DEFAULT_FILTER on each
 * call.
 */
package unnamed

import kotlin.jvm.functions.Function0

internal class ConfigLambda(val owner: RegistrationOwner) : AbstractLambda(0), Function0<Any?> {
    override fun invoke(): Any? = owner.resolve(ResolveFilter.DEFAULT_FILTER)
}
