/*
 * Creates a view for Android interop. Each call builds a new ComposeView whose content is
 * StreakCardContent, fed with every value captured in the constructor, so every view it creates
 * shows the card with the same states and parameters.
 */
package app.calendar.week

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import T0.*
import androidx.compose.runtime.MutableIntState

class ComposeViewFactory2(val cardWidth: Float, val changed: Int, val variant: ProgressActions, val premiumState: MutableState<*>, val dataState: MutableState<*>, val widthCardState: MutableIntState, val loggedDayStreakState: MutableIntState, val context: Context, val params: ComposeParams, val modifier: Modifier) : Function1<Context, View> {
    override fun invoke(it: Context): View {
        // The view is built from the stored context; the context passed to invoke is not used.
        val composeView = ComposeView(context)
        composeView.setContent(b1.c_2(1511840392, StreakCardContent(this.cardWidth, this.changed, this.variant, this.premiumState, this.dataState, this.widthCardState, this.loggedDayStreakState, this.context, this.params, this.modifier), true))
        return composeView
    }
}
