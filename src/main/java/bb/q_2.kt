package bb

import app.user.repository.TypedWrapper
import com.google.common.base.CharMatcher
import com.google.common.base.Splitter

/**
 * The iterator of Guava's Splitter as the minifier left it (bb.q_2), for TypedWrapper's splitter kind
 * (TypedWrapper.splitterOn): the pieces of sequence between matches of the strategy's separator,
 * each trimmed with the splitter's trimmer (its first slot). Hands on to Guava's Splitter.
 */
class q_2(strategy: V8.n_2, splitter: TypedWrapper, sequence: CharSequence) : Iterator<String> {
    private val pieces: Iterator<String> =
        Splitter.on(strategy.a).trimResults(splitter.first as CharMatcher).split(sequence).iterator()

    override fun hasNext(): Boolean = pieces.hasNext()

    override fun next(): String = pieces.next()
}
