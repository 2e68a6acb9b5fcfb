/*
 * Runs one of 27 small actions from a single function object: kind 0 to 25 each have a branch, and
 * any other value falls through to else. Each branch casts target to the type it needs and returns
 * its own result, such as a Boolean, an Int, a list of titles, a new AppPreferences or Unit.
 * Callers must therefore pair kind with a matching target and read the result as that branch's
 * type. The file-level suppression lets the branches reach members that would otherwise not be
 * visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.diary

import android.content.res.Configuration
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.animation3.PlanActionHandler
import app.cancelform.ui.CancelReason
import app.data.preferences.AppPreferences
import app.dialogs2.BottomSheetActionLambda
import app.dialogs2.CounterFragment
import app.dialogs2.FeedbackBottomSheet
import app.dialogs2.FeedbackFragment
import app.dialogs2.ProgressDialogFragment
import app.dialogs2.ThemedSheetFragment
import app.paywall2.PaywallViewModel
import app.ui.meals.CalculateSizeBottomSheet
import checkin.InsetBottomSheetDialog
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallUIState
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderActivity
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderAllSetupFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.cancelSubscription.CancelSubscriptionFormFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.languageUnits.LanguageUnitsFragment
import fragments.TypeFromFragment
import preferences.PreferencesOwner
import recipes.adapter.RecipeListAdapter
import app.ui.paywall.PaywallButtonsHandler
import app.dispatch5.sizeSpinner
import app.dispatch5.sizeText
import theme.ThemeChecker
import androidx.compose.ui.text.AnnotatedString
import w0.b_2
import y0.b0_2
import e2.c

class MealPlanBuilderActionLambda(
    private val target: Any?,
    private val kind: Int,
) : () -> Any? {
    /**
     * A target that does not match the type its kind expects throws ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> run {
            val flags = MealPlanBuilderActivity.DEFAULT_FLAGS
            (target as MealPlanBuilderActivity).intent?.getBooleanExtra("IS_FROM_ONBOARDING", false)
        }
        // Comparing to true makes a missing activity, intent or extra give false instead of null.
        1 -> run {
            (target as MealPlanBuilderAllSetupFragment).activity?.intent?.getBooleanExtra("IS_FROM_ONBOARDING", false) == true
        }
        // Gives null without arguments and -1 when the key is absent.
        2 -> (target as PlanWeekFragment).arguments?.getInt("ARGS_WEEK_DAILY_RECORD", -1)
        // Runs the nested lambda only for its effect and returns Unit instead of its result.
        3 -> run {
            (target as MealPlanBuilderActionLambda).invoke()
            Unit
        }
        // Finds the billing product whose storeID equals the selected product in the paywall
        // state, then starts its purchase. When no product matches, the branch stops with Unit.
        4 -> run {
            val vm = target as PaywallButtonsHandler
            val productSelected = vm.state
            val productToBuy = (productSelected as T0.b0_2).value
            val product =
                (productToBuy as PaywallUIState?)?.productsBillingClient
                    ?.firstOrNull { it.storeID == (productSelected.value as PaywallUIState).productSelected }
            val model = product ?: return@run Unit
            (vm.viewModel as PaywallViewModel?)?.purchaseProduct((vm.fragment as Fragment?)!!.requireActivity(), model)
            Unit
        }
        5 -> run {
            (target as PlanActionHandler).invoke()
            Unit
        }
        6 -> run {
            (target as UiActionTask).invoke()
            Unit
        }
        7 -> run {
            (target as BottomSheetActionLambda).invoke()
            Unit
        }
        // Lists all cancel reason titles in enum order but leaves out the reason with id 8. For
        // example, reasons with ids 1 to 8 give seven titles.
        8 -> run {
            val obj = target as CancelSubscriptionFormFragment
            CancelReason.entries
                .map { if (it.id == 8) null else obj.getString(it.titleRes) }
                .mapNotNull { it }
        }
        9 -> run {
            val vm = target as b_2
            vm.P0.invoke(!vm.O0)
            Unit
        }
        // Builds a new AppPreferences from the adapter's context on every call.
        10 -> run {
            AppPreferences((target as RecipeListAdapter).context)
        }
        // Copies the spinner's selected item, as text, into the size label.
        11 -> run {
            val obj = target as CalculateSizeBottomSheet
            (obj.binding!!.sizeText as TextView).text = (obj.binding!!.sizeSpinner as Spinner).selectedItem.toString()
        }
        12 -> run {
            (target as ThemedSheetFragment).dismiss()
        }
        13 -> run {
            (target as FeedbackBottomSheet).dismiss()
        }
        14 -> run {
            val index = FeedbackFragment.DEFAULT_INDEX
            (target as FeedbackFragment).arguments?.getInt("NPS_VALUE") as Int
        }
        15 -> run {
            (target as CounterFragment).arguments?.getInt("POSITION")
        }
        16 -> run {
            (target as ProgressDialogFragment).dismiss()
        }
        17 -> run {
            AppPreferences((target as PreferencesOwner).context)
        }
        18 -> run {
            val checker = target as ThemeChecker
            // Masking uiMode keeps only the night bits, so this is true only when night mode is
            // set to yes, not when it is undefined.
            checker.context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
        19 -> run {
            target as AnnotatedString
        }
        20 -> run {
            y0.B0_2(target as androidx.compose.foundation.gestures.Orientation, 0f)
        }
        21 -> run {
            (target as b0_2).d()
        }
        22 -> run {
            val raw = (target as e2.k_2).c()
            e2.j_2(raw)
        }
        23 -> run {
            (target as LanguageUnitsFragment).arguments?.getBoolean("ARGS_IS_BOTTOMSHEET", false) ?: false
        }
        24 -> run {
            (target as androidx.savedstate.SavedStateRegistryOwner).lifecycle.addObserver(z5.a_2(target))
        }
        25 -> run {
            (target as InsetBottomSheetDialog).dismiss()
        }
        else -> run {
            (target as TypeFromFragment).arguments?.getInt("ARGS_TYPE_FROM") ?: 0
        }
    }
}
