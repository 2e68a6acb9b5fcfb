package calendar

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.compose.compiled.runComposable

/**
 * The multiple-days calendar's cells (app.ui.compose2.ComposeContentLambda kind 4) under the name
 * its grid calls them by, in compiled form: todayDay is today's cell, its day number in bold in
 * [color] (the other days are plain text), centred in [modifier]. [defaults] is the compiled
 * defaults mask (nothing is left to a default here).
 */
object DayViews {
    @JvmStatic
    fun todayDay(modifier: Modifier, day: String, color: Color, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed or 1) {
            Box(modifier = modifier, contentAlignment = Alignment.Center) {
                Text(text = day, color = color, fontWeight = FontWeight.Bold)
            }
        }
}
