/*
 * Ignores its argument; true when keyHolder's field signature is a known signature key.
 */
package unnamed

class ContainsKeyPredicate(@JvmField val keyHolder: FunctionDescriptor3) : AbstractLambda(1),
    Function1<MemberInfo, Boolean> {
    override fun invoke(info: MemberInfo): Boolean = SignatureRegistry.knownSignatures.containsKey(JvmSignatures.getFieldSignature(keyHolder))
}
