/*
 * Resolves to the module's primitive INT type. getTypeConstructor must not return null, or !!
 * throws.
 */
package unnamed

class IntTypeProvider(value: Int) : TypeDescriptor(value) {
    override fun getType(module: ModuleInfo): KotlinType {
        return module.getTypeConstructor()!!.getPrimitiveType(CategoryType.INT)
    }
}
