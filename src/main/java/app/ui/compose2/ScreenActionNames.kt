package app.ui.compose2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import account.AccountViewModel
import app.compose.util.AppUtils
import app.dialog.ShareAsTemplateViewModel
import app.paywall2.PaywallViewModel
import app.plan.actions.ConfigurationPlanViewModel
import app.recipe.RecipeViewModel
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.share.dataclass.DailyrecordTemplate
import events.EventLogger
import java.util.Date
import kotlinx.coroutines.flow.StateFlow

/*
 * Screen helpers (ViewUtils') and view-model members under the names the compose actions of this
 * package call them by; each hands on to the member that does it.
 */

/**
 * The paywall opened from [fragment] with [source] as where it comes from, as the settings rows open
 * it ([ViewUtils.showPaywall]; [mask] is the compiled defaults mask the callers pass).
 */
fun ViewUtils.navigateWithAnimation(fragment: Fragment, intent: Intent?, launch: ((Intent) -> Unit)?, source: String, mask: Int) =
    showPaywall(fragment, intent, launch, source, mask)

/** The paywall opened from [fragment] by a banner; [launch] starts the paywall intent. */
fun ViewUtils.openPaywall(fragment: Fragment, intent: Intent?, launch: ((Intent) -> Any?)?, source: String) =
    showPaywall(fragment, intent, launch?.let { start -> { paywall: Intent -> start(paywall); Unit } }, source)

/** The spinner over the whole screen, which takes every touch while it shows ([ViewUtils.setProgressVisible]). */
fun ViewUtils.setOverlay(fragment: Fragment, visible: Boolean) = setProgressVisible(fragment, visible)

/**
 * The overlay that blocks the plan's taps while the meal plan turned on fetches its days
 * ([ViewUtils.setBlocked]); the fetch's observer (RecordObserver kind 1) hides it again.
 */
fun ViewUtils.updatePlannerState(fragment: Fragment, visible: Boolean) = setBlocked(fragment, visible)

/**
 * Stores the theme picked in the appearance rows: [mode] 0 follows the system, 1 light, 2 dark (the
 * ordinals of AppUtils.DarkModeType, which the preferences keep as keyDarkMode).
 */
fun AccountViewModel.saveDarkMode(mode: Int) {
    repository.appPreferences.setDarkMode(AppUtils.DarkModeType.entries[mode])
}

/** Starts the store's purchase flow for an offer's [product] ([PaywallViewModel.purchaseProduct]). */
fun PaywallViewModel.launchPurchase(activity: Activity, product: ProductBillingClient) = purchaseProduct(activity, product)

/**
 * The family-plan invite shared from the paywall, logged as DraletoEventLogger.logFamilyInviteMembers
 * logs it (event familyInviteMembers, the source and the plan's id).
 */
fun EventLogger.logInviteFamilyMember(source: String?, priveRiaId: Int?) {
    val bundle = Bundle()
    bundle.putString("source", source)
    priveRiaId?.let { bundle.putInt("priveRiaId", it) }
    logEvent(bundle, "familyInviteMembers")
}

/** The template being shared ([ShareAsTemplateViewModel.template]). */
val ShareAsTemplateViewModel.templateLiveData: LiveData<DailyrecordTemplate?>
    get() = template

/** Saves the user's plan data as of [date]; emits the saved user ([ConfigurationPlanViewModel.updateUserData]). */
fun ConfigurationPlanViewModel.updatePlan(user: User, date: Date): LiveData<Any> = updateUserData(user, date)

/** The recipe screen's state ([RecipeViewModel.uiState]). */
val RecipeViewModel.recipeUiState: StateFlow<RecipeUiState>
    get() = uiState
