/*
 * When invoked, it takes the owner's caller and a scope for that caller's target. The caller's
 * driver then builds a value from that scope, the stored argument and the function's return type.
 * The cast throws if the built value is not a BaseCoroutineInfo.
 */
package unnamed

internal class ReflectiveInvocation(
    val owner: CallableOwner,
    val argument: Arguments,
    val function: CallableMember
) : Function0<BaseCoroutineInfo>, AbstractLambda(0) {

    override operator fun invoke(): BaseCoroutineInfo {
        val caller = this.owner.caller
        val scope = this.owner.scopeFor(caller.target)
        val driver = caller.components.driver
        val returnType = function.returnType
        return driver.build(scope, this.argument, returnType) as BaseCoroutineInfo
    }
}
