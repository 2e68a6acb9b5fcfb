// A matcher that ranks candidates against a target in the shape the minifier left it (package
// app.matching): a candidate tells whether it matches, and may fail with a MatchException.
package app.matching

import app.targets.MatchTarget

interface MatchChecker {
    fun checkMatch(item: Any?): Int
}

interface MatchCandidate {
    @Throws(MatchException::class)
    fun matches(target: MatchTarget): Boolean
}

class MatchException(message: String?) : Exception(message)
