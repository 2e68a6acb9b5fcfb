package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.dalrivo.technologies.Draleto.R

/** The app's text styles for its Compose screens. */
object AppTextStyles {
    /** The style texts start from before their colour and size: the app's primary font. */
    fun baseStyle(): TextStyle = TextStyle(fontFamily = FontFamily(Font(R.font.primary_font)))
}
