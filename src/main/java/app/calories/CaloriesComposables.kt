/*
 * Builds the Compose rows of a calorie plan settings screen: a goal dropdown, a goal weight box, a
 * deficit or surplus value with a count-up animation, an estimated-time slider, an auto-adjust
 * switch, a premium title and a modal menu sheet. Most rows pick the dark or light palette from
 * isDarkTheme and take a User for their text and values. Info icons pass context, composeParams
 * and user to the matching show…Info helpers. Most taps are reported to the caller through
 * callbacks. Two plain helpers support them: getDeficitColorAndText maps a percentage to a color
 * and label by goal. shouldRecalculateCalories recomputes base calories on user.deepCopy() and
 * compares the result with the saved preferences.
 */
package app.calories

import android.content.Context
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import theme.isDarkTheme
import com.google.android.gms.internal.mlkit_common.a_2
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.ui.compose.DropDownItem
import common.FontSizeRange
import app.ui.actions2.deepCopy
import common.localize
import helpers.scaledSp
import components.AutoResizeText
import app.util.dates.startOfDay
import dates.DateUtils.toDate as toDateOnly
import strings.cleanServingName
import app.goal.GoalOption
import app.chat.ui.decimalToFraction
import app.units.kcalToKj
import numbers.formatFloatOneDecimal
import numbers.formatNumber
import nutrition.fetchDeficitRanges
import app.plan.actions.ConfigurationPlanViewModel
import app.progress.ProgressTrackerViewModel
import theme.FitiaColor
import theme.darkFitiaColor
import theme.lightFitiaColor
import theme.outlineColor
import theme.switchThumbColor
import java.util.Date
import java.util.UUID
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Shows the deficit title, an info icon and a switch on one row. The switch is fully controlled,
 * so it only moves when the caller feeds a new showInfo back after onInfoClick.
 */
@Composable
fun InfoButtonRow(
    showInfo: Boolean,
    user: User,
    composeParams: ComposeParams,
    onInfoClick: (Boolean) -> Unit
) {

    val context = LocalContext.current

    // The palette is chosen on every composition, so the colors follow a theme change on the next
    // recomposition.
    val draletoColor = if (isDarkTheme()) darkFitiaColor else lightFitiaColor

    Row(
        modifier = Modifier.fillMaxWidth(1f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = context.getString(R.string.your_calories_deficit),
            color = draletoColor.title,
            fontFamily = FontFamily(Font(R.font.primary_font))
        )

        Spacer(modifier = Modifier.width(8.dp))

        Image(
            painter = painterResource(id = R.drawable.ic_info_icon),
            contentDescription = "info",
            modifier = Modifier
                .size(13.dp)
                .clickable {
                    // The 13 dp icon opens the automatic adjustment explanation, passing the same
                    // context, params and user as the other info icons.
                    showAutomaticAdjustmentInfo(context, composeParams, user)
                }
        )

        // Empuja el switch a la derecha
        Spacer(
            modifier = Modifier.weight(1f)
        )

        // Checked and unchecked states share switchThumbColor, so only the track color shows the
        // state. In the off state the border matches the inactive track.
        Switch(
            checked = showInfo,
            onCheckedChange = { checked -> onInfoClick(checked) },
            modifier = Modifier
                .height(31.dp),
            enabled = true,
            colors = SwitchDefaults.colors(
                checkedThumbColor = switchThumbColor,
                checkedTrackColor = draletoColor.primary,
                uncheckedThumbColor = switchThumbColor,
                uncheckedTrackColor = draletoColor.inactive,
                uncheckedBorderColor = draletoColor.inactive
            )
        )
    }
}

/**
 * Shows the deficit or surplus label with its value in a 140 by 38 dp tappable box. The box tap
 * hands the raw deficitPercentage to onCaloriesUpdated, not the converted or animated number.
 */
