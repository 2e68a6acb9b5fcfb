import androidx.compose.ui.text.TextStyle

/**
 * The text style the decompiled search field (app.ui.compose.ComposeContentLambda) starts its
 * placeholder and input styles from, before copying in its colour and 16 sp: Compose's default style.
 */
object AppTextStyles {
    @JvmStatic
    fun baseStyle(): TextStyle = TextStyle.Default
}
