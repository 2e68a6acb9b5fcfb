package app.calendar.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.calendar.WeightComposeLambda as WeightComposables
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.ui.compose.DropDownItem

/**
 * The shared composable lambdas of app.calendar's weight composables, as PrimaryComposableCache and
 * SecondaryComposableCache wrap them: kind 1 draws a drop-down item (the item is the lambda's
 * argument), kind 2 the lazy list's 16 dp item spacer.
 */
class WeightComposeLambda(val kind: Int) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // The content runs in compiled form with the composer (p2) and change flags (p3) it was given.
        val content: @Composable () -> Unit = {
            when (kind) {
                1 -> WeightComposables.DropDownItemContent(p1 as DropDownItem)
                else -> with(WeightComposables) { (p1 as LazyItemScope).ItemSpacer() }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p2 as Composer, p3 as Int)
    }

    companion object {
        @JvmField
        val lambda1 = WeightComposeLambda(1)

        @JvmField
        val lambda2 = WeightComposeLambda(2)
    }
}