@Composable
fun CalorieDeficitSection(
    user: User,
    showDeficit: Boolean,
    deficitPercentage: Double,
    composeParams: ComposeParams,
    onCaloriesUpdated: (Double) -> Unit  // Callback para actualizar el state externo en la clase padre
) {
    val draletoColor = if (isDarkTheme()) darkFitiaColor else lightFitiaColor
    val context = LocalContext.current

    // One boolean drives both the label choice and whether the value is passed through kcalToKj
    // below, so the wording and the unit always switch together.
    val isMale = a_2.z(user)

    // a_2.z(user) (the stub's reading: the user reads energy in kJ) chooses between deficit and
    // surplus wording here, and below it decides whether the value is converted to kJ.
    val currentText = if (isMale) {
        cleanServingName(context.getString(R.string.calories_deficit))
    } else {
        cleanServingName(context.getString(R.string.calories_surplus))
    }

    // The value passed as deficitPercentage is shown as an energy amount. When the flag is set it
    // is converted with kcalToKj; otherwise it is shown as given.
    val calorieText = if (isMale) {
        deficitPercentage.kcalToKj()
    } else {
        deficitPercentage
    }

    // The Animatable starts at 0 and is kept across recompositions. Each new target therefore
    // animates from the last shown value, not from zero again.
    val speed = remember { Animatable(0f) }

    // The effect only exists while showDeficit is true. Keyed on calorieText, it restarts the
    // count-up whenever the converted value changes and cancels any animation still running. If
    // showDeficit turns off and back on with the same value, speed already holds it, so nothing
    // moves.
    if (showDeficit) {
        LaunchedEffect(calorieText) {
            speed.animateTo(calorieText.toFloat())
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = currentText,
            color = draletoColor.title,
            fontFamily = FontFamily(Font(R.font.primary_font))
        )

        Image(
            painter = painterResource(id = R.drawable.ic_info_icon),
            contentDescription = "info",
            modifier = Modifier
                .padding(start = 8.dp)
                .clickable {
                    showCalorieDeficitInfo(context, composeParams, user)
                }
                .size(13.dp)
        )

        Spacer(modifier = Modifier.weight(1f))

        Box(
            modifier = Modifier
                .width(140.dp)
                .height(38.dp)
                .clickable { onCaloriesUpdated(deficitPercentage) }
                .border(BorderStroke(1.dp, outlineColor), RoundedCornerShape(5)),
            contentAlignment = Alignment.Center
        ) {
            // With showDeficit, the text follows the animated value on every frame, rounded to an
            // int. Otherwise calorieText is rounded directly, so 312.6 becomes 313 before
            // formatNumber.
            Text(
                text = if (showDeficit) {
                    formatNumber(speed.value.roundToInt()).toString()
                } else {
                    formatNumber(calorieText.roundToInt()).toString()
                },
                fontFamily = FontFamily(Font(R.font.primary_font))
            )
        }
    }
}

/**
 * Hosts MenuSheetContent in a modal bottom sheet whose visibility is owned by
 * planViewModel.isMenuSheetVisible. Both menuSharedViewModel and planViewModel must be set in
 * composeParams, or the !! throws on first composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlanMenuSheet(
    composeParams: ComposeParams,
    progressTracker: ProgressTrackerViewModel? = null,
    showSheet: Boolean = false
) {

    val viewModel = composeParams.menuSharedViewModel!!

    val shouldShowMenu by viewModel.shouldShowMenu.collectAsStateWithLifecycle()

    val planViewModel = composeParams.planViewModel!!
    val planState by planViewModel.planState.collectAsState()

    val draletoColor = if (isDarkTheme()) darkFitiaColor else lightFitiaColor

    val scope = rememberCoroutineScope()

    // This visibility flow gates whether ModalBottomSheet is composed at all, and it also keys the
    // sync effect below.
    val sheetState = composeParams.planViewModel!!.isMenuSheetVisible.collectAsState()

    // skipPartiallyExpanded makes show() open straight to full height without the half-expanded
    // stop.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Runs once each time PlanMenuSheet enters composition and expands the sheet, whatever the
    // view model flag says at that moment.
    LaunchedEffect(Unit) {
        bottomSheetState.show()
    }

    // Sincroniza la hoja con el estado del view model
    LaunchedEffect(sheetState.value) {
        if (sheetState.value) {
            bottomSheetState.show()
        } else {
            bottomSheetState.hide()
        }
    }

    if (sheetState.value) {
        // A swipe down or scrim tap writes false back to the view model flow. That both removes
        // the sheet here and restarts the sync effect.
        ModalBottomSheet(
            onDismissRequest = { composeParams.planViewModel?.isMenuSheetVisible?.value = false },
            modifier = Modifier,
            sheetState = bottomSheetState,
            containerColor = draletoColor.background
        ) {
            // Receives the collected menu and plan state plus this composable's coroutine scope.
            // Work launched through that scope is cancelled when PlanMenuSheet leaves composition.
            MenuSheetContent(
                draletoColor,
                composeParams,
                shouldShowMenu,
                planState,
                scope,
                showSheet,
                progressTracker
            )
        }
    }
}


/**
 * Seeds local state from the user once, then lays out a padded lazy column. The column emits only
 * two items: a blank spacer text and the goal dropdown, which writes the chosen label back into
 * selectedGoalState.
 */
