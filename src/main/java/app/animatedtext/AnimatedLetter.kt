/*
 * Holds one shown character, its animation state and an id that withState keeps unchanged.
 */
package app.animatedtext

import java.util.UUID

data class AnimatedLetter(
    val char: Char,
    val state: LetterState,
    val id: UUID


) {
    fun withState(newState: LetterState) = AnimatedLetter(char, newState,id = id)
}
