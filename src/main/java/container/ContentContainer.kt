package container

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable

/**
 * The plan's compose rows' container (app.plan.ui.PlanAdapterComposable case 5): the row's content
 * across the list's width with the list's side margin, in the compiled form the row calls it in.
 */
object ContentContainer {
    @JvmStatic
    fun wrap(content: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        runComposable(composer, changed and 1) {
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp)) {
                content(currentComposer, 0)
            }
        }
    }
}