@Composable
fun CaloriesSettingsSection(
    user: User,
    record: DailyRecord?,
    composeParams: ComposeParams,
    configurationPlanViewModel: ConfigurationPlanViewModel,
    showAdjustment: Boolean = false,
    showWeight: Boolean = false,
    onCaloriesUpdated: (Double) -> Unit  // Callback para actualizar el state externo en la clase padre

) {
    val context = LocalContext.current

    val draletoColor = if (isDarkTheme()) darkFitiaColor else lightFitiaColor

    // remember without keys captures the first user passed in. Later User values from the caller
    // do not reach userState or any state seeded from it.
    val userState = remember { mutableStateOf(user) }

    // Estado para el objetivo de entrenamiento seleccionado
    var selectedGoalState = remember {
        // The state holds the goal translated by GoalOption.translate, that is display text rather
        // than the stored goal string.
        mutableStateOf(GoalOption.translate(context, userState.value.diet.goal))
    }

    val targetWeightWithUnit = remember { mutableDoubleStateOf(userState.value.targetWeightWithMetricSelected) }

    // Stored as a positive whole percentage. A stored fraction of -0.40 gives 40, which the
    // 'Perder Peso' goal clamps to 35. A fraction of 0.02 under 'Ganar Peso' gives 2, raised to 5.
    // Other goals keep the absolute value without limits. A null preferences throws at the !!.
    val calorieDeficitPercentageState = remember {
        val deficit = userState.value.preferences!!.caloriesAndMacrosPreference.calorieDeficitPercentage
        val initialValue = deficit * 100
        println("INIT CALORIE PERCENTAGE $initialValue")
        val absValue = abs(userState.value.preferences!!.caloriesAndMacrosPreference.calorieDeficitPercentage * 100)
        // Limita el porcentaje inicial al rango permitido por el objetivo
        val clampedValue = when (userState.value.diet.goal) {
            "Perder Peso" -> absValue.coerceIn(5.0, 35.0)
            "Ganar Peso" -> absValue.coerceIn(5.0, 25.0)
            else -> absValue
        }
        mutableDoubleStateOf(clampedValue)
    }

    val calorieTextToShowState = remember {
        // Computed once from the clamped percentage and the user parameter, not userState. The
        // color and label only change if this state is written later.
        mutableStateOf(getDeficitColorAndText(calorieDeficitPercentageState.doubleValue, user, draletoColor, context))
    }

    var caloriesArrivedState = remember { mutableDoubleStateOf(userState.value.preferences!!.caloriesAndMacrosPreference.caloriesGoal) }

    var isAutomaticCaloriesAdjustmentEnabled = remember { mutableStateOf(false) }

    val isAutoAdjustmentEnabled = remember {
        mutableStateOf(userState.value.preferences!!.caloriesAndMacrosPreference.isAutomaticCaloriesAdjustmentEnabled)
    }

    val showAdjustmentState = remember { mutableStateOf(showAdjustment) }

    val showWeightState = remember { mutableStateOf(showWeight) }

    // The full base-calorie recomputation runs only on first composition, because this remember
    // has no keys.
    var recalculateCalories = remember {
        mutableStateOf(shouldRecalculateCalories(user, record, context))
    }

    // Composable principal
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth(1f)
            .nestedScroll(object : NestedScrollConnection {})
            .background(draletoColor.background)
            .padding(start = 15.dp, end = 15.dp),
        state = rememberLazyListState()
    ) {
        // Blank text in the background color adds one text line of space above the first real row.
        item {
            Text(
                text = "",
                color = draletoColor.background,
            )
        }

        item {
            GoalDropDownSection(
                user = user,
                goalInSelectedLanguage = selectedGoalState.value,
                composeParams = composeParams,
                onGoalSelected = { goalSelected ->
                    selectedGoalState.value = goalSelected.toString()

                }
            )
        }
    }
}


