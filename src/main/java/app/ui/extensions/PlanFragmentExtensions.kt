package app.ui.extensions

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.preferences.AppPreferences
import app.planner2.PlannerViewModel
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.QuickRecordDayActivity
import java.util.Calendar

/**
 * The meal the plan's quick actions act on: the first meal, in meal type order, whose time window
 * holds the current hour (breakfast before 10, mid-morning before 12, lunch before 16,
 * mid-afternoon before 19, then dinner), or null when the day has no meal of that type.
 */
fun findFirstMeal(meals: List<Meal>): Meal? {
    val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    val typeId = when {
        hour < 10 -> 0
        hour < 12 -> 1
        hour < 16 -> 2
        hour < 19 -> 3
        else -> 4
    }
    return meals.sortedBy { it.mealTypeModel.id }.firstOrNull { it.mealTypeModel.id == typeId }
}

/**
 * Shows (expanded) or hides (collapsed) the main screen's bottom navigation before a tab opens a
 * full-screen destination inside the tab host; a host without bottom navigation is left alone.
 */
fun Fragment.openCollapsedNavHost(isExpanded: Boolean) {
    val navigation = activity?.findViewById<View>(R.id.bottomNavigationView) ?: return
    navigation.visibility = if (isExpanded) View.VISIBLE else View.GONE
}

/**
 * Opens the quick record editor for the plan's selected day (today when none is selected); the
 * day's record goes along when it is loaded. Nothing opens while the fragment is detached.
 */
fun Fragment.openDailyRecordEditor(preferences: AppPreferences, plannerViewModel: PlannerViewModel) {
    if (!ViewUtils.isFragmentReady(this)) return
    val intent = Intent(requireContext(), QuickRecordDayActivity::class.java)
    plannerViewModel.dailyRecordLive.value?.let { intent.putExtra("ARGS_DATE_SELECTED", it) }
    intent.putExtra("ARGS_IS_QUICK_RECORD_ENABLED", preferences.preferences.getBoolean("IS_QUICK_RECORD_ENABLED", false))
    startActivity(intent)
}

/** Scrolls the list so the item at position is at the top, smoothly when it is near. */
fun Fragment.scrollTo(recyclerView: RecyclerView, position: Int) {
    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
    if (layoutManager == null) {
        recyclerView.scrollToPosition(position)
        return
    }
    val first = layoutManager.findFirstVisibleItemPosition()
    if (first != RecyclerView.NO_POSITION && kotlin.math.abs(first - position) <= 10) {
        recyclerView.smoothScrollToPosition(position)
    } else {
        layoutManager.scrollToPositionWithOffset(position, 0)
    }
}

/** Opens the paywall; paywallSource is where it was opened from (see ViewUtils.showPaywall). */
fun Fragment.showPaywall(paywallSource: String) {
    ViewUtils.showPaywall(this, source = paywallSource)
}

/** A snackbar over view with message and, when iconResId is not 0, an icon. */
fun Fragment.showSnackbar(view: View, message: String, iconResId: Int = 0) {
    ViewUtils.showSnackbar(this, view, message, iconResId)
}
