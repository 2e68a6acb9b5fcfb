/*
 * Wraps one of many unrelated small actions as a no-argument function, so a single class can serve
 * as a callback or lazy value for many call sites. The caller picks the action with caseId, and
 * each branch casts target to the type that case expects. A caseId paired with the wrong target
 * type therefore fails with a ClassCastException at invocation, not at construction. Some cases
 * only have side effects and return Unit, while the others read a flag or setting, or build an
 * object for the caller. The file-level suppression lets this code reach members that Kotlin
 * visibility would otherwise hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package adapter

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import app.animation2.SheetDialog
import app.ui.compose.ActivityOptionsHelper
import app.ui.compose2.ActionDispatcher
import app.ui.compose2.ActionInvoker
import app.ui.compose2.DispatchAction
import app.ui.compose2.HealthConnectActions
import app.ui.actions2.PendingAction
import app.callbacks3.OnboardingFragmentValueSupplier
import app.textfield.DayTabsController
import app.textfield.PointerEffect
import app.textfield.view
import app.textfield.TextInputFactory
import app.onboarding.weight.AgePickerBottomSheet
import app.login.ui.BottomSheetFragment
import app.categories.CategoriesFragment
import app.ui.callbacks2.RechangeAdapter
import app.meal.suggestions.MealSuggestionsSheet
import app.meal.suggestions.RechangeSavedDialogFragment
import app.meal.suggestions.SuggestionCallback
import app.data.preferences.AppPreferences
import app.pushnotification.sheet.HomeViewModel
import app.graphics.DefaultValues
import app.observers.StateSource
import app.nodes.AttachableNode
import app.filters.FilterSetFactory
import app.listview.RecyclerContainer
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.DatabaseBannerDraleto
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.LoggedDaysStreakFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.WelcomeFragment
import app.water.WaterReminderFragment as SettingsNotificationWaterFragment

/**
 * target is held as Any and is only cast inside invoke, so nothing checks it against caseId when
 * the object is created.
 */
