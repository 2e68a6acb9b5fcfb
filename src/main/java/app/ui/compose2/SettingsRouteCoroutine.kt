/*
 * Dispatches a settings destination key to one of several navigation paths: the progress-tab nav
 * controller, the fragment's own nav controller, or the ref from AppHelpers.toFragmentRef with
 * globalNavOptions. Many branches pass the key itself on under "openView" so one shared screen can
 * serve several keys. Premium is read from userState in some branches and from
 * menuSharedViewModel.userLiveData in others. The stored openView argument is reset before the
 * branch runs, and both it and the shared view model's pending view are reset after it. Launches
 * of health sync and the plan builder intent run in coroutines on scope, so they can still be
 * running when this function returns.
 */
package app.ui.compose2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.compose.util.AppUtils
import app.helpers.AppHelpers
import transitions.ActivityTransitionOptions
import app.planner2.observeLiveData
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import app.ui.helpers.PremiumOnlyDialog as PremiumDialogFragment
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.SettingsInterfaceFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.ReportBugEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles navigation from the settings/menu screen to a named [destination].
 *
 * Clears the pending destination, shows a premium gate where required,
 * navigates to the target screen and runs destination-specific side effects.
 * Destinations without a dedicated screen are handed back to the hosting
 * activity as its result.
 */