/**
 * A row with the goal title, an info icon and a 140 by 38 dp box showing the current goal text.
 * Tapping the box toggles a dropdown of GoalOption labels; a choice is reported through
 * onGoalSelected and the menu closes itself.
 */
@Composable
fun GoalDropDownSection(
    user: User,
    goalInSelectedLanguage: String,
    composeParams: ComposeParams,
    onGoalSelected: (String) -> Unit
) {
    val draletoColor = if (isDarkTheme()) darkFitiaColor else lightFitiaColor
    val context = LocalContext.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 2.dp, bottom = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = context.getString(R.string.what_your_main_objective),
            color = draletoColor.title,
            fontFamily = FontFamily(Font(R.font.primary_font))
        )

        Image(
            painter = painterResource(id = R.drawable.ic_info_icon),
            contentDescription = "info",
            modifier = Modifier
                .padding(start = 8.dp)
                .clickable {
                    showGoalInfo(context, composeParams, user)
                }
                .size(13.dp)
        )

        Spacer(modifier = Modifier.weight(1f))

        // Estado para controlar el menu desplegable
        val isSheetVisible = rememberSaveable { mutableStateOf(false) }

        // The list is rebuilt on every recomposition. Each rebuild gives every item a fresh random
        // UUID, so ids are not stable between recompositions.
        val itemsGoal: MutableList<DropDownItem> = mutableListOf<DropDownItem>().apply {

            GoalOption.entries.forEach { data ->

                val valueText = localize(data.label, context)
                // The selection mark compares the option's value, not its localized label, with
                // goalInSelectedLanguage. It only matches when the caller passes the same form
                // that GoalOption.value holds.
                val isSelected = data.value == goalInSelectedLanguage

                // Options whose localized label comes back empty are left out of the menu.
                val item = if (valueText.isEmpty()) {
                    null
                } else {
                    DropDownItem(
                        id = UUID.randomUUID().toString(),
                        value = valueText,
                        isSelected = isSelected,
                        onClick = { selected ->
                            onGoalSelected(selected)
                            isSheetVisible.value = false
                        }
                    )
                }

                if (item != null) {
                    add(item)
                }
            }
        }

        Box(
            modifier = Modifier
                .width(140.dp)
                .height(38.dp)
                .border(BorderStroke(1.dp, outlineColor), RoundedCornerShape(5))
                .clickable { isSheetVisible.value = !isSheetVisible.value },
            contentAlignment = Alignment.Center
        ) {
            AutoResizeText(
                text = goalInSelectedLanguage,
                fontSizeRange = FontSizeRange(11.sp, 14.sp),
                modifier = Modifier,
                color = draletoColor.title,
                softWrap = false
            )

            // A local MaterialTheme override sets the extraSmall shape to 16 percent rounded
            // corners, which the DropdownMenu container uses by default.
            MaterialTheme(
                shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(16))
            ) {
                DropdownMenu(
                    expanded = isSheetVisible.value,
                    onDismissRequest = { isSheetVisible.value = false },
                    modifier = Modifier.background(draletoColor.background)
                ) {
                    itemsGoal.forEach { item ->
                        DropdownMenuItem(
                            text = { Text(text = item.value, color = draletoColor.title) },
                            onClick = { item.onClick(item.value) }
                        )
                    }
                }
            }
        }
    }
}


/**
 * Shows the goal weight and the user's mass unit label in a tappable box. The tap only calls
 * onGoalWeightChange, so editing is left to the caller. user.preferences must be non-null or the
 * !! throws.
 */
