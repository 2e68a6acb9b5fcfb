/*
 * An Observer whose caseIndex decides which screen reacts to an emitted value. That screen is held
 * in target, and flag adjusts each branch. The branches cover onboarding terms and submission,
 * opening a created meal item from a blog or plan screen, and removing a food from a planner day.
 * They also finish a product upload and choose between the menu and the paywall after onboarding.
 * Each branch casts target to the type it expects, so a mismatched target throws
 * ClassCastException.
 */
package app.callbacks3

import android.content.Intent
import android.util.Log
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.food.viewmodel.FoodDescriptionSheet
import app.bottomsheet.UploadProductSheet
import app.onboarding2.OnBoardingSubmitBlock
import app.ui.actions2.BlockingKeyListener
import app.ui.actions2.ViewUtils
import app.ui.callbacks4.IntentLauncherCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscount
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.ResponseMealItemPlanner
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.ResponseMealItemPlannerType
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingMealPlanLoadingFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.universalSearch.BlogFragment

class RegisterMealContinuation(
    private val caseIndex: Int,
    private val target: Any,
    private val flag: Boolean
) : Observer<Any?> {

    /**
     * Takes flag first and then the fragment, reversing the primary order, and fixes caseIndex at
     * 0.
     */
    constructor(
        flag: Boolean,
        fragment: InitialOnboardingMealPlanLoadingFragment
    ) : this(0, fragment, flag)

    /**
     * Only case 1, case 2, case 4 and the last branch read the argument; cases 0 and 3 ignore it.
     */
    override fun onChanged(argument: Any?) {
        val flag = this.flag
        val target = this.target
        when (this.caseIndex) {
            0 -> {
                val fragment = target as InitialOnboardingMealPlanLoadingFragment
                // Without flag, both terms and email live data become true. With flag, terms
                // becomes true and OnBoardingSubmitBlock runs on the IO dispatcher inside
                // viewModelScope, which cancels it when the view model is cleared.
                if (!flag) {
                    fragment.viewModel.termsLiveData.setValue(true)
                    fragment.viewModel.emailLiveData.setValue(true)
                } else {
                    val oBVM = fragment.viewModel
                    oBVM.termsLiveData.setValue(true)
                    oBVM.viewModelScope.launch(Dispatchers.IO, block = OnBoardingSubmitBlock(oBVM))
                }
            }

            1 -> {
                val fragment = target as BlogFragment
                // Called before the response is inspected, so it runs for success and error alike.
                ViewUtils.onSuccessCreateMealItem(fragment, false)
                val response = argument as Response<*>
                // An Error returns silently, and any other non-Success response throws
                // NoWhenBranchMatchedException.
                if (!(response is Response.Success)) {
                    if (response is Response.Error) {
                        return
                    }
                    throw NoWhenBranchMatchedException()
                }
                // Null data, or an item that is neither Food nor Recipe, leads to no navigation.
                val response2 = response.data as MealItem?
                if (response2 is Food) {
                    ViewUtils.navigateDetailsFood(fragment, response2, 4)
                } else if (response2 is Recipe) {
                    ViewUtils.navigateDetailsRecipe(fragment, response2, flag, true, "learn")
                }
            }

            2 -> {
                val dailyRecord = argument as DailyRecord?
                val sheet = target as FoodDescriptionSheet
                // A null record does nothing, not even dismiss.
                if (dailyRecord != null) {
                    // Planner-only work posts a DELETE planner response carrying the food, meal
                    // and record, logs the deletion with the "trash" label, and selects the
                    // record. When flag is set, it also notifies the deletion as a food and meal
                    // pair.
                    if (sheet.isFromPlanner()) {
                        val mealItemViewModel = sheet.getMealItemViewModel()
                        val foodItem = sheet.foodItem
                        val selectedMeal = sheet.mealSelected
                        val responseMealItemPlannerType = ResponseMealItemPlannerType.DELETE
                        mealItemViewModel.setPlannerResponse(ResponseMealItemPlanner(foodItem, null, selectedMeal, dailyRecord, responseMealItemPlannerType, 2, null))
                        val draletoAnalyticManager = sheet.draletoAnalyticManager
                        val foodItem2 = sheet.foodItem
                        draletoAnalyticManager.logFoodDeletePlan(foodItem2, "trash", foodItem2.fetchFoodSourceForEvent())
                        sheet.getMPlanViewmodel().selectDailyRecord(dailyRecord)
                        if (flag) {
                            sheet.getMPlanViewmodel().notifyFoodDeleted(Pair(sheet.foodItem, sheet.mealSelected))
                        }
                    }
                    // Dismiss runs whether or not the sheet was opened from the planner.
                    sheet.dismiss()
                }
            }

            3 -> {
                val fragment = target as UploadProductSheet
                println("Se subio corretamente")
                // The binding is asserted non-null, so this throws NullPointerException if binding
                // is null.
                ViewUtils.setVisible(fragment.binding!!.loadingLayout.groupLoading as Group, false)
                val dialog = fragment.getDialog()
                if (dialog != null) {
                    dialog.setOnKeyListener(BlockingKeyListener(false))
                }
                // Edit mode and create mode show different string resources in the result dialog.
                if (fragment.isEditMode()) {
                    val string = fragment.getString(2132021554)
                    ViewUtils.showResultDialog(fragment, string)
                } else {
                    val string2 = fragment.getString(2132021543)
                    ViewUtils.showResultDialog(fragment, string2)
                }
                // With flag set, the sheet stays open behind the result dialog.
                if (!flag) {
                    fragment.dismiss()
                }
            }

            4 -> {
                val temporaryDiscount = argument as TemporaryDiscount?
                val activity = target as OnBoardingActivity
                Log.d("temporarydiscount", temporaryDiscount.toString())
                val intent = Intent(activity.getApplicationContext(), PayWallActivity::class.java)
                intent.putExtra("FROM_ONBOARDING", true)
                intent.putExtra("FROM_REDO_PLAN", flag)
                // A true premiumByBilling preference skips the paywall and starts MenuActivity
                // instead, ignoring the discount.
                if (activity.sharedPreferences.preferences.getBoolean("premiumByBilling", false)) {
                    val intent2 = Intent(activity.getApplicationContext(), MenuActivity::class.java)
                    intent2.setFlags(268468224)
                    activity.startActivity(intent2)
                } else if (temporaryDiscount != null) {
                    val type = temporaryDiscount.type
                    // Only a discount of type 1 combined with flag launches the paywall directly
                    // through the result launcher with SPECIAL_OFFER 0. For example, type 1
                    // without flag goes to launchPayWall with callback case 0.
                    if (type == 1 && flag) {
                        intent.putExtra("PAYWALL_COMES_FROM", "AFTER_ONBOARDING")
                        intent.putExtra("SPECIAL_OFFER", 0)
                        activity.paywallResultLauncher.launch(intent, null)
                    } else {
                        ViewUtils.launchPayWall(
                            activity, intent,
                            IntentLauncherCallback(activity, intent, 0), "AFTER_ONBOARDING", 2
                        )
                    }
                } else {
                    // A null discount also goes to launchPayWall, differing from the branch above
                    // only in the IntentLauncherCallback case index, 1 instead of 0.
                    ViewUtils.launchPayWall(
                        activity, intent,
                        IntentLauncherCallback(activity, intent, 1), "AFTER_ONBOARDING", 2
                    )
                }
            }

            else -> {
                // Mirrors case 1 for the plan screen, with two differences: errors print their
                // stack trace instead of returning silently, and recipes open through
                // openRecipeDetails with the "dynamicLink" label.
                val fragment = target as PlanFragment
                ViewUtils.onSuccessCreateMealItem(fragment, false)
                val response = argument as Response<*>
                if (!(response is Response.Success)) {
                    if (response is Response.Error) {
                        response.failure.printStackTrace()
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                } else {
                    val response2 = response.data as MealItem?
                    if (response2 is Food) {
                        ViewUtils.navigateDetailsFood(fragment, response2, 6)
                    } else if (response2 is Recipe) {
                        ViewUtils.openRecipeDetails(fragment, response2, flag, "dynamicLink", 4)
                    }
                }
            }
        }
    }
}
