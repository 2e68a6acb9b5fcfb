package section

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import app.compose.compiled.runComposable
import app.sync.DraletoEventLogger

/**
 * The compose banner of the plan's banner row (app.plan.ui.PlanAdapterComposable case 0, shown when
 * the row's data asks for it). It is given the plan page and the analytics logger only; no file tells
 * what the banner showed, so it takes the row's width and shows nothing.
 */
object AnalyticsSection {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun show(fragment: Fragment?, analyticsManager: DraletoEventLogger?, composer: Composer, changed: Int) {
        val banner: @Composable () -> Unit = { Box(modifier = Modifier.fillMaxWidth()) }
        runComposable(composer, changed and 1, banner)
    }
}