@Composable
fun GoalWeightSection(
    goalWeight: Double?,
    user: User,
    composeParams: ComposeParams,
    onGoalWeightChange: () -> Unit
) {
    val context = LocalContext.current

    val isImperial = user.preferences!!.metricPreferences.isImperialMassVolume()

    val massVolumeToShow = user.preferences!!.metricPreferences.fetchMassVolumeToShow(context = context)


    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = context.getString(R.string.goal_weight),
            modifier = Modifier
        )
        Spacer(modifier = Modifier.weight(1f, true))

        Box(
            modifier = Modifier
                .width(140.dp)
                .height(38.dp)
                .clickable { onGoalWeightChange() }
                .border(BorderStroke(1.dp, outlineColor), RoundedCornerShape(5)),
            contentAlignment = Alignment.Center
        ) {
            // Mostrar el valor actual del objetivo de peso
            Text(text = "${formatFloatOneDecimal(goalWeight, 1)} $massVolumeToShow")
        }
    }
}


/**
 * Shows the estimated-time row: a slider over the goal's deficit range, colored from
 * speedAndThumbColor.first, and a caption with speedAndThumbColor.second and the estimated weeks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EstimatedTimeSection(
    user: User,
    speed: Double,
    speedAndThumbColor: Pair<Color, String>,
    record: DailyRecord?,
    composeParams: ComposeParams,
    onSpeedChange: (Double) -> Unit
) {
    val draletoColor = if (isDarkTheme()) darkFitiaColor else lightFitiaColor
    val context = LocalContext.current
    // fetchRangeDeficit returns a triple, and only first and third are used, as the slider's lower
    // and upper bounds.
    val dataRangeDeficit = fetchDeficitRanges(user).fetchRangeDeficit(user.diet.goal)
    // Counts whole values from first to third inclusive after truncation; for example, 5 to 35
    // gives 31. Two less than the result is passed as the slider's steps.
    val size = dataRangeDeficit.third.toInt() - dataRangeDeficit.first.toInt() + 1


    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = context.getString(R.string.estimated_time),
            color = draletoColor.title,
            fontFamily = FontFamily(Font(R.font.primary_font))
        )

        Image(
            painter = painterResource(id = R.drawable.ic_info_icon),
            contentDescription = "info",
            modifier = Modifier
                .padding(start = 8.dp)
                .clickable {
                    showEstimatedTimeInfo(context, composeParams, user)
                }
                .size(13.dp)
        )

        println("speeeed ${speed}")
        println("range data ${dataRangeDeficit}")


        // Keeps only weights whose registration date, after toDateOnly, falls on or before the
        // start of today.
        val weightTarget = user.diet.targetWeight
        // Solo pesos registrados hasta hoy
        val weightsFiltered = user.weights.filter { weight ->
            toDateOnly(weight.fetchRealRegistrationDate(context)) <= startOfDay(Date())
        }

        // The estimate is recomputed on every recomposition of this row, using the target weight,
        // the filtered weights and the day's record.
        val timeInDays = user.calculateEstimateDaysV2(
            user = user,
            weightTarget = weightTarget,
            weights = weightsFiltered,
            record = record,
            context = context
        )

        println("estimatedDays${timeInDays}")
        // Weeks come from integer division with a floor of 1. One day or less gives 0, 2 to 13
        // days give 1, and 20 days give 2.
        val weeks = if (timeInDays <= 1) 0 else Math.max(timeInDays / 7, 1)

        Spacer(modifier = Modifier.weight(1f))

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            println("speed value + ${speed}")
            // abs puts a negative speed onto the positive range, so -20 is drawn at 20.
            val speedValue = abs(speed).toFloat()

            // enabled = false turns off touch input, so the slider only displays speed.
            Slider(
                value = speedValue,
                onValueChange = {
                    onSpeedChange(
                        it.toDouble()
                    )
                },
                modifier = Modifier.width(140.dp),
                enabled = false,
                onValueChangeFinished = { saveSpeedSelection(composeParams) },
                colors = SliderDefaults.colors(
                    thumbColor = speedAndThumbColor.first,
                    activeTrackColor = speedAndThumbColor.first,
                    activeTickColor = speedAndThumbColor.first,
                    inactiveTrackColor = draletoColor.inactive,
                    inactiveTickColor = draletoColor.inactive
                ),
                steps = (size - 2).coerceAtLeast(0),
                thumb = {
                    Box(
                        modifier = Modifier
                            .size(20.dp)
                            .background(
                                color = speedAndThumbColor.first,
                                shape = CircleShape
                            )
                    )
                },
                track = { sliderState ->
                    SliderDefaults.Track(
                        sliderState = sliderState,
                        colors = SliderDefaults.colors(
                            activeTrackColor = speedAndThumbColor.first,
                            inactiveTrackColor = draletoColor.inactive
                        )
                    )
                },
                valueRange = (dataRangeDeficit.first.toFloat() * 1f)..(dataRangeDeficit.third.toFloat() * 1f)
            )

            // estimated_time3 is filled with the cleaned speed label and the week count converted
            // to text.
            Text(
                text = context.getString(R.string.estimated_time3, cleanServingName(speedAndThumbColor.second), "$weeks"),
                fontFamily = FontFamily(Font(R.font.primary_font)),
                textAlign = TextAlign.Center
            )
        }
    }

}

/**
 * A title row that names deficit or surplus using the same boolean as CalorieDeficitSection. It is
 * followed by the user's premium icon and, when showBadge is true, a tappable premium label.
 */
