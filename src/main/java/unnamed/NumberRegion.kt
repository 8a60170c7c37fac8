package unnamed

/** Which addresses a number accepts, as the number tables store it; [value] is the stored text. */
enum class NumberRegion(val value: String) {
    NONE("none"),
    ANY("any"),
    LOCAL("local"),
    FOREIGN("foreign")
}
