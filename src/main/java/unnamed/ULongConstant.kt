/*
 * Holds a Long constant and reports the module's ULong type, or an error type when the module
 * cannot find it. It prints as a conversion call, for example -1 as "-1.toULong()".
 */
package unnamed

class ULongConstant(value: Long) : AbstractScopeBase<Long>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType {
        return module.findClassAcrossModuleDependencies(StandardNames.FqNames.uLong)?.defaultType
            ?: ErrorTypes.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "ULong")
    }

    override fun toString(): String = "${value.toLong()}.toULong()"
}
