/*
 * Letter animation states, which the coroutines set in the order Entering, Visible, Highlighting,
 * Visible, Exiting.
 */
package app.animatedtext

enum class LetterState {
    Entering, Visible, Highlighting, Exiting
}
