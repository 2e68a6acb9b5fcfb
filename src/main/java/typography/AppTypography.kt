package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dalrivo.technologies.Draleto.R

/**
 * The text styles of the app's Compose screens; callers copy them with their own colour and size.
 * Headings and titles are set in the app's bold face, body and caption texts in its regular one.
 */
object AppTypography {
    private val regular = FontFamily(Font(R.font.font_regular, FontWeight.Normal))
    private val bold = FontFamily(Font(R.font.font_bold, FontWeight.Bold))

    /** Large display titles. */
    fun title(): TextStyle = TextStyle(fontFamily = bold, fontWeight = FontWeight.Bold, fontSize = 32.sp)

    /** Section and screen headings. */
    fun heading(): TextStyle = TextStyle(fontFamily = bold, fontWeight = FontWeight.Bold, fontSize = 20.sp)

    /** Running text. */
    fun body(): TextStyle = TextStyle(fontFamily = regular, fontWeight = FontWeight.Normal, fontSize = 16.sp)

    /** Small secondary text. */
    fun caption(): TextStyle = TextStyle(fontFamily = regular, fontWeight = FontWeight.Normal, fontSize = 14.sp)
}
