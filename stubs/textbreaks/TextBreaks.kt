// Stands in for Compose's (module-internal) character-break helpers (findFollowingBreak /
// findPrecedingBreak) under the name the decompiled selection code gives them: the next or previous
// boundary of a user-perceived character, so a surrogate pair or an emoji is never split.
package textbreaks

import java.text.BreakIterator

object TextBreaks {
    /** The first character boundary after [offset] in [text], or the text's length. */
    @JvmStatic
    fun followingBreak(offset: Int, text: String): Int {
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text)
        val next = iterator.following(offset)
        return if (next == BreakIterator.DONE) text.length else next
    }

    /** The last character boundary before [offset] in [text], or 0. */
    @JvmStatic
    fun precedingBreak(offset: Int, text: String): Int {
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text)
        val previous = iterator.preceding(offset)
        return if (previous == BreakIterator.DONE) 0 else previous
    }
}
