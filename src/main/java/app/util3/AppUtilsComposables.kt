@file:JvmName("AppUtilsComposables")

package app.util3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.paywall.ManageSubscriptionHelpUsToImprove
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import app.compose.compiled.runComposable

// The composables of AppUtilsKt.kt in the compiled form their callers use (arguments, then the composer
// and the changed flags), for callers that hold a composer outside a composable function.

/** StreakNotificationBanner(composeParams) in compiled form. */
fun StreakBanner(composeParams: ComposeParams, composer: Composer, changed: Int) {
    runComposable(composer, changed) { StreakNotificationBanner(composeParams) }
}

/** The manage-subscription composables of AppUtilsKt.kt in compiled form. */
object SubscriptionComponents {

    /** One reason row of the "help us to improve" list (ManageSubscriptionHelpUsToImproveItem). */
    @JvmStatic
    fun HelpUsToImprove(
        item: ManageSubscriptionHelpUsToImprove,
        onClickItem: (ManageSubscriptionHelpUsToImprove) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        runComposable(composer, changed) { ManageSubscriptionHelpUsToImproveItem(item, onClickItem) }
    }

    /**
     * The container the subscription screens lay their content out in (MeasuredContentLayout);
     * content is a composable lambda in compiled form (b1.c_2 or a runtime lambda).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Container(modifier: Modifier, content: Any, composer: Composer, changed: Int) {
        val body = content as (Composer, Int) -> Any?
        runComposable(composer, changed) {
            MeasuredContentLayout(modifier) { invokeContent(body) }
        }
    }

    @Composable
    private fun invokeContent(body: (Composer, Int) -> Any?) {
        body(androidx.compose.runtime.currentComposer, 0)
    }
}

/** A fixed page count for a pager (pageCount = { count }). */
class PagerPageCount(private val count: Int) : () -> Int {
    override fun invoke(): Int = count
}
