package app.progress.ui

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.activity.compose.ManagedActivityResultLauncher
import app.analytics.flags.ExerciseViewModel
import app.calories.CaloriesComposables
import app.calories.shouldRecalculateCalories
import app.ui.compose4.discountedStoreId
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscount
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import kotlin.jvm.internal.Ref

/** A sheet's event without a value (the check-in sheet's photo removal). */
typealias SheetEventLambda = () -> Unit

/**
 * The discount sheet's buy button: picks among [discounts] the discounted product of the discount
 * in [discountState], marks it as the chosen one ([selectedState], and [actionRef] holds it while
 * its purchase runs) and hands it to [launcher], whose contract buys it. Without a matching
 * product nothing starts.
 */
class SheetActionLambda(
    private val discountState: MutableState<Any?>?,
    private val discounts: ArrayList<*>?,
    private val actionRef: Ref.ObjectRef<Any?>,
    private val launcher: ManagedActivityResultLauncher<Any?, Any?>,
    private val selectedState: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        val storeId = discountedStoreId(discountState?.value as TemporaryDiscount?)
        val product = discounts?.filterIsInstance<ProductBillingClient>()?.find { it.storeID == storeId } ?: return
        selectedState.value = product.storeID
        actionRef.element = product
        launcher.launch(product)
    }
}

/**
 * The calories sheet's result: the user that the calories content hands back becomes the sheet's
 * user ([userState]), and the states drawn from it follow: the automatic adjustment switch, the
 * speed slider (whole percent) with its colour and label, the calorie goal and whether the
 * "restore" label shows for the plan's day.
 */
class CaloriesEventLambda(
    private val userState: MutableState<User>,
    private val isAdjustmentActivated: MutableState<Any?>,
    private val isRestoreLabelVisible: MutableState<Any?>,
    private val speedValueAndColor: MutableState<Any?>,
    private val speedValueRemember: MutableFloatState,
    private val targetCalories: MutableFloatState,
    private val exerciseViewModel: ExerciseViewModel,
    private val context: Context,
    private val composeParams: ComposeParams,
) : (User) -> Unit {
    override fun invoke(user: User) {
        userState.value = user
        val preferences = user.preferences!!.caloriesAndMacrosPreference
        isAdjustmentActivated.value = preferences.isAutomaticCaloriesAdjustmentEnabled
        speedValueRemember.floatValue = (preferences.calorieDeficitPercentage * 100).toFloat()
        speedValueAndColor.value =
            CaloriesComposables.getDeficitColorAndText(speedValueRemember.floatValue, user, exerciseViewModel, context)
        targetCalories.floatValue = preferences.caloriesGoal.toFloat()
        isRestoreLabelVisible.value =
            shouldRecalculateCalories(user, composeParams.planViewModel?.dailyRecord?.value, context)
    }
}
