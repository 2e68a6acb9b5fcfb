package Ef

import app.locale.SearchSource
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.ui.callbacks.DeferredAction
import app.ui.callbacks.PlannerTutorialInsetsListener
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import sections.LogSection

/*
 * The callbacks LogItemBottomSheet builds, under the names the minifier left. Where the tree has the
 * readable class (app.ui.callbacks), the minified name is that class.
 */

/** The sheet's tab and button clicks (0-4 the tabs, 5 the tip, 6 the recipe's secondary button). */
typealias w_2 = app.ui.callbacks.PlannerTutorialClickListener

/** The sheet's value callbacks (keyboard, insets, observers and the action button). */
typealias x_2 = app.ui.callbacks.LogItemBottomSheetCallback

/** The sheet dialog's key listener (kind 0: back goes to LogItemBottomSheet.handleBackPress). */
typealias A_2 = app.ui.callbacks.KeyDismissListener

/** The sheet root's global layout listener. */
typealias m0_2 = app.ui.callbacks.GlobalLayoutDispatcher

/**
 * The sheet's lazily read options and the providers of its tab screens, by [kind]: the options come
 * from the sheet's arguments (the keys it hands on to its own tabs; a missing key is false or null),
 * the providers build the tab's screen, and 13/14 are the back alert's buttons.
 */
class u_2(private val sheet: LogItemBottomSheet, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val args = sheet.arguments
        return when (kind) {
            0 -> args?.getString("ARGS_TALLARIA_MODE")
            1 -> args?.getBoolean("ARGS_IS_FROM_ADDING_BUTTON_TALLARIA", false) ?: false
            2 -> args?.getBoolean("ARGS_IS_FROM_PLAN_FRAGMENT", false) ?: false
            3 -> args?.getBoolean("ARGS_ADD_INGRIDIENTS_TO_RECIPE", false) ?: false
            4 -> args?.getBoolean("IS_FRAGMENT", false) ?: false
            5 -> args?.getBoolean("ARGS_IS_SHARE_AS_TEMPLATE", false) ?: false
            // The keys newLogItemSheet writes: the requested tab (the last action's section), the
            // meal and the view the opener asks for.
            6 -> @Suppress("DEPRECATION") (args?.getSerializable("ARGS_LAST_ACTION") as? SearchSource)?.let { LogSection.valueOf(it.name) }
            7 -> @Suppress("DEPRECATION") (args?.getSerializable("ARGS_MEALS") as? Meal)
            8 -> args?.getString("OPEN_SPECIFIC_VIEW")
            9 -> args?.getString("ARGS_ONBOARDING_FLOW")
            17 -> args?.getBoolean("ARGS_IS_FROM_PLANNER_TUTORIL", false) ?: false
            18 -> args?.getInt("ARGS_TUTORIAL_STEP", 0) ?: 0
            10 -> scanner.TextToFoodCameraFragment()
            11 -> sheet.createTallariaFragment()
            12 -> sheet.createVoiceFragment()
            // The database tab adds a food found to the sheet's meal, on that meal's day; while the
            // sheet adds ingredients to a recipe, the foods go to the recipe (ADD_FOOD_TO_RECIPE).
            15 -> DatabaseFragment().apply {
                arguments = android.os.Bundle().apply {
                    putBoolean("ADD_FOOD_TO_RECIPE", sheet.isCreateRecipe)
                    // The ingredients the tab collects (DatabaseViewModel.selectedKeywords) are those the sheet hands back.
                    sheet.logViewModel.keywordsHolder = sheet.databaseViewModel
                    sheet.selectedMeal?.let {
                        putSerializable("DATE_TO_ADD_IN_PLAN", it.realRegistrationDate)
                        putInt("MEAL_ID_TO_ADD_IN_PLAN", it.mealTypeModel.id)
                    }
                }
            }
            16 -> foryou.ForYouFragment()
            // The back alert: confirming keeps the results, cancelling leaves them.
            13, 14 -> {
                sheet.onBackAlertClosed(discard = kind == 13)
                Unit
            }
            else -> throw IllegalArgumentException("Unknown LogItemBottomSheet value kind $kind")
        }
    }
}

/**
 * The sheet's window-insets listener (kind 1) and the result of its microphone permission request
 * (kind 0), both handled by [PlannerTutorialInsetsListener].
 */
class v_2(sheet: LogItemBottomSheet, kind: Int) : OnApplyWindowInsetsListener, ActivityResultCallback<Boolean> {
    private val listener = PlannerTutorialInsetsListener(sheet, kind)

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        listener.onApplyWindowInsets(v, insets)

    override fun onActivityResult(result: Boolean) = listener.onActivityResult(result)
}

/** The discard dialog's answer handed to onConfirm (kind 0: whether the recording was discarded). */
class y_2(private val onConfirm: (Boolean) -> Any?, @Suppress("unused") private val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = onConfirm(result as Boolean)
}

/**
 * The discard dialog's discard button: the voice recording is thrown away (DeferredAction), the
 * sheet is dismissed when the dialog came from a badge, and onCancel gets true.
 */
class z_2(
    private val sheet: LogItemBottomSheet,
    private val isFromBadge: Boolean,
    private val onCancel: (Boolean) -> Any?,
) : () -> Unit {
    override fun invoke() {
        DeferredAction(sheet, isFromBadge) { onCancel(it as Boolean) }.invoke()
    }
}
