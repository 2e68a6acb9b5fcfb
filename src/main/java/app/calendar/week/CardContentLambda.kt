package app.calendar.week

import androidx.compose.runtime.Composer
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * Every call renders PlanCardHost with the values captured at construction. The change flags
 * argument is not read.
 */
internal class CardContentLambda(
    private val modifier: androidx.compose.ui.Modifier,
    private val composeParams: ComposeParams,
    private val cardShape: androidx.compose.foundation.shape.CornerBasedShape,
    private val onSelect: ((Any?) -> Unit)?
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, i: Int) {
        // Runs the card in compiled form with the composer it was given (flags 0: nothing known changed).
        val content: @androidx.compose.runtime.Composable () -> Unit = {
        PlanCardHost(
            modifier = modifier,
            composeParams = composeParams,
            cardShape = cardShape as androidx.compose.foundation.shape.RoundedCornerShape,
            onSelect = onSelect
        )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
