/*
 * Draws one information card in compiled composable form. The caller's composer and changed flags
 * go to runComposable together with the card body. The body is a row holding an optional icon and
 * a column of four texts.
 */
package app.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compiled.runComposable

/** The information cards (OptionSelectLambda kind 2) in compiled form. */
object InfoCards {
    /**
     * A card with the icon [iconRes] (none when 0) beside a bold [title], then [subtitle], [body] and
     * [footer] below it.
     */
    @JvmStatic
    fun card(iconRes: Int, title: String, subtitle: String, body: String, footer: String, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            // Each card has 6 dp above and below it, so two cards stacked back to back sit 12 dp
            // apart.
            Card(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
                Row(Modifier.padding(16.dp)) {
                    // Zero means no icon: the image and its 12 dp gap are both skipped, so the
                    // text column starts right at the 16 dp padding.
                    if (iconRes != 0) {
                        Image(painterResource(iconRes), null, Modifier.size(32.dp))
                        Spacer(Modifier.width(12.dp))
                    }
                    Column {
                        // Sizes drop from 16 to 14, 14 and 12 sp from title to footer, and only
                        // the title is bold.
                        Text(title, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        Text(subtitle, fontSize = 14.sp)
                        Text(body, fontSize = 14.sp)
                        Text(footer, fontSize = 12.sp)
                    }
                }
            }
        }
}
