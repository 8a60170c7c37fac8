package unnamed

/**
 * The tariff group a number purchase belongs to. [value] is the group id the server uses for
 * groups 1 to 3; D (0) stands for no group: nothing is left to buy, or the group is unknown.
 */
enum class PurchaseVariant(val value: Int) {
    A(1),
    B(2),
    C(3),
    D(0);

    val id: Int get() = value

    companion object {
        /** Group of the first number. */
        val FIRST: PurchaseVariant get() = A
        /** Group of the second number. */
        val SECOND: PurchaseVariant get() = B
        /** Group of the third number. */
        val THIRD: PurchaseVariant get() = C
        /** Every number is bought. */
        val NONE: PurchaseVariant get() = D
        val VARIANT_A: PurchaseVariant get() = A
        val VARIANT_B: PurchaseVariant get() = B
        val VARIANT_DYNAMIC: PurchaseVariant get() = C

        /** The variant of group [value]; D for an id that names no group. */
        fun fromValue(value: Int): PurchaseVariant = entries.firstOrNull { it.value == value } ?: D

        fun fromGroup(id: Int): PurchaseVariant = fromValue(id)

        /** The variant of a locked number's group; a number without a group counts as the first. */
        fun find(id: Int?): PurchaseVariant = if (id == null) A else fromValue(id)
    }
}
