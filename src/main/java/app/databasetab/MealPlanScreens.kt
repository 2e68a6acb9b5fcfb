/*
 * Composables for a meal plan dialog that has two stages, a builder view and a spinner view.
 * showMealPlanMenu owns the selected dates and two output lists, date1 and date2, and shows one
 * stage at a time based on a flag. The builder works on its own copy of the dates and reports back
 * only through callbacks. The button callback moves dates out of the shared list into date1 or
 * date2 and switches to SpinnerFragment, and the spinner's first callback switches back.
 * WeekDayLabels draws a seven-column header, and DayItem centres one day's text.
 */
package app.databasetab

import app.sync.DraletoEventLogger as DraletoAnalyticManager
import app.planner2.PlannerViewModel as PlanViewModel
import app.data.preferences.AppPreferences
import app.database.DatabaseViewModel
import app.diary.MealPlanBuilderViewModel
import app.food.viewmodel.DialogArgsProvider
import app.food.viewmodel.MultipleDaysDialogFragment
import app.pushnotification.sheet.HomeViewModel
import app.sheet.MakeAppBottomAlertDialogBasicState
import app.dialogs2.SpinnerFragment
import app.theme.ThemeMode
import app.util3.utcToLocal
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.fetchRepetitiveRegularItemSelected
import java.util.Date

/**
 * Lays out a column 80% of the screen height with the weekday header at the top and two stacked
 * buttons at the bottom. Cancel dismisses the dialog, calls onFinishListener and clears the local
 * copy of the days. Finish passes the count of that copy to onRefresh when isPremium is true, and
 * otherwise only raises the premium sheet flag. A true purchase flag from databaseViewModel also
 * ends the flow through onFinishListener.
 */
