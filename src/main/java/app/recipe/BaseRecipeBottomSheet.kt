package app.recipe

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import app.ui.actions2.dpToPx
import com.dalrivo.technologies.Draleto.refactor.core.bases.Hilt_BaseBottomSheet

/**
 * Base of the recipe sheets that edit a recipe step by step (FoodNameDialog): a full-height sheet
 * that asks before it is dragged away ([exitDialogShown] keeps the question to one per drag, see
 * SheetSlideCallback) and keeps its bottom control above the keyboard.
 */
abstract class BaseRecipeBottomSheet : Hilt_BaseBottomSheet() {

    /** Whether the leave-without-saving question is on screen (set by the sheet's slide callback). */
    var exitDialogShown = false

    /**
     * Keeps [view] [bottomMarginKeyboardOpen] dp above the keyboard while it is open and
     * [bottomMarginKeyboardClosed] dp above the navigation bar otherwise; with the keyboard open,
     * [scrollView] scrolls to its end so the field stays in sight.
     */
    fun setViewWindowInsetsListenerIme(
        view: View,
        bottomMarginKeyboardOpen: Float,
        bottomMarginKeyboardClosed: Float,
        scrollView: View? = null,
    ) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val navigationInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            val imeVisible = imeInsets.bottom > 0
            val marginPx = if (imeVisible) bottomMarginKeyboardOpen.dpToPx() else bottomMarginKeyboardClosed.dpToPx()
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = marginPx + if (imeVisible) imeInsets.bottom else navigationInsets.bottom
            }
            if (imeVisible && scrollView != null) {
                scrollView.post { scrollView.scrollTo(0, (scrollView as? ViewGroup)?.getChildAt(0)?.bottom ?: 0) }
            }
            windowInsets
        }
    }
}