@Composable
fun PremiumBadgeTitle(
    user: User,
    showBadge: Boolean,
    onClick: () -> Unit
) {
    val context = LocalContext.current

    val isMale = a_2.z(user)

    val colorTitle = if (isDarkTheme()) darkFitiaColor else lightFitiaColor

    val deficitName = if (isMale) {
        context.getString(R.string.calories_deficit)
    } else
        context.getString(R.string.calories_surplus)


    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Step-based autosize shrinks the single line from 18 sp down to 6 sp in 0.25 sp steps
        // until it fits. weight(1f) gives the title all the width the icon and badge leave.
        BasicText(
            text = context.getString(R.string.based_on_set_objective, deficitName),
            modifier = Modifier
                .padding(end = 6.dp)
                .weight(1f),
            style = LocalTextStyle.current.copy(
                fontSize = scaledSp(18),
                fontFamily = FontFamily(Font(R.font.secondary_font))
            ),
            maxLines = 1,
            autoSize = TextAutoSize.StepBased(
                minFontSize = 6.sp,
                maxFontSize = 18.sp,
                stepSize = 0.25.sp
            )
        )
        Image(
            painter = painterResource(id = user.fetchIconPremiumToFunctionalities()),
            contentDescription = "badge",
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(5.dp))
        // Only this label reacts to taps; the title and the icon do not.
        if (showBadge) {
            BasicText(
                text = stringResource(R.string.premium),
                modifier = Modifier
                    .clickable { onClick() }
                    .padding(horizontal = 3.dp),
                style = LocalTextStyle.current.copy(
                    color = colorTitle.premium,
                    fontSize = scaledSp(13),
                    fontFamily = FontFamily(Font(R.font.primary_font)),
                    textAlign = TextAlign.End
                ),
                maxLines = 1
            )
        }
    }
}


/**
 * Maps a percentage to a palette color and a rating label, depending on the goal string. Only the
 * exact strings 'Perder Peso' and 'Ganar Peso' are rated. Any other goal gets the primary color
 * and an empty label.
 */