class DispatchingLambda(val target: Any, val caseId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Each branch returns directly, so the when expression's own value is never used.
        return when (caseId) {
            // Cases 0 to 2 run the same English check on three different types: the language code
            // is uppercased, so "en" gives true and "fr" gives false.
            0 -> return (this.target as ScaleAnimationUpdaterFactory).locale.language.uppercase() == "EN"
            1 -> return (this.target as EmptyGlobalLayoutListener).locale.language.uppercase() == "EN"
            2 -> return (this.target as LocalizedAdapter).locale.language.uppercase() == "EN"
            // The result is a nullable Boolean: it is null when the fragment has no activity or
            // the activity has no intent, since there is no ?: default here.
            3 -> return (this.target as LoggedDaysStreakFragment).activity?.intent?.getBooleanExtra("ARGS_IS_FORCING_GO_TO_PLANNER_TUTORIAL", false)
            // A detached fragment or a missing extra both give false.
            4 -> return (this.target as WelcomeFragment).activity?.intent?.getBooleanExtra("ARGS_DO_NOT_SHOW_WELCOME_BACK", false) ?: false
            // Builds 24 labels, from "1" to "24", each followed by a localized word for hour.
            5 -> {
                val fragment = this.target as SettingsNotificationWaterFragment
                val items = ArrayList<String>()
                for (i in 1..24) {
                    // Only 1 takes the singular string: 1 gives "1 <Hour>", and 2 gives "2
                    // <Hours>".
                    if (i == 1) {
                        items.add("$i ${fragment.getString(R.string.Hour)}")
                    } else {
                        items.add("$i ${fragment.getString(R.string.Hours)}")
                    }
                }
                return items
            }
            // Returns the source's current value at invocation time rather than at construction.
            6 -> return (this.target as StateSource).currentValue()
            7 -> {
                (this.target as AutoCloseable).close()
                return Unit
            }
            // Fires the RemoteAction's PendingIntent.
            8 -> {
                val pendingIntent = (this.target as RemoteAction).actionIntent
                // On API 34 and later the intent is sent with an options bundle built from basic
                // ActivityOptions, and a cancelled intent is logged instead of thrown.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(ActivityOptionsHelper.prepare(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                    }
                } else {
                    // Below API 34 it is sent with no options bundle.
                    pendingIntent.send()
                }
                return Unit
            }
            9 -> {
                (this.target as DatabaseBannerDraleto).onClickBanner.invoke()
                return Unit
            }
            // When the fragment has no arguments bundle, the result is false.
            10 -> return (this.target as BottomSheetFragment).arguments?.getBoolean("ARGS_CUSTOM_PROVIDER", false) ?: false
            // Builds the ComposeParams for the meal suggestions sheet from its view models,
            // preferences and analytics manager, and leaves every other slot null.
            11 -> {
                val sheet = this.target as MealSuggestionsSheet
                val mPlanViewmodel = sheet.mPlanViewmodel
                val mealSuggestionsViewModel = sheet.getMealSuggestionsViewModel()
                // Reading menuViewModelLazy.value creates the lazy view model if it does not exist
                // yet, and the result must be a HomeViewModel.
                val menuViewModelLazy = sheet.menuViewModelLazy.value as HomeViewModel
                val sharedPreferences = sheet.sharedPreferences
                val draletoAnalyticManager = sheet.draletoAnalyticManager
                return ComposeParams(
                    sheet, menuViewModelLazy, mPlanViewmodel, null, null, null, null, null,
                    null, null, null, sharedPreferences, null, draletoAnalyticManager,
                    null, null, mealSuggestionsViewModel, null, null, null,
                    null, null, null, null
                )
            }
            12 -> return (this.target as RechangeSavedDialogFragment).arguments?.getBoolean("ARGS_IS_FROM_PLAN_FRAGMENT", false) ?: false
            // A detached node gets DefaultValues.EMPTY instead of a filter set built from it.
            13 -> return if ((this.target as AttachableNode).isAttached) FilterSetFactory.createFilterSet(this.target as AttachableNode) else DefaultValues.EMPTY
            14 -> {
                (this.target as SheetDialog).dismiss()
                return Unit
            }
            // Returns the search values from the fragment arguments as a mutable copy, or a new
            // empty list when there are no arguments or no "VALUES_TO_SEARCH" entry.
            15 -> {
                val arguments = (this.target as CategoriesFragment).arguments
                return if (arguments != null) {
                    val stringArrayList = arguments.getStringArrayList("VALUES_TO_SEARCH")
                    if (stringArrayList != null) {
                        stringArrayList.toMutableList()
                    } else {
                        ArrayList<String>()
                    }
                } else {
                    ArrayList<String>()
                }
            }
            // Creates a new AppPreferences on each invocation, using the adapter's context.
            16 -> return AppPreferences((this.target as RechangeAdapter).context)
            17 -> {
                // Makes the button fully opaque and enabled again.
                val button = this.target as Button
                button.alpha = 1.0f
                button.isEnabled = true
                return Unit
            }
            18 -> {
                (this.target as ActionDispatcher).invoke()
                return Unit
            }
            19 -> {
                (this.target as DispatchAction).invoke()
                return Unit
            }
            20 -> {
                (this.target as PendingAction).invoke()
                return Unit
            }
            21 -> {
                (this.target as HealthConnectActions).invoke()
                return Unit
            }
            22 -> {
                (this.target as ActionInvoker).invoke()
                return Unit
            }
            23 -> {
                (this.target as SuggestionCallback).invoke()
                return Unit
            }
            24 -> {
                (this.target as RecyclerContainer).recyclerView.stopScroll()
                return Unit
            }
            25 -> {
                (this.target as OnboardingFragmentValueSupplier).invoke()
                return Unit
            }
            26 -> return (this.target as TextInputFactory).create()
            // Gets the input method service through the context of the view held by the target.
            27 -> return ((this.target as PointerEffect).view as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The false argument builds a BaseInputConnection in dummy mode, which has no editable
            // text of its own.
            28 -> return BaseInputConnection((this.target as DayTabsController).view, false)
            else -> return (this.target as AgePickerBottomSheet).arguments?.getBoolean("ARGS_IS_FROM_MENU_ACTIVITY", false) ?: false
        }
    }
}
