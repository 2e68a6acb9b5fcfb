package com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.paywall2.PaywallViewModel
import app.planner2.PlannerViewModel
import app.pushnotification.sheet.HomeViewModel
import androidx.navigation.fragment.findNavController
import app.plan.actions.saveLiveData
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

/** The paywall's subscription state as the plan configuration's sheets watch it (true once subscribed). */
internal val PaywallViewModel.paywallState: LiveData<Boolean>
    get() = subscriptionState

/** Sets the value from any thread (MutableLiveData.postValue). */
internal fun <T> MutableLiveData<T>.post(value: T) = postValue(value)

/** Reads [record]'s day again, so the plan shows what the sheet saved (PlannerViewModel.fetchDailyRecord). */
internal fun PlannerViewModel.refreshDailyRecord(record: DailyRecord) = fetchDailyRecord(record.dailyRecordID)

/** The user's diet, as the sheets read it (User.diet). */
internal fun User.getDiet(): Diet = diet

/** Whether the plan uses equivalent serving sizes rather than standard portions. */
internal fun Diet.isUsingEquivalentServingSizes(): Boolean = isUsingEquivalentServingSizes

/** Whether the user measures mass and volume in imperial units (BaseBottomSheet.isImperialVolumeMass). */
internal fun BaseBottomSheet.isImperialMassVolume(): Boolean = isImperialVolumeMass()

/** Leaves the sheet: a shown dialog is dismissed, a sheet shown as a destination goes back up. */
internal fun BaseBottomSheet.onBackPressed() {
    if (showsDialog && dialog != null) dismiss() else findNavController().navigateUp()
}

/**
 * Sets how the planner suggests meals (0 suggestions, 1 recipes, 2 recipes only) on the user the
 * screens share. One tap sets it more than once (each switch's listener sets the other switch), so
 * the user is stored once the tap is over, with the type it ends on (ConfigurationPlanViewModel.saveLiveData,
 * which marks the plan to be rebuilt).
 */
context(sheet: RecomendationsTypesFragment)
internal fun User.updatePlannerSuggestionType(type: Int) {
    diet.plannerSuggestionType = type
    sheet.view?.post { sheet.configViewModel.saveLiveData(this).observe(sheet.viewLifecycleOwner) { } }
}

/**
 * The shared user as it is synced again (HomeViewModel.userLiveData): the portion sheet re-reads
 * the user's serving system from it on every new value.
 */
internal val HomeViewModel.searchFoodEvent: LiveData<User?>
    get() = userLiveData