fun getDeficitColorAndText(
    deficit: Double,
    user: User,
    draletoColor: FitiaColor,
    context: Context
): Pair<Color, String> {
    val absDeficit = abs(deficit)

    return when (user.diet.goal) {
        "Perder Peso" -> when {
            // For 'Perder Peso' the absolute value is used, so 12 and -12 both rate well
            // controlled. 18 is still well controlled, 22 and 27 are high, and 30 or more is red
            // and extreme.
            absDeficit < 15 -> Pair(
                first = draletoColor.primary,
                second = context.getString(R.string.well_controlled)
            )

            absDeficit >= 15 && absDeficit < 25 -> Pair(
                first = draletoColor.primary,
                second = if (absDeficit < 20) context.getString(R.string.well_controlled) else context.getString(
                    R.string.high
                )
            )

            absDeficit >= 25 && absDeficit < 30 -> Pair(
                first = draletoColor.primary,
                second = context.getString(R.string.high)
            )

            // Every finite value falls into one of the four bands. A NaN fails every comparison,
            // reaches the else branch and throws InconsistentData.
            absDeficit >= 30 -> Pair(
                first = Color.Red,
                second = context.getString(R.string.extreme)
            )

            else -> throw Failure.InconsistentData()
        }

        "Ganar Peso" -> when {
            // For 'Ganar Peso' only this first band uses the absolute value, and the later bands
            // compare the signed number. So -3 rates well controlled, while -8 matches no band and
            // throws InconsistentData.
            absDeficit < 5 -> Pair(
                first = draletoColor.primary,
                second = context.getString(R.string.well_controlled)
            )

            // The split is inclusive at 10: 10 is well controlled, 10.5 is high, 15 up to 20 is
            // high, and 20 or more is red and extreme.
            deficit >= 5 && deficit < 15 -> Pair(
                first = draletoColor.primary,
                second = if (deficit <= 10) context.getString(R.string.well_controlled) else context.getString(
                    R.string.high
                )
            )

            deficit >= 15 && deficit < 20 -> Pair(
                first = draletoColor.primary,
                second = context.getString(R.string.high)
            )

            deficit >= 20 -> Pair(
                first = Color.Red,
                second = context.getString(R.string.extreme)
            )

            else -> throw Failure.InconsistentData()
        }

        else -> Pair(draletoColor.primary, "")
    }
}



/**
 * Returns true when a fresh base-calorie calculation disagrees with the saved preferences. Base
 * calories are compared truncated to whole numbers, and deficits are compared rounded to whole
 * percents.
 */
fun shouldRecalculateCalories(user: User, record: DailyRecord?, context: Context): Boolean {
    // Actualizar `initialRecalculate` con los nuevos valores
    val initialRecalculate = user.deepCopy()
    // calculateBaseCalories runs on the result of user.deepCopy(), and its values are then
    // compared with those still on the user passed in.
    initialRecalculate.preferences?.caloriesAndMacrosPreference?.calculateBaseCalories(
        user = initialRecalculate,
        record = record,
        context = context
    )

    // Verificar si deben recalcularse
    Log.d("baseCaloriesBefore", user.preferences!!.caloriesAndMacrosPreference.baseCalories.toInt().toString())

    Log.d("baseCaloriesAfter", initialRecalculate.preferences?.caloriesAndMacrosPreference?.baseCalories?.toInt().toString())

    // Both sides are truncated with toInt and compared as strings, so 2000.9 and 2000.1 count as
    // equal. A null on the copy's side becomes the text "null" and never matches.
    val baseCaloriesIsEqual = (user.preferences!!.caloriesAndMacrosPreference.baseCalories.toInt().toString()) == ((initialRecalculate.preferences?.caloriesAndMacrosPreference?.baseCalories?.toInt()).toString())

    // Comparar el porcentaje de déficit de calorías
    val caloriesDeficitPercentage = ((initialRecalculate.preferences?.caloriesAndMacrosPreference?.fetchDeficitPercentage(initialRecalculate, context))!! * 100).roundToInt()
    val caloriesDeficitSelected = ((user.preferences!!.caloriesAndMacrosPreference.calorieDeficitPercentage) * 100).roundToInt()

    Log.d("caloriesDeficitSelected", caloriesDeficitSelected.toString())

    Log.d("caloriesDeficitPercentage", caloriesDeficitPercentage.toString())


    val deficitIsEqual = caloriesDeficitSelected == caloriesDeficitPercentage

    val automaticCaloriesAdjustment = initialRecalculate.preferences!!.caloriesAndMacrosPreference.isAutomaticCaloriesAdjustmentEnabled

    Log.d("deficitIsEauql", "$deficitIsEqual")
    Log.d("baseCaloriesIsEqual", "$baseCaloriesIsEqual")

    // Retornar verdadero si uno de estos valores no coincide
    return !deficitIsEqual ||
            !baseCaloriesIsEqual
}
