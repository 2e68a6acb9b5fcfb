package app.calendar.week

import androidx.compose.runtime.Composer
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * Every call renders PlanCardHost with the values captured at construction. Neither invoke
 * argument is read.
 */
internal class CardContentLambda(
    private val modifier: androidx.compose.ui.Modifier,
    private val composeParams: ComposeParams,
    private val cardShape: androidx.compose.foundation.shape.CornerBasedShape,
    private val onSelect: ((Any?) -> Unit)?
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, i: Int) {
        PlanCardHost(
            modifier = modifier,
            composeParams = composeParams,
            cardShape = cardShape,
            onSelect = onSelect
        )
    }
}
