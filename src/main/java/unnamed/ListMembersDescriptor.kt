/*
 * A member scope that always reports an empty member list.
 */
package unnamed

class ListMembersDescriptor(asm: DescriptorFactory2, map: DescriptorOwner) : MemberScopeBase(asm, map) {

    override val members: List<MemberDescriptor>
        get() = emptyList()

}
