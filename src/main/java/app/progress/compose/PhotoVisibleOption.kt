/*
 * Holds one option's id, display text and whether it is visible.
 */
package app.progress.compose

data class PhotoVisibleOption(
    val id: String,
    val isVisible: Boolean,
    val text: String
)
