package app.actions2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics.flags.ExerciseViewModel
import app.compose.compiled.runComposable

/**
 * The content of ProgressComposableLambda's selectable card (kind 13): the [items] one under another in
 * the [colors]' main text colour; tapping one hands it to [onSelect].
 */
class CardItemsLambda(
    val items: List<*>,
    val onSelect: (Any?) -> Unit,
    val colors: ExerciseViewModel,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (kind != 13) throw IllegalArgumentException("CardItemsLambda kind $kind")
        runComposable(composer, changed) {
            Column(Modifier.padding(8.dp)) {
                for (item in items) {
                    Text(
                        item.toString(),
                        Modifier.clickable { onSelect(item) }.padding(vertical = 4.dp),
                        color = colors.primaryColor(),
                    )
                }
            }
        }
    }
}
