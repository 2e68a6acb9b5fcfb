package logitem

import app.compat.TypefaceMealHelper
import app.locale.SearchSource
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet

/**
 * The log-food sheet for meal (the meal it adds to), opened on lastAction's tab (null: the sheet's
 * default), with every argument given (no defaults replaced).
 */
fun newLogItemSheet(
    meal: Meal?,
    lastAction: SearchSource?,
    isFromPlanTutorial: Boolean,
    isFromPlanSearchBar: Boolean,
    openSpecificView: String?,
): LogItemBottomSheet =
    TypefaceMealHelper.newLogItemSheet(meal, lastAction, isFromPlanTutorial, isFromPlanSearchBar, openSpecificView, 0)

/**
 * The log-food sheet for this meal, opened from a plan animation: actionRequested is the view it
 * opens on ("openTallariaVoice", "openGeass"); showSystemVoiceFab false hides the system voice
 * button (the sheet's default).
 */
fun Meal.newLogItemSheet(showSystemVoiceFab: Boolean, actionRequested: String?): LogItemBottomSheet =
    TypefaceMealHelper.newLogItemSheet(this, null, false, false, actionRequested, 0x4 or 0x8 or 0x40 or 0x80 or 0x100)
