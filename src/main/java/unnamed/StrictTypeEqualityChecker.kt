/*
 * Compares two KotlinTypes through TypeEquality after unwrapping both. Each call builds a fresh
 * TypeCheckerState from the default refiner and the given context.
 */
package unnamed

class StrictTypeEqualityChecker(override val dispatcher: TypeSystemContext) : CallModule {

    val refiner: KotlinTypeRefiner = KotlinTypeRefiner.Default
    override val messages: TypeCheckerState = TypeCheckerState(TypeCheckerState.DEFAULT, dispatcher, refiner)

    override fun areEqual(a: KotlinType, b: KotlinType): Boolean {
        val typeCheckerState = create(false, refiner, dispatcher)

        return TypeEquality.areEqual(
            typeCheckerState = typeCheckerState,
            first = a.unwrap(),
            second = b.unwrap()
        )
    }

    fun areEqualRefined(a: KotlinType, b: KotlinType): Boolean {
        // Unlike areEqual, this passes true to create and calls isSubtype with a first and b
        // second.
        val typeCheckerState = create(true, refiner, dispatcher)

        return TypeEquality.isSubtype(
            typeCheckerState = typeCheckerState,
            first = a.unwrap(),
            second = b.unwrap(),
        )
    }
}
