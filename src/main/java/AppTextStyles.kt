import androidx.compose.ui.text.TextStyle

/**
 * The text style the decompiled search field (app.ui.compose.ComposeContentLambda) starts its
 * placeholder and input styles from, before copying in its colour and 16 sp: Compose's default style.
 */
object AppTextStyles {
    @JvmStatic
    fun baseStyle(): TextStyle = TextStyle.Default

    /** The progress tab's message title style (ProgressTabComposable copies its colour and 18 sp in). */
    @JvmStatic
    fun headline(): TextStyle = TextStyle.Default.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)

    /** The progress tab's message body style (ProgressTabComposable copies its colour and 16 sp in). */
    @JvmStatic
    fun body(): TextStyle = TextStyle.Default

    /** The text style the screens' titles start from before their color and size. */
    @JvmStatic
    fun defaultStyle(): TextStyle = TextStyle.Default
}
