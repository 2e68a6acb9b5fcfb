package app.priveria.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coach.CoachViewModel
import app.compose.compiled.runComposable

/**
 * One row of the coach's list of [items] (DispatchLambda kind 25, [kind] 2): no file tells what a
 * row shows, so it is the item as text.
 */
class PagerContentLambda(
    private val items: List<*>,
    private val viewModel: CoachViewModel,
    private val kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        runComposable(composer, changed) {
            Text(text = items[index].toString(), modifier = Modifier.fillMaxWidth().padding(16.dp))
        }
    }
}
