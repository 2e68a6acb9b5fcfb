package surfaces

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import shadows.cardShadow

/**
 * Card modifiers of the settings' compose rows (util.AppUtils.optionRow) in the compiled form they call
 * them in (with the composer).
 */
object SurfaceModifiers {
    private val card: @Composable () -> Modifier = { cardShadow() }

    /** The cards' soft shadow (shadows.cardShadow), under which the row draws its background and border. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun cardModifier(composer: Composer): Modifier = (card as (Composer, Int) -> Modifier).invoke(composer, 0)
}
