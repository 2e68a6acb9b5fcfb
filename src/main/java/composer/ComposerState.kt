package composer

/**
 * The coach chat's input bar: the text being written, the images picked to go with it, and
 * whether it accepts input (not while a reply is pending or the coach is closed).
 */
data class ComposerState(
    val text: String = "",
    val imageUris: List<String> = emptyList(),
    val isEnabled: Boolean = true
) {
    /** Something to send: text that is not blank, or an image. */
    val canSend: Boolean
        get() = isEnabled && (text.isNotBlank() || imageUris.isNotEmpty())
}
