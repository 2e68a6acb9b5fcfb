package app.food.viewmodel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import app.calendar.ui.MealPlanBuilderContent
import app.databasetab.AddMultipleDaysAction
import app.dialogs2.SpinnerFragment
import app.dispatch2.DailyRecordList
import com.dalrivo.technologies.Draleto.R
import constants.MealType

/**
 * The multiple-days sheet's content (MultipleDaysDialogFragment): the month calendar whose tapped
 * days are picked (the calendar's view model, the sheet's parentViewModel), the five meals to add
 * to, and the button that adds the database tab's selected item to those meals of those days
 * (AddMultipleDaysAction; [isUpdate] updates the item's repetition) and then confirms ([onConfirm]).
 */
@Composable
fun MultipleDaysScreen(isUpdate: Boolean, onConfirm: () -> Unit) {
    val view = LocalView.current
    val sheet = remember(view) { view.findFragment<MultipleDaysDialogFragment>() }
    val meals = remember { MealType.entries.associateWith { mutableStateOf(false) } }
    val isLoading = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf<Any>(SpinnerFragment()) }
    val user = remember { mutableStateOf(sheet.mUserViewModel) }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Box(Modifier.fillMaxWidth().height(420.dp)) {
            MealPlanBuilderContent(sheet.parentViewModel, sheet.mMenuSharedViewModels, sheet.mPlanViewmodel)
        }
        for ((meal, checked) in meals) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = checked.value, onCheckedChange = { checked.value = it })
                Text(meal.title)
            }
        }
        Button(
            onClick = {
                val dates = DailyRecordList(sheet.parentViewModel.selectedDates.value)
                val mealIds = DailyRecordList(meals.filterValues { it.value }.keys.map { it.value })
                AddMultipleDaysAction(
                    sheet,
                    meals.getValue(MealType.MID_MORNING), meals.getValue(MealType.MID_AFTERNOON),
                    meals.getValue(MealType.BREAKFAST), meals.getValue(MealType.LUNCH), meals.getValue(MealType.DINNER),
                    isLoading, loading, user, dates, mealIds, DailyRecordList(dates), DailyRecordList(),
                    sheet.draletoAnalyticManager, sheet.originArgument, sheet.mMenuSharedViewModels, sheet.mPlanViewmodel,
                    sheet.parentViewModel, sheet.viewModel, isUpdate
                ).invoke()
                if (isLoading.value) {
                    // The action shows its loading dialog while it stores; it is done once stored.
                    sheet.parentFragmentManager.executePendingTransactions()
                    (loading.value as SpinnerFragment).dismissAllowingStateLoss()
                    onConfirm()
                }
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(if (isUpdate) R.string.update else R.string.accept))
        }
    }
}