suspend fun settingsRouteCoroutine(
    destination: String,
    params: ComposeParams,
    context: Context,
    scope: CoroutineScope,
    onRedoPlan: () -> Unit,
    shouldClearMenu: Boolean,
    userState: State<User?>,
    loadingState: ActivityResultLauncher<Intent>,
    intentLauncher: ActivityResultLauncher<Intent>,
) {
    // Starts true; only the fallback branch sets it to false.
    var shouldClear = true

    // An empty key means nothing is pending, so the function returns without touching the fragment
    // arguments or the shared view model.
    if (destination == "") {
        return
    } else {
        // The safe call skips the reset when the fragment has no arguments bundle, but the !! on
        // the fragment still throws if it is null.
        params.fragment!!.arguments?.putString("openView", "")
        when (destination) {
            "profile" -> {
                // This branch uses the progress-tab controller, unlike most branches, which go
                // through AppHelpers.toFragmentRef.
                params.fragment.findNavControllerTabProgress().navigate(R.id.publicProfileFragment)
            }

            "languageAndUnits" -> {
                val direction =
                    SettingsStandardFragmentDirections.actionToSettingsLanguageAndUnitsFragment()
                params.fragment!!.findNavController().navigate(direction)
            }

            "appearanceAndHaptics" -> {
                // No navigation happens here; the screen is shown as a dialog on the parent
                // fragment manager, tagged with its class simple name.
                SettingsInterfaceFragment().show(params.fragment!!.parentFragmentManager, SettingsInterfaceFragment::class.java.simpleName)
            }

            "reportProblem" -> {
                // A user with a non-empty email goes straight to the feedback screen as a
                // report-bug request. Otherwise the shared menu state is observed, and
                // UriOpenObserver with kind 1 decides what follows.
                if (userState.value!!.email.isNotEmpty()) {
                    val navRef = AppHelpers.toFragmentRef(params)
                    val bundle = Bundle().apply {
                        putString("openView", destination)
                        putInt("ARGS_TYPE", ReportBugEnum.REPORT_BUG.type)
                    }
                    navRef.navigate(R.id.feedbackFragment, bundle, globalNavOptions())
                } else {
                    // Only exceptions thrown while the observer is registered are caught, for
                    // example a null view model hitting !! or viewLifecycleOwner having no view;
                    // later failures inside the observer are not.
                    try {
                        AppUtils.observeLiveData(
                            params.menuSharedViewModel!!.observeState(),
                            params.fragment!!.viewLifecycleOwner,
                            UriOpenObserver(params, context, 1)
                        )
                    } catch (e: Exception) {
                        Toast.makeText(context, context.getString(R.string.message_error_getting_data), Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }

            "publicProfileInfo" -> {
                val navRef = AppHelpers.toFragmentRef(params)
                navRef.navigate(R.id.publicProfileFragment, Bundle(), globalNavOptions())
            }

            "publicProfileEdit" -> {
                val navRef = AppHelpers.toFragmentRef(params)
                // This differs from publicProfileInfo only in passing the destination under
                // "openView".
                navRef.navigate(
                    R.id.publicProfileFragment,
                    bundleOf("openView" to destination),
                    globalNavOptions()
                )
            }

            "privateProfile" -> {
                val navRef = AppHelpers.toFragmentRef(params)
                navRef.navigate(R.id.privateProfileFragment, Bundle(), globalNavOptions())
            }

            "notificationSettings",
            "remindersFood",
            "remindersWeight",
                -> {
                // Three keys share the reminders screen. For example, "remindersWeight" arrives
                // there as openView = "remindersWeight".
                val navRef = AppHelpers.toFragmentRef(params)
                navRef.navigate(
                    R.id.settingRemindersFragment,
                    bundleOf("openView" to destination),
                    globalNavOptions()
                )
            }

            "shoppingList" -> {
                // Premium users open the shopping list in place with source "settings". Others go
                // to startFragmentActivity with the key "SHOPPING_LIST".
                if (params.menuSharedViewModel!!.userLiveData.value!!.isPremium) {
                    val navRef = AppHelpers.toFragmentRef(params)
                    val bundle = Bundle().apply {
                        putString("SHOPPING_LIST_SOURCE", "settings")
                    }
                    navRef.navigate(R.id.shoppingListFragment, bundle, globalNavOptions())
                } else {
                    AppHelpers.startFragmentActivity(params, keyString = "SHOPPING_LIST")
                }
            }

            "fastingMenu" -> {
                if (params.menuSharedViewModel!!.userLiveData.value!!.isPremium) {
                    // For premium users this only sets a flag on the fasting view model; no
                    // navigation happens here.
                    params.fasticViewModel!!.setShowFastic(true)
                } else {
                    AppHelpers.startFragmentActivity(params, keyString = "FASTINGS")
                }
            }

            "syncPlanSettings" -> {
                if (params.menuSharedViewModel!!.userLiveData.value!!.isPremium) {
                    AppHelpers.toFragmentRef(params).navigate(R.id.syncWithFamilyFragment)
                } else {
                    val premiumDialogFragment = PremiumDialogFragment()
                    // The premium-only dialog is shown with an empty tag.
                    premiumDialogFragment.show(params.fragment!!.parentFragmentManager, "")
                }
            }

            "goalWeightSettings",
            "caloriesSettings",
            "dietTypeAndMacrosSettings",
            "smartFeatures",
            "goalAndCaloriesSettings",
                -> {
                // Five keys share settingsGoalFragment, each passed on as its own openView value.
                val navRef = AppHelpers.toFragmentRef(params)
                navRef.navigate(
                    R.id.settingsGoalFragment,
                    bundleOf("openView" to destination),
                    globalNavOptions()
                )
            }

            "healthSyncSettings" -> {
                // Health sync work is started in a launched coroutine with loadingState as its
                // result launcher; this function does not wait for it.
                scope.launchHealthConnectCoroutine(context, loadingState)
            }

            "redoPlan" -> {
                onRedoPlan()
            }

            "selectFoodsMenu",
            "selectFoodsBreakfast",
            "selectFoodsMorningSnack",
            "selectFoodLunch",
            "selectFoodAfternoonSnack",
            "selectFoodDinner",
            "numberOfMealsSettings",
            "suggestionTypesSettings",
                -> {
                // Eight food and meal keys share settingsFoodPreferencesFragment, each passed on
                // as its own openView value.
                val navRef = AppHelpers.toFragmentRef(params)
                navRef.navigate(
                    R.id.settingsFoodPreferencesFragment,
                    bundleOf("openView" to destination),
                    globalNavOptions()
                )
            }

            "userDataSettings" -> {
                AppHelpers.toFragmentRef(params).navigate(R.id.privateProfileFragment)
            }

            "planBuilder" -> {
                // For premium users, the enter transition is built from the fragment's activity,
                // and the analytics tap is logged only when a manager is present. The launch
                // itself then runs in a new coroutine on scope.
                if (userState.value!!.isPremium) {
                    val transition = ActivityTransitionOptions.fromEnterAnimation(
                        R.anim.act_open_enter,
                        params.fragment!!.requireActivity()
                    )
                    val intent = Intent(context, MealPlanBuilderActivity::class.java).apply {
                        putExtra("IS_FROM_MENU_ACTIVITY", true)
                    }
                    params.draletoAnalyticsmanager?.logTapMPB("settings")
                    scope.launch {
                        launchIntentCoroutine(intentLauncher, intent, transition)
                    }
                } else {
                    AppHelpers.startFragmentActivity(params, keyString = "MealPlanBuilder")
                }
            }

            "priveRia" -> {
                params.fragment.findNavControllerTabProgress().navigate(R.id.familiesHostingFragment, null, null)
            }

            // Any other destination is handed back to the hosting activity as its result,
            // unless the standard settings screen is currently shown.
            else -> {
                // The result is set only when the current destination is not
                // settingsStandardFragment. For example, key "foo" from another screen finishes
                // the activity with result 1000 and openView = "foo"; on the standard screen
                // nothing happens.
                if (params.fragment!!.findNavController().currentDestination?.id != R.id.settingsStandardFragment) {
                    params.fragment!!.activity?.setResult(
                        1000,
                        Intent().apply { putExtra("openView", destination) }
                    )
                    params.fragment!!.activity?.finish()
                }
                shouldClear = false
            }
        }

        // This runs after every non-empty key, the fallback included, so the pending view is
        // cleared in both the shared view model and the fragment arguments.
        params.menuSharedViewModel!!.openView("")
        params.fragment!!.arguments?.putString("openView", "")
        if (shouldClear) {
            params.menuSharedViewModel!!.openView("")
        }
    }
}
