// Stands in for Kotlin's (private) MatcherMatchResult under the name the decompiled Regex code gives
// it (package regex): the MatchResult of a java.util.regex.Matcher that has just found a match in
// [input].
package regex

import java.util.regex.Matcher

class CharSequenceMatch(private val matcher: Matcher, private val input: CharSequence) : MatchResult {
    override val range: IntRange get() = matcher.start() until matcher.end()

    override val value: String get() = matcher.group()

    override val groupValues: List<String>
        get() = List(matcher.groupCount() + 1) { matcher.group(it) ?: "" }

    override val groups: MatchGroupCollection = object : AbstractCollection<MatchGroup?>(), MatchGroupCollection {
        override val size: Int get() = matcher.groupCount() + 1

        override fun iterator(): Iterator<MatchGroup?> = (0 until size).map { get(it) }.iterator()

        override fun get(index: Int): MatchGroup? {
            val start = matcher.start(index)
            return if (start < 0) null else MatchGroup(matcher.group(index), start until matcher.end(index))
        }
    }

    /** The next match after this one (an empty match moves on by one character), or null. */
    override fun next(): MatchResult? {
        val nextIndex = matcher.end() + if (matcher.end() == matcher.start()) 1 else 0
        if (nextIndex > input.length) return null
        val nextMatcher = matcher.pattern().matcher(input)
        return if (nextMatcher.find(nextIndex)) CharSequenceMatch(nextMatcher, input) else null
    }
}