@Composable
fun showMealPlanBuilder(
    isPremium: Boolean,
    dialogView: MultipleDaysDialogFragment?,
    planViewModel: PlanViewModel,
    databaseViewModel: DatabaseViewModel,
    mealPlanBuilderViewModel: MealPlanBuilderViewModel,
    onFinishListener: () -> Unit,
    onRefresh: (Int) -> Unit,
    onClickButtonListener: (Int, Int, Int) -> Unit,
    selectedDays: SnapshotStateList<Date>
) {
    val textStyle = if (isSystemInDarkTheme()) ThemeMode.Dark
    else ThemeMode.Light

    val context = LocalContext.current
    val preferences = AppPreferences(context)
    val configuration = LocalConfiguration.current
    // Held as a Float so it can be scaled at the layout below: an 800dp-tall screen gives a 640dp
    // layout.
    val screenHeight = configuration.screenHeightDp.toFloat()
    val coroutineScope = rememberCoroutineScope()
    val dialogState = remember { mutableStateOf(MakeAppBottomAlertDialogBasicState.initial()) }

    // collectAsState turns the view model's stream into Compose state, so each new value
    // recomposes this function and restarts the purchase effect below.
    val handlePurchaseListener = databaseViewModel.handlePurchaseListener.collectAsState()
    val onDismiss = remember { mutableStateOf(false) }
    val sheetStateText = remember { mutableStateOf<String?>(null) }
    val sheetStateUID = remember { mutableStateOf<String?>(null) }
    val sheetStateTitle = remember { mutableStateOf<String?>(null) }
    // Working copy of the days handed in by the caller
    val selectedDaysList = remember {
        // remember has no keys here, so the copy is taken once when the builder enters
        // composition. Later changes to the caller's list are not seen, and clearing this copy
        // leaves the caller's list untouched.
        val list = mutableStateListOf<Date>()
        list.addAll(selectedDays)
        list
    }
    val sheetStateDays = remember { mutableStateOf<String?>(null) }
    val isVisibleTheBottomSheetPremium = remember { mutableStateOf(false) }
    val isButtonEnabled = remember { mutableStateOf(true) }
    val listDays = remember { mutableListOf<Any>() }
    val offsetState = remember { mutableStateOf(Offset.Zero) }
    val isVisibleTheBottomSheet = remember { mutableStateOf(false) }
    val sheetStateName = remember { mutableStateOf<String?>(null) }
    val isProcessing = remember { mutableStateOf(false) }

    // Resets the sheet flags once a dismiss was requested
    LaunchedEffect(onDismiss.value) {
        if (onDismiss.value) {
            isVisibleTheBottomSheet.value = false
            isButtonEnabled.value = true
            isVisibleTheBottomSheetPremium.value = false
            // Setting the key back to false matters. Without it, a later request that sets true
            // again would not change the key, and the effect would not relaunch.
            onDismiss.value = false
        }
    }

    // Keyed on the purchase value, so it runs on first composition and on every change. It calls
    // onFinishListener only when the value is true, including when it is already true as the
    // builder opens.
    LaunchedEffect(handlePurchaseListener.value) {
        if (handlePurchaseListener.value) {
            onFinishListener.invoke()
        }
    }

    ConstraintLayout(
        modifier = Modifier.height((screenHeight * 0.8).dp)
    ) {
        // Three references tie the header, the cancel button and the finish button to the
        // constraints below.
        val (calendarRef, buttonCancelRef, buttonFinishRef) = createRefs()
        Column(
            modifier = Modifier.constrainAs(calendarRef) {
                top.linkTo(parent.top, margin = 16.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        ) {
            WeekDayLabels()
        }

        // Cancel is pinned 8dp above the finish button, so the two stack with finish at the
        // bottom. Its click dismisses the dialog first, then notifies the caller, then empties the
        // working copy.
        TextButton(
            modifier = Modifier.constrainAs(buttonCancelRef) {
                start.linkTo(parent.start, margin = 8.dp)
                end.linkTo(parent.end, margin = 8.dp)
                bottom.linkTo(buttonFinishRef.top, margin = 8.dp)
            },
            onClick = {
                dialogView?.dismiss()
                onFinishListener.invoke()
                selectedDaysList.clear()
            }
        ) {
            Text(text = stringResource(R.string.title_options_cancel))
        }

        TextButton(
            modifier = Modifier.constrainAs(buttonFinishRef) {
                start.linkTo(buttonCancelRef.start, margin = 8.dp)
                end.linkTo(buttonCancelRef.end, margin = 8.dp)
                // Finish shares cancel's horizontal bounds and sits 58dp above the bottom of the
                // layout, which leaves room below the buttons.
                bottom.linkTo(parent.bottom, margin = 58.dp)
            },
            enabled = isButtonEnabled.value,
            onClick = {
                if (isPremium) {
                    // The count is that of the local copy. In showMealPlanMenu this callback
                    // ignores the number and clears the shared list.
                    onRefresh(selectedDaysList.size)
                } else {
                    // This only raises the flag. The dismiss effect above lowers it again,
                    // together with the general sheet flag, once onDismiss turns true.
                    isVisibleTheBottomSheetPremium.value = true
                }
            }
        ) {
            Text(text = stringResource(R.string.title_options_take))
        }
    }
}

/**
 * Holds the selected dates and the two output lists across both stages. It renders
 * showMealPlanBuilder while isShowPlanBuilder is true and SpinnerFragment otherwise. When the
 * builder branch leaves composition and later returns, its remembered state is created again from
 * the current selectedDays.
 */
@Composable
fun showMealPlanMenu(
    dialogView: MultipleDaysDialogFragment?,
    isPremium: Boolean,
    menuSharedViewModel: HomeViewModel,
    planViewModel: PlanViewModel,
    databaseViewModel: DatabaseViewModel,
    mealPlanBuilderViewModel: MealPlanBuilderViewModel,
    draletoAnalyticManager: DraletoAnalyticManager,
    origin: String,
    spinnerLambda: DialogArgsProvider?
) {
    // Starts true so the builder is shown first. The builder's button callback sets it false, and
    // the spinner's first callback sets it back to true.
    val isShowPlanBuilder = remember { mutableStateOf(true) }
    // Starts with the dates of the repetitive item linked to the selected regular item
    val selectedDays = remember {
        mutableStateListOf<Date>().apply {
            // The list starts empty if there is no current regular item or no matching repetitive
            // item. Stored UTC dates are converted to local time with utcToLocal, and since
            // remember runs once, later live data changes do not refill it.
            databaseViewModel.dateSourceLiveData.value?.let { regularItem ->
                fetchRepetitiveRegularItemSelected(
                    databaseViewModel.repetitiveItems.value,
                    regularItem.repetitiveRegularItemUID
                )?.let { item ->
                    addAll(item.datesUTC.map { it.utcToLocal() })
                }
            }
        }
    }

    // date1 gathers dates taken from the front of selectedDays and date2 gathers dates taken from
    // index y. Nothing here clears either list, so each pass through the builder appends more.
    val date1 = remember { mutableStateListOf<Date>() }
    val date2 = remember { mutableStateListOf<Date>() }

    if (isShowPlanBuilder.value) {
        // onFinishListener dismisses the provider behind spinnerLambda. onRefresh clears every
        // selected day whatever count it receives.
        showMealPlanBuilder(
            isPremium = isPremium,
            dialogView = dialogView,
            planViewModel = planViewModel,
            databaseViewModel = databaseViewModel,
            mealPlanBuilderViewModel = mealPlanBuilderViewModel,
            onFinishListener = {
                spinnerLambda?.dismiss()
            },
            onRefresh = {
                selectedDays.clear()
            },
            onClickButtonListener = { t, y, week ->
                when (t) {
                    // For t == 1, a single date moves: the first one when week == 1, or the one at
                    // index y otherwise. removeAll drops every equal date, not just one. For
                    // example, [A, B, A] with week 1 adds A to date1 and leaves [B]. A t other
                    // than 0 or 1 changes no list, but the view still switches to the spinner
                    // afterwards.
                    1 -> {
                        if (week == 1) {
                            selectedDays.getOrNull(0)?.let { date1.add(it) }
                            // If the list is empty, this is null, and the removeAll below matches
                            // nothing.
                            val first = selectedDays.getOrNull(0)
                            selectedDays.removeAll { days ->
                                days == first
                            }
                        } else {
                            // A y outside the list yields null, so date2 and selectedDays stay
                            // unchanged.
                            selectedDays.getOrNull(y)?.let { date2.add(it) }
                            val chosen = selectedDays.getOrNull(y)
                            selectedDays.removeAll { days ->
                                days == chosen
                            }
                        }
                    }

                    // For t == 0, the first date goes to date1 and the date at y goes to date2.
                    // Both are read before any removal, so y refers to the original list. For
                    // example, [A, B, C] with y = 2 adds A and C and leaves [B].
                    0 -> {
                        selectedDays.getOrNull(0)?.let { date1.add(it) }
                        selectedDays.getOrNull(y)?.let { date2.add(it) }
                        val first = selectedDays.getOrNull(0)
                        val second = selectedDays.getOrNull(y)
                        // With y == 0 both reads give the same date. It is then added to both
                        // date1 and date2 but removed only once.
                        if (second == first) {
                            selectedDays.removeAll { days -> days == first }
                        } else {
                            selectedDays.removeAll { days ->
                                days == first
                            }
                            selectedDays.removeAll { days ->
                                days == second
                            }
                        }
                    }
                }
                isShowPlanBuilder.value = false
            },
            selectedDays = selectedDays
        )
    } else {
        // The spinner receives the same state lists, so its edits are seen when the builder
        // returns. Its first callback shows the builder again, and its second dismisses the
        // provider.
        SpinnerFragment(
            draletoAnalyticManager,
            isPremium,
            date1,
            date2,
            dialogView,
            selectedDays,
            menuSharedViewModel,
            databaseViewModel,
            planViewModel,
            mealPlanBuilderViewModel,
            origin,
            { isShowPlanBuilder.value = true },
            { spinnerLambda?.dismiss() }
        )
    }
}

/**
 * Draws a row of seven header labels from string resources, then a 14dp gap. A background colour
 * is drawn only when a resource id other than the default -1 is passed.
 */
@Composable
fun WeekDayLabels(backgroundColorRes: Int = -1) {
    // The label colour and the font below both come from fixed resource ids.
    val textColor = colorResource(id = 2131101262)
    // -1 means no background colour
    val rowModifier = if (backgroundColorRes == -1) Modifier
    else Modifier.background(color = colorResource(id = backgroundColorRes), shape = RectangleShape)
    val fontFamily = FontFamily(Font(2131296257))
    // Calendar Header
    Row(
        modifier = rowModifier
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each label has weight 1f, so the row's width, less 20dp padding on each side, splits
        // into seven equal columns. The weights take up all the space, so SpaceBetween has nothing
        // left to spread. Each label is at least 46dp tall.
        Text(
            text = stringResource(2132019676),
            modifier = Modifier.weight(1f).heightIn(min = 46.dp),
            color = textColor,
            fontSize = 15.sp,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(2132021594),
            modifier = Modifier.weight(1f).heightIn(min = 46.dp),
            color = textColor,
            fontSize = 15.sp,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(2132021876),
            modifier = Modifier.weight(1f).heightIn(min = 46.dp),
            color = textColor,
            fontSize = 15.sp,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(2132021490),
            modifier = Modifier.weight(1f).heightIn(min = 46.dp),
            color = textColor,
            fontSize = 15.sp,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(2132018823),
            modifier = Modifier.weight(1f).heightIn(min = 46.dp),
            color = textColor,
            fontSize = 15.sp,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(2132020853),
            modifier = Modifier.weight(1f).heightIn(min = 46.dp),
            color = textColor,
            fontSize = 15.sp,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(2132021245),
            modifier = Modifier.weight(1f).heightIn(min = 46.dp),
            color = textColor,
            fontSize = 15.sp,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center
        )
    }
    // The spacer follows the row in the caller's layout. In showMealPlanBuilder that layout is a
    // Column, so the gap falls below the header.
    Spacer(modifier = Modifier.height(14.dp))
}

/**
 * Centres one day's text in a box whose size and position come entirely from modifierParam. A null
 * textColor falls back to a fixed colour resource.
 */
@Composable
fun DayItem(modifierParam: Modifier, day: String, textColor: Color? = null) {
    val textStyle = if (isSystemInDarkTheme()) ThemeMode.Dark
    else ThemeMode.Light
    val defaultTextColor = colorResource(id = 2131099757)
    ConstraintLayout(modifier = modifierParam) {
        val dayRef = createRef()
        Text(
            text = day,
            modifier = Modifier.constrainAs(dayRef) {
                // centerTo pins the text to the middle of the parent both horizontally and
                // vertically.
                centerTo(parent)
            },
            color = textColor ?: defaultTextColor,
            fontSize = 15.sp,
            textAlign = TextAlign.Center
        )
    }
}
