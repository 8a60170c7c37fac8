/*
 * Renders property and function signatures as text with one shared renderer. Each builder writes
 * the keyword, then the receiver prefix from appendReceiverPrefix, then the name and the types.
 */
package unnamed

@JvmField
val renderer = DescriptorRendererHolder.renderer

object ValueParamTypeRenderer : (ValueParameterNode) -> CharSequence {
    override fun invoke(t: ValueParameterNode): CharSequence {
        return renderer.renderType(t.type)
    }
}

fun appendReceiverPrefix(descriptor: CallableDescriptor, builder: StringBuilder) {
    val dispatchT: TypeNode? = descriptor.dispatchReceiverParameter
    val extensionT: TypeNode? = descriptor.extensionReceiverParameter
    if (dispatchT != null) {
        builder.append(renderer.renderType(dispatchT.type))
        builder.append(".")
    }
    // With both receivers, for example dispatch A and extension B, the prefix comes out as A.(B.)
    // before the name.
    val wrap = dispatchT != null &&
            extensionT != null
    if (wrap) builder.append("(")
    if (extensionT != null) {
        builder.append(renderer.renderType(extensionT.type))
        builder.append(".")
    }
    if (wrap) builder.append(")")
}

fun RegistryValue.renderProperty(): String {
    val builder = StringBuilder()

    builder.append(if (this.isVar) "var " else "val ")
    appendReceiverPrefix(this, builder)
    builder.append(renderer.renderName(this.name, true)).append(": ")
    builder.append(renderer.renderType(this.type))
    return builder.toString()
}

fun FunctionDescriptor.renderFunction(): String {
    val builder = StringBuilder()

    builder.append("fun ")
    appendReceiverPrefix(this, builder)
    builder.append(renderer.renderName(this.name, true))
    // Parameters render as types only, joined with commas inside parentheses, for example (Int,
    // String).
    this.valueParameters.joinTo(builder, transform = ValueParamTypeRenderer, prefix = "(", postfix = ")")
    builder.append(": ").append(renderer.renderType(this.returnType))
    return builder.toString()
}
