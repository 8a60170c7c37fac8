/*
 * Implements RegistryValue around one RegistryHandle, errorProperty, created with each instance,
 * so the name, type, visibility, modality, source, annotations and accessors callers see all come
 * from that handle. A few members answer on their own: f0 and k0 always return false, and e calls
 * errorProperty.e but returns an empty list. Several members read the handle's fields directly
 * instead of calling its methods.
 */
package unnamed

// Property descriptor that forwards to an error property named "<Error property>".
class ErrorPropertyDescriptor(): RegistryValue {

    /**
     * Built through RegistryHandle.G0 with ErrorTypes.c, Modality.OPEN and
     * SourceInfo.NO_SOURCE_INSTANCE, then passed ErrorTypes.e through K0 inside apply, so the
     * handle is set up before any forwarding member reads it.
     */
    @JvmField
    val errorProperty : RegistryHandle = RegistryHandle.G0(ErrorTypes.c, Modality.OPEN, ky1.e_3, true, Name.identifier("<Error property>"), mf0.a.DECLARATION, SourceInfo.NO_SOURCE_INSTANCE).apply {
        K0(ErrorTypes.e, ga2.a, null, null, ga2.a)
    }

    override fun e(): List<oa8> {
        errorProperty.e()
        return emptyList<oa8>()
    }

    override fun q0(): t01<*>? {
        return errorProperty.q0()
    }

    override fun K(): fh2? {
        return this.errorProperty.y
    }

    override fun y(): fh2? {
        return this.errorProperty.z
    }

    /**
     * Fixed answer that ignores errorProperty, unlike most members here; k0 below does the same.
     */
    override fun f0(): Boolean {
        return false
    }

    override fun k0(): Boolean {
        return false
    }

    override fun C0_2(): RegistryValue {
        return this.errorProperty.C0_2()
    }

    override fun b(ex: ex7): RegistryValue {
        return this.errorProperty.b(ex)
    }

    override fun a(): mf0 {
        return errorProperty.C0_2()
    }

    override fun getKind(): mf0.a {
        return errorProperty.getKind()
    }

    override fun d_4(): Descriptor {
        return errorProperty.d_4()
    }

    override fun E(br: CourseDescriptor, ju: Modality, iw: DelegatingLink): mf0 {
        // The casts narrow br to Descriptor and iw to ly1; arguments of any other runtime type
        // make this call throw ClassCastException.
        return errorProperty.E(br as Descriptor, ju, iw as ly1)
    }

    override fun getSource(): SourceInfo {
        return errorProperty.getSource()
    }

    override fun getAnnotations(): wf {
        return errorProperty.getAnnotations()
    }

    /**
     * Hands errorProperty rather than this wrapper to dt.e, so the callback receives the handle
     * itself and its result is returned unchanged.
     */
    override fun <R, D> r0(dt: dt1<R, D>, o: D): R {
        return dt.e(errorProperty, o)
    }

    override fun getName(): Name {
        return errorProperty.getName()
    }

    override fun getVisibility(): ly1 {
        return errorProperty.getVisibility()
    }

    override fun g(): Modality {
        return errorProperty.g()
    }

    override fun <V> I(a1: kf0.a<V>): V? {
        throw NullPointerException()
    }

    /**
     * This member and n0, isConst, Z, b0, getGetter and getSetter return fields of the handle as
     * they stand, without calling its methods.
     */
    override fun z0(): Boolean {
        return errorProperty.n
    }

    override fun U(): Boolean {
        return errorProperty.r
    }

    override fun x(): Boolean {
        return errorProperty.f
    }

    override fun y0(): List<a46> {
        return errorProperty.y0()
    }

    override fun n0(): Boolean {
        return errorProperty.p
    }

    override fun Z(): a46? {
        return errorProperty.t
    }

    override fun b0(): a46? {
        return errorProperty.u
    }

    override fun isConst(): Boolean {
        return errorProperty.o
    }

    override fun isExternal(): Boolean {
        return errorProperty.isExternal()
    }

    override fun p(): ArrayList<jw7> {
        return errorProperty.p()
    }

    override fun getReturnType(): t14? {
        return errorProperty.getReturnType()
    }

    override fun getType(): t14 {
        return errorProperty.getType()
    }

    override fun getTypeParameters(): List<jw7> {
        return errorProperty.getTypeParameters()
    }

    override fun N(k: Collection<mf0>) {
        // The cast only checks that k is a Collection; its elements are not checked as
        // RegistryValue before the collection is stored in the handle.
        errorProperty.k = k as Collection<RegistryValue>
    }

    override fun k(): Collection<RegistryValue> {
        return errorProperty.k()
    }

    override fun getGetter(): qw5? {
        return errorProperty.w
    }

    override fun getSetter(): zw5? {
        return errorProperty.x
    }
}
