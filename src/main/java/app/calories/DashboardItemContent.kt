/*
 * Builds the plan-editing dashboard as a vertical run of sections. Each section reads current
 * values from MutableState holders passed in by the caller and sends user edits to an update
 * helper that receives those same holders, so one edit can refresh several sections. Two modal
 * bottom sheets, one for meals and one for target weight, are composed only while their visibility
 * flags are true. Saving goes through savePlan and the view model; once a non-null response is
 * observed, it is cleared and onDismiss(true) is called.
 */
package app.calories

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.plan.actions.ConfigurationPlanViewModel as PlanComposeContentWithArgs
import app.theme.AccentColor
import theme.AppColors
import theme.background
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardItemContent(
    composeParams: ComposeParams,
    dailyRecord: DailyRecord,
    viewModel: PlanComposeContentWithArgs,
    colors: AppColors,
    onDismiss: (Boolean) -> Unit,
    userState: MutableState<User>,
    isEditing: MutableState<Boolean>,
    context: Context,
    calories: MutableDoubleState,
    progress: MutableDoubleState,
    showCard: MutableState<Boolean>,
    showFooter: MutableState<Boolean>,
    selectedMeals: MutableState<Pair<Color, String>>,
    title: MutableState<String>,
    user: User,
    targetWeightState: MutableDoubleState,
    showSheet: MutableState<Boolean>,
    showMealsSheet: MutableState<Boolean>,
) {
    // The header callback gets every state that a header change may reset, including the editing
    // flag that the title itself reads.
    PremiumBadgeTitle(userState.value, isEditing.value) {
        updatePlanHeader(dailyRecord, context, colors, userState, calories, progress, showCard, showFooter, isEditing, selectedMeals)
    }
    Spacer(modifier = Modifier.height(20.dp))
    // `it` is the value chosen in the dropdown, passed through unchanged so updateMacrosAndGoal
    // can recompute goal, target weight, calories and progress together.
    GoalDropDownSection(userState.value, title.value, composeParams) {
        updateMacrosAndGoal(context, dailyRecord, user, colors, userState, title, targetWeightState, calories, progress, showFooter, selectedMeals, it)
    }
    // Remembered so the same lambda instance is passed on every recomposition; it only flips the
    // flag that composes the target weight sheet below.
    val openTargetWeightSheet = remember { { showSheet.value = true } }
    GoalWeightSection(targetWeightState.doubleValue, userState.value, composeParams, openTargetWeightSheet)
    // An exact string comparison: the estimated time section is hidden only when the goal is
    // exactly "Mantener Peso", and shown for any other value.
    if (userState.value.diet.goal != "Mantener Peso") {
        EstimatedTimeSection(userState.value, calories.doubleValue, selectedMeals.value, dailyRecord, composeParams) {
            updateMetrics(colors, context, dailyRecord, userState, calories, selectedMeals, progress, isEditing, it)
        }
    }
    val setMealsSheetVisible = remember { { visible: Boolean -> showMealsSheet.value = visible } }
    // Tapping the deficit card only opens the meals sheet; meal changes come back through the
    // holders passed to MealsSheetContent.
    CalorieDeficitSection(userState.value, showCard.value, progress.doubleValue, composeParams) { setMealsSheetVisible(true) }
    InfoButtonRow(showFooter.value, userState.value, composeParams) {
        updateFooter(composeParams, dailyRecord, context, userState, showFooter, isEditing, it)
    }
    Spacer(modifier = Modifier.height(40.dp))

    // Save button state: enabled flag and alpha are driven by the click handler
    val buttonEnabled = remember { mutableStateOf(true) }
    val buttonAlpha = remember { mutableFloatStateOf(1f) }
    // observeAsState turns the view model's LiveData into Compose state, so a posted response
    // triggers the recomposition that reaches the dismissal check at the end.
    val response = viewModel.response.observeAsState()
    Button(
        onClick = { savePlan(viewModel, buttonEnabled, buttonAlpha, userState) },
        modifier = Modifier
            .fillMaxWidth()
            .height(51.dp)
            .alpha(buttonAlpha.floatValue)
            .clip(RoundedCornerShape(8.dp)),
        enabled = buttonEnabled.value,
        shape = RectangleShape,
        colors = ButtonDefaults.buttonColors(containerColor = AccentColor)
    ) {
        // The label receives the enabled flag so it can change while a save is in progress.
        SaveButtonLabel(buttonEnabled, context)
    }

    if (showMealsSheet.value) {
        // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping
        // halfway.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val screenHeightDp = LocalConfiguration.current.screenHeightDp
        val closeMealsSheet = remember { { showMealsSheet.value = false } }
        // Dismissing the sheet sets the flag to false, which drops this whole branch from
        // composition on the next pass.
        ModalBottomSheet(
            onDismissRequest = closeMealsSheet,
            sheetState = sheetState,
            containerColor = colors.background
        ) {
            MealsSheetContent(userState, selectedMeals, showMealsSheet, showCard, calories, progress, colors, context, composeParams)
        }
    }

    if (showSheet.value) {
        val screenHeightDp = LocalConfiguration.current.screenHeightDp
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val closeSheet = remember { { showSheet.value = false } }
        ModalBottomSheet(
            onDismissRequest = closeSheet,
            modifier = Modifier,
            sheetState = sheetState,
            containerColor = colors.background
        ) {
            // The current screen height is read here and passed to the sheet content along with
            // the shared holders that saving updates.
            BottomSheetContent(screenHeightDp, colors, composeParams, userState, showSheet, targetWeightState)
        }
    }
    Spacer(modifier = Modifier.height(50.dp))
    // Runs during composition. Posting null makes later recompositions skip this branch once the
    // reset reaches the LiveData, and onDismiss(true) tells the caller to close this content.
    if (response.value != null) {
        println("xd")
        viewModel.mutableResponse.postValue(null)
        onDismiss(true)
    }
}
