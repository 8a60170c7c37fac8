/*
 * Declares an ordered list of TypeCheckRule entries. Each entry ties a name, a list of names, or
 * in the last entry a regex, to an array of signature rules built from TypeRules, ArgRules,
 * ReceiverRules, ReturnRules and ValueRules. Three entries also carry a checkCfg lambda that
 * returns null when the function passes and a message string when it fails. The list is exposed as
 * the checks override of TypeCheckBase.
 */
package unnamed

object ExtensionCheckers : TypeCheckBase() {
    /**
     * Every entry except the equals entry starts with TypeRules.Supertype; equals uses
     * TypeRules.Any. Several entries share an identical signature under different names: for
     * example, flagName and plainFlagName both use Supertype plus ArgRules.Flag.
     */
    override val checks: List<TypeCheckRule> = listOf(
        TypeCheckRule(
            name = CheckedNames.singleArgName,
            signature = arrayOf(
                TypeRules.Supertype,
                ArgRules.Count(1),
            ),
        ),
        TypeCheckRule(
            name = CheckedNames.lastParameterName,
            signature = arrayOf(
                TypeRules.Supertype,
                ArgRules.Count(2),
            ),
            checkCfg = lastParameter@{
                // Fails when there are no parameters at all, when the last one has a default
                // value, or when it is a vararg. For example, f(a, b = 1) is rejected and f(a, b)
                // passes.
                val lastParameter: FunctionParameter? = it.valueParameters.lastOrNull()
                if (lastParameter == null || DescriptorHelpers.hasDefaultValue(lastParameter) || lastParameter.varargElementType != null) {
                    "last parameter should not have a default value or be a vararg"
                } else {
                    null
                }
            },
        ),
        TypeCheckRule(
            name = CheckedNames.receiverPairName,
            signature = arrayOf(
                TypeRules.Supertype,
                ReceiverRules,
                ArgRules.Count(2),
                ReturnRules,
            ),
        ),
        TypeCheckRule(
            name = CheckedNames.receiverTripleName,
            signature = arrayOf(
                TypeRules.Supertype,
                ReceiverRules,
                ArgRules.Count(3),
                ReturnRules,
            ),
        ),
        TypeCheckRule(
            name = CheckedNames.receiverVarargName,
            signature = arrayOf(
                TypeRules.Supertype,
                ReceiverRules,
                ArgRules.Vararg(),
                ReturnRules,
            ),
        ),
        TypeCheckRule(
            name = CheckedNames.supertypeOnlyName,
            signature = arrayOf(TypeRules.Supertype),
        ),
        TypeCheckRule(
            name = CheckedNames.defaultValueName,
            signature = arrayOf(
                TypeRules.Supertype,
                ArgRules.Nullable,
                ReceiverRules,
                ValueRules.Default,
            ),
        ),
        TypeCheckRule(
            name = CheckedNames.flagName,
            signature = arrayOf(
                TypeRules.Supertype,
                ArgRules.Flag,
            ),
        ),
        TypeCheckRule(
            name = CheckedNames.plainFlagName,
            signature = arrayOf(
                TypeRules.Supertype,
                ArgRules.Flag,
            ),
        ),
        TypeCheckRule(
            name = CheckedNames.flagDefaultName,
            signature = arrayOf(
                TypeRules.Supertype,
                ArgRules.Flag,
                ValueRules.Default,
            ),
        ),
        TypeCheckRule(
            name = CheckedNames.nullableReceiverName,
            signature = arrayOf(
                TypeRules.Supertype,
                ArgRules.Nullable,
                ReceiverRules,
            ),
        ),
        TypeCheckRule(
            name = CheckedNames.otherNullableReceiverName,
            signature = arrayOf(
                TypeRules.Supertype,
                ArgRules.Nullable,
                ReceiverRules,
            ),
        ),
        TypeCheckRule(
            name = CheckedNames.equalsName,
            signature = arrayOf(
                TypeRules.Any,
            ),
            checkCfg = lambdaEquals@{
                // First way to pass: the function is declared directly in the class matched by
                // KnownNames.Classes.anyName.
                val containingClass = it.containingDeclaration
                if (containingClass is CourseDescriptor && BuiltInTypes.classMatches(containingClass, KnownNames.Classes.anyName)) return@lambdaEquals null
                // Each overridden function is checked the same way. A match returns null from the
                // whole lambda through the label, not just from the forEach block.
                it.overriddenFunctions.forEach { overridden ->
                    val containingClass = overridden.containingDeclaration
                    if (containingClass is CourseDescriptor && BuiltInTypes.classMatches(containingClass, KnownNames.Classes.anyName)) return@lambdaEquals null
                }

                // Second way to pass: a function in a value class whose shape is equals(other:
                // Own): Boolean. Types on both sides are compared after TypeHelpers.normalized.
                val containingDeclaration = it.containingDeclaration as? CourseDescriptor
                if (containingDeclaration != null && ValueClasses.isValueClass(containingDeclaration)) {
                    val defaultType = containingDeclaration.defaultType
                    if (defaultType != null) {
                        val ownType = TypeHelpers.normalized(defaultType)
                        if (ownType != null) {
                            val returnType = it.returnType
                            // All conditions must hold. The return type must be non-null and
                            // recognised as boolean by either helper. There must be exactly one
                            // parameter, whose normalized type equals the class's own normalized
                            // type. There must be no type parameters and no dispatch receiver. In
                            // a value class V, equals(other: V): Boolean meeting these passes,
                            // while equals(other: String) falls through to the message.
                            if (returnType != null &&
                                it.name == CheckedNames.equalsName &&
                                (BuiltInTypes.isTypeOf(returnType, KnownNames.Classes.booleanName) || BuiltInTypes.isBooleanType(returnType)) &&
                                it.valueParameters.size == 1 &&
                                TypeHelpers.normalized(it.valueParameters[0].type) == ownType &&
                                it.typeParameters.isEmpty() &&
                                it.dispatchReceiverParameter == null
                            ) {
                                return@lambdaEquals null
                            }
                        }
                    }
                }

                // The message always names the equals of Any. For a value class it also suggests
                // the typed form, with the class type rendered by RenderersHolder.shortRenderer.
                buildString {
                    append("must override ''equals()'' in Any")

                    if (ValueClasses.isValueClass(it.containingDeclaration)) {
                        val typeOfCurrentClass = RenderersHolder.shortRenderer.renderType(
                            TypeHelpers.normalized((it.containingDeclaration as CourseDescriptor).defaultType)
                        )
                        append(" or define ''equals(other: $typeOfCurrentClass): Boolean''")
                    }
                }
            },
        ),
        TypeCheckRule(
            name = CheckedNames.otherValueName,
            signature = arrayOf(
                TypeRules.Supertype,
                ValueRules.Other,
                ArgRules.Nullable,
                ReceiverRules,
            ),
        ),
        TypeCheckRule(
            name = CheckedNames.nullableReceiverNames,
            signature = arrayOf(
                TypeRules.Supertype,
                ArgRules.Nullable,
                ReceiverRules,
            ),
        ),
        TypeCheckRule(
            name = CheckedNames.flagNames,
            signature = arrayOf(
                TypeRules.Supertype,
                ArgRules.Flag,
            ),
        ),
        TypeCheckRule(
            name = listOf(CheckedNames.firstReturnsReceiverName, CheckedNames.secondReturnsReceiverName),
            signature = arrayOf(
                TypeRules.Supertype,
            ),
            checkCfg = lambdaReceiver@{
                // Takes the extension receiver, falling back to the dispatch receiver. With
                // neither, the function fails with the message below.
                val extensionReceiver = it.extensionReceiverParameter ?: it.dispatchReceiverParameter
                if (extensionReceiver != null) {
                    val returnType = it.returnType
                    // Passes when SubtypeChecker.isSubtype accepts the return type against the
                    // receiver's type. A null return type skips this test.
                    if (returnType != null && SubtypeChecker.isSubtype(returnType, extensionReceiver.type)) return@lambdaReceiver null
                    // A companion receiver is also accepted when the return type fits the type looked up by its class id
                    val receiverTypeKey = (extensionReceiver.value as? ClassTypeKey)?.classDescriptor
                    if (receiverTypeKey != null &&
                        receiverTypeKey.isCompanionObject
                    ) {
                        // A null class id skips the companion path, so the rule fails unless the
                        // first test passed.
                        val classId = DescriptorHelpers.classIdOf(receiverTypeKey)
                        if (classId != null) {
                            val module = ModuleLookup.moduleOf(receiverTypeKey)
                            // The lookup result must be a ClassifierHolder. Its getUpperBound() is
                            // the type the return type is tested against.
                            val mappedType = ClassifierLookup.find(module, classId) as? ClassifierHolder
                            val mappedReturn = it.returnType
                            // If the holder or the return type is missing, or the subtype test
                            // fails, control falls through to the failure message.
                            if (
                                mappedType != null &&
                                mappedReturn != null &&
                                SubtypeChecker.isSubtype(mappedReturn, mappedType.getUpperBound())
                            ) return@lambdaReceiver null
                        }
                    }
                }

                "receiver must be a supertype of the return type"
            },
        ),
        TypeCheckRule(
            name = CheckedNames.extraValueNames,
            signature = arrayOf(
                TypeRules.Supertype,
                ValueRules.Extra,
                ArgRules.Nullable,
                ReceiverRules,
            ),
        ),
        TypeCheckRule(
            null,
            CheckedNames.nameRegex,
            null,
            NameRenderer,
            arrayOf(
                TypeRules.Supertype,
                ArgRules.Flag,
            ),
        ),
    )
}
