package app.meal.suggestions

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding

/**
 * The views of the meal suggestions sheet (layout activity_plan_new) that MealSuggestionsSheet
 * binds by hand: the suggestions list ([mainComposeView]), the top view ([bottomComposeView], the
 * "bnm" compose view), the close icon ([iconView]), the title bar and the bottom marker view.
 */
class MealSuggestionsSheetBinding(
    val rootView: FrameLayout,
    val mainComposeView: ComposeView,
    val bottomComposeView: ComposeView,
    val iconView: ImageView,
    val toolbarLayout: View,
    val bottomMarker: View,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
