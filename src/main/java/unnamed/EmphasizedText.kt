package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.dalrivo.technologies.Draleto.R

/** The style of emphasized text (titles, step numbers of the import screens): the app's font, bold. */
fun emphasizedTextStyle(): TextStyle =
    TextStyle(fontFamily = FontFamily(Font(R.font.primary_font)), fontWeight = FontWeight.Bold)

/** The style of plain text beside it (the import screens' step texts): the app's font, regular. */
fun baseTextStyle(): TextStyle =
    TextStyle(fontFamily = FontFamily(Font(R.font.primary_font)))
