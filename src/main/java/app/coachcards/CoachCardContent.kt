package app.coachcards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coachui.CoachActions
import app.compose.compiled.runComposable

/**
 * One row of the coach's card list (DispatchLambda kinds 5 and 6, [kind] 1 and 2): no file tells
 * what a card shows, so the row is the card as text; a tap hands the card to [actions].
 */
class CoachCardContent(
    private val cards: List<*>,
    private val actions: CoachActions,
    private val items: List<*>,
    private val kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        runComposable(composer, changed) {
            val card = items.getOrNull(index) ?: cards.getOrNull(index)
            Text(
                text = card.toString(),
                modifier = Modifier.fillMaxWidth().clickable { actions.onCardClick(card) }.padding(16.dp),
            )
        }
    }
}
