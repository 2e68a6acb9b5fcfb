package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The text style of body copy: the theme's body style; callers copy it with their colour and size. */
@Composable
fun bodyTextStyle(): TextStyle = MaterialTheme.typography.bodyMedium

/** The text style of a screen's headline: the theme's headline style in semi-bold. */
@Composable
fun headlineTextStyle(): TextStyle =
    MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.SemiBold)

/** The text style of a title or a button's label: the theme's title style in semi-bold. */
@Composable
fun titleTextStyle(): TextStyle =
    MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold)

/** The app's base text style: its regular font ([com.bumptech.glide.appFontFamily]); callers copy it with colour and size. */
@Composable
fun appTextStyle(): TextStyle = BodyStyle

/** The app's title text style (semi-bold font); callers copy it with colour and size. */
val TitleStyle: TextStyle = TextStyle(fontFamily = androidx.compose.ui.text.font.FontFamily(androidx.compose.ui.text.font.Font(2131296259)))

/** The app's label text style (medium font). */
val LabelStyle: TextStyle = TextStyle(fontFamily = androidx.compose.ui.text.font.FontFamily(androidx.compose.ui.text.font.Font(2131296258)))

/** The app's body text style (regular font). */
val BodyStyle: TextStyle = TextStyle(fontFamily = com.bumptech.glide.appFontFamily)
