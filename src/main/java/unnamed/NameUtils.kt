/*
 * String helpers for HTTP method checks, for rendering Name values as source identifiers, and for
 * matching two type strings that differ only by prefixes or nullability.
 */
package unnamed

public fun String.isUnsafeMethod(): Boolean =
    this == "POST" || this == "PATCH" || this == "PUT" || this == "DELETE" || this == "MOVE"

public fun String.hasRequestBody(): Boolean = this != "GET" && this != "HEAD"

public fun Name.escapeName(): String {
    val identifier = this.asString()
    // A name stays bare only if it is non-empty, not in KEYWORDS, made of letters, digits or '_'
    // and starts with a Java identifier start; "1a" or "a-b" gets backquoted.
    val isLegalIdentifier = identifier !in KeywordStrings.KEYWORDS && identifier.all { it.isLetterOrDigit() || it == '_' } &&
        identifier.isNotEmpty() && Character.isJavaIdentifierStart(identifier.codePointAt(0))

    return if (isLegalIdentifier) this.asString()
    else "`${this@escapeName.asString()}`"
}

public fun List<Name>.joinNames(): String = joinToString(".") { it.escapeName() }

/**
 * Strips prefix from this and othersPrefix from other; equal remainders give arrayPrefix plus the
 * remainder, remainders equal up to '?' give the same with '!' appended, anything else null.
 */
public fun String.replaceIfSameAffix(prefix: String, other: String, othersPrefix: String, arrayPrefix: String): String? {
    if (!startsWith(prefix) || !other.startsWith(othersPrefix)) return null

    val normalizedElementType = this.substring(prefix.length)
    val normalizedOtherElementType = other.substring(othersPrefix.length)
    val potentiallyNullableVariant = "$arrayPrefix$normalizedElementType"
    return when {
        normalizedElementType == normalizedOtherElementType -> potentiallyNullableVariant
        isNullableVariant(normalizedElementType, normalizedOtherElementType) -> "$potentiallyNullableVariant!"
        else -> null
    }
}

/**
 * With a = "Int", b = "Int?" passes the first test once the '?' is dropped, and "(Int)?" passes
 * the third.
 */
public fun isNullableVariant(a: String, b: String): Boolean = a == b.replace("?", "") ||
    b.endsWith("?") && a + "?" == b ||
    "($a)?" == b
