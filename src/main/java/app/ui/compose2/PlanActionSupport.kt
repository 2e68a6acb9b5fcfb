package app.ui.compose2

import androidx.fragment.app.Fragment
import app.meal.suggestions.RechangeViewModel
import app.ui.actions2.ViewUtils
import kotlinx.coroutines.flow.MutableStateFlow

// Members PlanActionHandler calls that the classes it acts on lack.

/** Whether the suggestions keep to the user's selected foods ([RechangeViewModel.filtersEnabled]). */
fun RechangeViewModel.getFiltersEnabled(): MutableStateFlow<Boolean> = filtersEnabled

/**
 * The paywall opened from [fragment] with [source] as where it comes from (PlanActionHandler's banner,
 * calories and export taps), as ViewUtils.showPaywall opens it; the compiled form's two leading
 * arguments (always null here) and its mask are not used. Nothing opens without a fragment.
 */
@Suppress("UnusedReceiverParameter", "UNUSED_PARAMETER")
fun ViewUtils.navigate(fragment: Fragment?, destination: String?, onClose: (() -> Unit)?, source: String, mask: Int) {
    ViewUtils.showPaywall(fragment ?: return, null, null, source)
}
