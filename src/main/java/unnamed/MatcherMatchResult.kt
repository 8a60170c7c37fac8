/*
 * Adapts a java.util.regex Matcher to Kotlin's MatchResult: groups, values and range are read live
 * from the matcher, and next() searches again with a fresh matcher built from the same pattern and
 * input. The matcher must not be reset or advanced elsewhere while this result is in use.
 */
package unnamed

import java.util.regex.Matcher

internal class MatcherMatchResult(private val matcher: Matcher, private val input: CharSequence) : MatchResult {
    override val groups: MatchGroupCollection = object : AbstractCollection<MatchGroup?>(), MatchGroupCollection {
        override val size: Int
            get() = matcher.groupCount() + 1

        override fun iterator(): Iterator<MatchGroup?> =
            (0..size - 1)
                .asSequence()
                .map { index -> this[index] }
                .iterator()

        override fun isEmpty(): Boolean {
            return false
        }

        override operator fun get(index: Int): MatchGroup? {
            val matchRange = matcher.start(index) until matcher.end(index)
            // An unmatched group has start -1, so it yields null rather than a MatchGroup.
            return if (matchRange.start >= 0) MatchGroup(matcher.group(index), matchRange) else null
        }
    }

    private var groupValuesCache: List<String>? = null

    override val groupValues: List<String>
        get() = groupValuesCache ?: object : AbstractList<String>() {
            override val size: Int
                get() = matcher.groupCount() + 1

            override fun get(index: Int): String {
                // An unmatched group reads as an empty string in this list.
                return matcher.group(index) ?: ""
            }
        }.also { groupValuesCache = it }

    override val range: IntRange get() = matcher.start() until matcher.end()
    override val value: String get() = matcher.group()

    override fun next(): MatcherMatchResult? {
        // Step past an empty match so it is not found again
        val nextIndex = matcher.end() + (if (matcher.end() == matcher.start()) 1 else 0)
        // Example: an empty match at index 5 of a 5-character input gives nextIndex 6, which is
        // past the end, so null is returned.
        if (nextIndex > input.length) return null

        val nextMatcher = matcher.pattern().matcher(input)
        return if (nextMatcher.find(nextIndex)) MatcherMatchResult(nextMatcher, input) else null
    }
}
