package app.databasetab

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import app.feature.common.AlphaModifiers

/**
 * The food list's message button as FoodListContentLambda calls it: [text] in [fontFamily] on [modifier],
 * drawn and tappable ([onClick]) only while [shown].
 */
@Composable
fun AlphaModifiers.Companion.ActionButton(
    modifier: Modifier, shown: Boolean, text: String, fontFamily: FontFamily, onClick: () -> Unit,
) {
    if (!shown) return
    Text(text, modifier.clickable(onClick = onClick), style = TextStyle(fontFamily = fontFamily, textAlign = TextAlign.Center))
}
