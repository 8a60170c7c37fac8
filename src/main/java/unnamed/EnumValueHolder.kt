package unnamed

private class EnumValueHolder(
    name: Name?,
    private val enumValue: Enum<*>
) : NamedBase(name), ValueDescriptor {
    override fun getEnumClass(): ClassId? {
        // An enum constant with its own body is an anonymous subclass that is not itself an enum,
        // so its enclosing class is taken as the enum type.
        val enumClass = if (enumValue.javaClass.isEnum) enumValue.javaClass else enumValue.javaClass.enclosingClass
        return ClassRefFactory.create(enumClass)
    }

    override fun getEnumName(): Name? {
        return Name.identifier(enumValue.name)
    }

}
