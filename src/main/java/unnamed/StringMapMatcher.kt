package unnamed

/**
 * Evaluates a map of String key-value pairs.
 */
interface StringMapMatcher {
    /**
     * @param context the String key-value pairs to evaluate.
     * @return true if the entries match, otherwise false.
     */
    fun matches(context: Map<String, String>): Boolean
}
