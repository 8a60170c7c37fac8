package unnamed

/**
 * A rule that a [ValidationInput] can be checked against.
 */
interface ValidationRule {
    /**
     * Checks whether [t] satisfies this rule.
     * @return `true` if the rule accepts [t].
     */
    fun accepts(t: ValidationInput): Boolean

    /**
     * Validates [t].
     * @return `null` if validation passed, otherwise this rule's [description].
     */
    fun validate(t: ValidationInput): String? {
        // The default is built on accepts, so implementations usually supply only accepts and
        // description.
        return if (!this.accepts(t)) description else null
    }

    /**
     * The description of this validation rule.
     */
    val description: String
}
