/*
 * Works out how a serial descriptor is written as JSON. Contextual and inline descriptors are
 * first resolved to the real descriptor they stand for, and map key kinds are checked against the
 * Json configuration.
 */
package unnamed

internal fun SerialDescriptor.resolveDescriptor(base: SerializersModule): SerialDescriptor {
    return when (kind) {
        // A contextual descriptor is replaced by the descriptor of the serializer the module
        // registers for its class, resolved again. If there is no class or no serializer, it stays
        // as it is.
        SerialKind.CONTEXTUAL -> capturedKClass
            ?.let { base.getContextual(it, emptyList())?.descriptor }
            ?.resolveDescriptor(base) ?: this
        else -> {
            if (isInline) {
                // An inline descriptor is looked through to the type it wraps, element 0.
                getElementDescriptor(0).resolveDescriptor(base)
            } else {
                this
            }
        }
    }
}

internal fun selectWriteMode(json: Json, descriptor: SerialDescriptor): WriteMode {
    return when (descriptor.kind) {
        is PolymorphicKind -> WriteMode.POLY_OBJ
        StructureKind.LIST -> WriteMode.LIST
        StructureKind.MAP -> {
            val resolvedKeyDescriptor = descriptor.getElementDescriptor(0).resolveDescriptor(json.serializersModule)
            val keyKind = resolvedKeyDescriptor.kind
            // Example: keys of an inline type that wraps a String resolve to a string kind and are
            // written as MAP. A key of a class kind is written as LIST only if
            // allowStructuredMapKeys is set, and otherwise it throws.
            if (keyKind !is ScalarKind && keyKind != SerialKind.ENUM) {
                if (!json.configuration.allowStructuredMapKeys) {
                    throw InvalidKeyKindException(resolvedKeyDescriptor)
                }
                WriteMode.LIST
            } else {
                WriteMode.MAP
            }
        }

        else -> WriteMode.OBJ
    }
}
