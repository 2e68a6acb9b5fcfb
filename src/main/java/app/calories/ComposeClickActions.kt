/*
 * Gathers many parameterless click and event handlers behind one function object, picked by an
 * integer kind given at construction. invoke switches on kind and acts through the shared
 * ComposeParams: navigating by destination id, reading flags from the fragment's arguments,
 * starting fragment activities, clearing view-model flags or posting a menu navigation Bundle. The
 * result is typed Any, so state-changing kinds return Unit while argument readers return a Boolean
 * or String. Most branches use !! on the fragment or a view model, so that field must be set
 * before invoke runs.
 */
package app.calories

import android.os.Bundle
import app.planner2.observeLiveData
import app.planner2.loadAndFilterMealPlan
import util.AppUtils
import util.getFragmentStore
import unnamed.LogFormatter
import app.meals.ui.CoachHelpers
import app.navigation.startFragmentActivity
import app.results.ResultLauncher
import app.ui.actions2.ViewUtils
import app.ui.compose2.ComposeChangeObserver
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import java.util.Date

class ComposeClickActions(
    private val composeParams: ComposeParams,
    private val kind: Int
) : () -> Any {

    /**
     * Always builds kind 22, which clears planViewModel.isBusy.
     */
    constructor(composeParams: ComposeParams, launcher: ResultLauncher) : this(composeParams, 22)

    override fun invoke(): Any = when (kind) {
        0 -> LogFormatter.navigateTo(
            R.id.settings_fragment,
            AppUtils.getFragmentStore(composeParams.fragment!!)
        )
        // A null arguments Bundle falls back to false through the elvis, and an absent key falls
        // back through getBoolean's default, so this never yields null.
        1 -> composeParams.fragment!!.arguments?.getBoolean("ARGS_NAVIGATE_CALORIES_AND_MACROS", false) ?: false
        2 -> composeParams.fragment!!.arguments?.getString("openView", "") ?: ""
        3 -> {
            ViewUtils.updateFragment(composeParams.fragment!!, true)
            // Both dates are created at call time, and the returned data is observed under the
            // fragment's lifecycle owner, with changes passed to a ComposeChangeObserver of kind
            // 1.
            composeParams.planViewModel!!.loadAndFilterMealPlan(Date(), Date())
                .observeLiveData(
                    CoachHelpers.getFragmentLifecycleOwner(composeParams),
                    ComposeChangeObserver(composeParams, 1)
                )
        }
        4 -> composeParams.fragment!!.arguments?.getBoolean("ARGS_NAVIGATE_FOODS", false) ?: false
        5 -> LogFormatter.navigateTo(2131361909, AppUtils.getFragmentStore(composeParams.fragment!!))
        6 -> LogFormatter.navigateTo(2131361911, AppUtils.getFragmentStore(composeParams.fragment!!))
        // Kinds 7 to 16 and 19 share one handler and differ only in whether "click" is printed
        // first.
        7 -> openCaloriesAndMacrosSettings(true)
        8 -> openCaloriesAndMacrosSettings(true)
        9 -> openCaloriesAndMacrosSettings(false)
        10 -> openCaloriesAndMacrosSettings(true)
        11 -> openCaloriesAndMacrosSettings(true)
        12 -> openCaloriesAndMacrosSettings(false)
        13 -> openCaloriesAndMacrosSettings(false)
        14 -> openCaloriesAndMacrosSettings(true)
        15 -> openCaloriesAndMacrosSettings(true)
        16 -> openCaloriesAndMacrosSettings(false)
        17 -> composeParams.configurationPlanViewModel!!.synchronizeDetailedPlanData()
        18 -> {
            // The safe call makes this a no-op without a plan view model, and the trailing Unit
            // sets the value invoke returns.
            composeParams.planViewModel?.setLoading(false)
            Unit
        }
        19 -> openCaloriesAndMacrosSettings(false)
        20 -> {
            composeParams.accountViewModel?.isLoading?.value = false
            Unit
        }
        21 -> startFragmentActivity(composeParams, null, null, "EXPORT_EXCEL", 7)
        22 -> {
            composeParams.planViewModel!!.isBusy.value = false
            Unit
        }
        23 -> {
            composeParams.planViewModel!!.showDialog.value = false
            Unit
        }
        24 -> {
            composeParams.planViewModel!!.showSheet.value = false
            Unit
        }
        25 -> {
            composeParams.planViewModel!!.showPicker.value = false
            Unit
        }
        26 -> {
            // Kinds 26, 27 and 28 send destinations 3, 0 and 1, and every other kind sends 2.
            composeParams.menuSharedViewModel?.navigateTo(menuBundle(3))
            Unit
        }
        27 -> {
            composeParams.menuSharedViewModel?.navigateTo(menuBundle(0))
            Unit
        }
        28 -> {
            composeParams.menuSharedViewModel?.navigateTo(menuBundle(1))
            Unit
        }
        else -> {
            composeParams.menuSharedViewModel?.navigateTo(menuBundle(2))
            Unit
        }
    }

    // Non-premium users are sent to the calories and macros settings offer.
    private fun openCaloriesAndMacrosSettings(logClick: Boolean) {
        if (logClick) {
            println("click")
        }
        // Throws if the shared view model or its current user is null, and premium users get no
        // navigation, only the optional print.
        val user: User = composeParams.menuSharedViewModel!!.userLiveData.value!!
        if (!user.isPremium) {
            startFragmentActivity(composeParams, null, null, "CALORIES_AND_MACROS_SETTINGS", 7)
        }
    }

    // Arguments that open screen 8 at the given destination.
    private fun menuBundle(destination: Int): Bundle {
        val bundle = Bundle()
        // The screen value is always 8, so only the destination differs between menu kinds.
        bundle.putInt("pantalla", 8)
        bundle.putInt("destino", destination)
        return bundle
    }
}
