/*
 * Builds the import-data screen in Compose. ImportDataScreen collects the view model's uiState and
 * derives from it the unit label, the calendar's title, visibility and date bounds, and whether
 * the conflict dialog or the loading dialog shows. User actions flow back only as calls on the
 * view model, whose new state then recomposes the screen. ImportSummaryContent and DatePickerLabel
 * show the day count and the chosen start and end dates of the parsed CSV data. SelectionCheckbox
 * and DateSelectionRow draw a selectable option row.
 */
package app.importdata.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportCSVData
import dates.toDate
import dialogs.LoadingDialog
import kotlinx.coroutines.launch
import labelTextStyle
import modifiers.noRippleClickable
import texts.HighlightedText
import valueTextStyle
import app.importData.ImportDataViewModel
import app.importData.onWeightUnitConfirmed
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Horizontal inset shared by DateSelectionRow and ImportSummaryContent, so their content lines up
 * on the same edges.
 */
val contentPadding = 20.dp

/**
 * One option row, with the title and optional subtitle on the left and the checkbox at the right
 * edge. Tapping the text calls onClick, while tapping the checkbox reports the toggled value
 * through onSelectionChanged, so the two actions stay separate.
 */
@Composable
fun DateSelectionRow(
    title: String,
    subtitle: String? = null,
    isSelected: Boolean,
    onClick: () -> Unit,
    onSelectionChanged: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = contentPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The click lambda is remembered with onClick as key, so the modifier gets the same
        // instance across recompositions and is rebuilt only when a new onClick arrives.
        Row(modifier = Modifier.noRippleClickable(remember(onClick) { { onClick() } })) {
            // Title
            BasicText(
                text = title,
                modifier = Modifier.noRippleClickable(remember(onClick) { { onClick() } }),
                style = labelTextStyle().copy(color = colorResource(2131099898), fontSize = 16.sp)
            )

            Spacer(modifier = Modifier.width(3.dp))

            // Subtitle
            if (subtitle != null) {
                // The subtitle is wrapped in parentheses and underlined, so "abc" shows as
                // "(abc)". With a null subtitle nothing is drawn, but the 3.dp spacer above still
                // stays.
                BasicText(
                    "($subtitle)",
                    style = labelTextStyle().copy(
                        color = colorResource(2131099889),
                        fontSize = 16.sp,
                        textDecoration = TextDecoration.Underline
                    )
                )
            }
        }

        // The weighted spacer takes all leftover width, which pushes the checkbox to the end of
        // the row.
        Spacer(modifier = Modifier.weight(1f))

        // Uses a black checkmark, unlike the five-argument overload, which always passes white.
        SelectionCheckbox(isSelected, onSelectionChanged, checkmarkColor = Color.Black)
    }
}

/**
 * Modal with three actions. Each button only forwards to its callback and the dialog never hides
 * itself, so it stays on screen until the caller stops composing it.
 */
@Composable
fun ConflictDatesDialog(
    onDismiss: () -> Unit,
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean,
    title: String,
    message: String,
    confirmText: String,
    dismissText: String,
    extraText: String,
    onConfirm: () -> Unit,
    onConfirmWithAlternative: () -> Unit,
    onCancel: () -> Unit
) {
    // onDismissRequest fires on a back press or an outside tap only when the matching
    // DialogProperties flag is true.
    Dialog(
        onDismissRequest = remember(onDismiss) { { onDismiss() } },
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside
        )
    ) {
        // Order is title, message, then confirm, alternative and cancel. Note that extraText
        // labels the onConfirmWithAlternative button and dismissText labels the onCancel button.
        Column {
            BasicText(title)
            BasicText(message)
            TextButton(onConfirm) {
                BasicText(confirmText)
            }
            TextButton(onConfirmWithAlternative) {
                BasicText(extraText)
            }
            TextButton(onCancel) {
                BasicText(dismissText)
            }
        }
    }
}

/**
 * The round checkbox of the weight unit options: [checkedColor] filled while [checked], an outline
 * in [uncheckedColor] otherwise, with a white checkmark.
 */
@Composable
fun SelectionCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    shape: RoundedCornerShape,
    checkedColor: Color,
    uncheckedColor: Color,
) = SelectionCheckbox(
    isSelected = checked,
    onCheckedChange = onCheckedChange,
    shape = shape,
    checkedColor = checkedColor,
    borderColor = uncheckedColor,
    checkmarkColor = Color.White,
)

/**
 * Draws a 26.dp box that is outlined when not selected and filled with checkedColor plus a tinted
 * checkmark when selected. A tap calls onCheckedChange with the negated value. The box keeps no
 * state of its own, so its look changes only once the caller passes the new isSelected.
 */
@Composable
fun SelectionCheckbox(
    isSelected: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = RoundedCornerShape(6.dp),
    checkedColor: Color = colorResource(2131099915),
    borderColor: Color = Color.LightGray,
    checkmarkColor: Color
) {
    var boxModifier = modifier.size(26.dp)
    // Border and background exclude each other: exactly one of them is added, chosen by
    // isSelected.
    if (!isSelected) {
        boxModifier = boxModifier.then(Modifier.border(BorderStroke(1.dp, borderColor), shape))
    }
    if (isSelected) {
        boxModifier = boxModifier.then(Modifier.background(checkedColor, shape))
    }

    // isSelected is a remember key so the lambda captures the current value; without it, a tap
    // would keep sending the negation of an old value.
    Box(
        modifier = boxModifier.noRippleClickable(
            remember(isSelected, onCheckedChange) { { onCheckedChange(!isSelected) } }
        ),
        contentAlignment = Alignment.Center
    ) {
        // The checkmark image is composed only while selected, and its null contentDescription
        // leaves it unlabelled for accessibility services.
        if (isSelected) {
            Image(
                painter = painterResource(2131232322),
                contentDescription = null,
                modifier = Modifier,
                colorFilter = ColorFilter.tint(checkmarkColor)
            )
        }
    }
}

/**
 * Summary block with a day-count line and two tappable date labels. When data is null, the count
 * shows 0 and both date values are empty strings.
 */
@Composable
fun ImportSummaryContent(
    viewModel: ImportDataViewModel,
    data: ImportCSVData?,
    onStartDateClick: () -> Unit,
    onEndDateClick: () -> Unit
) {
    // Both words are lowercased with Locale.ROOT, so the casing does not follow the device
    // locale's own rules.
    val pluralDayText = stringResource(2132018136).lowercase(Locale.ROOT)
    val singularDayText = stringResource(2132018124).lowercase(Locale.ROOT)

    // The text is rebuilt only when totalDaysWithData changes. For a count of 1 it is "1 " plus
    // the singular word; 0 also takes the singular word because the test is <=1; 5 gives "5 " plus
    // the plural word.
    val daysText by remember(data?.totalDaysWithData) {
        val totalDays = data?.totalDaysWithData ?: 0
        mutableStateOf("$totalDays " + (if (totalDays <= 1) singularDayText else pluralDayText))
    }
    // Blocks repeated taps while a date click is being handled
    var isClickEnabled by remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()

    Column(modifier = Modifier.padding(horizontal = contentPadding)) {
        BasicText(
            stringResource(2132018123),
            style = valueTextStyle().copy(color = colorResource(2131099898), fontSize = 16.sp)
        )
        Spacer(modifier = Modifier.height(6.dp))
        // daysText is passed twice: once formatted into the full sentence, and once as the segment
        // handed to HighlightedText.
        HighlightedText(
            Modifier,
            stringResource(2132019102, daysText),
            daysText,
            style = valueTextStyle().copy(color = colorResource(2131099898), fontSize = 16.sp)
        )

        Spacer(modifier = Modifier.height(20.dp))
        // Formats the date as a two-digit day, a two-digit month and a four-digit year, separated
        // by slashes.
        val startDateText = data?.fetchRealStartDate()
            ?.format(DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.getDefault())) ?: ""
        DatePickerLabel(stringResource(2132021147), startDateText) {
            // Clearing isClickEnabled before launching makes a second tap ignored until the
            // coroutine has run the callback and set the flag back.
            if (isClickEnabled) {
                isClickEnabled = false
                scope.launch {
                    onStartDateClick()
                    isClickEnabled = true
                }
            }
        }

        Spacer(modifier = Modifier.height(10.dp))
        val endDateText = data?.fetchRealEndDate()
            ?.format(DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.getDefault())) ?: ""
        // Same guard as the start date, and it shares the same flag, so a pending start-date tap
        // also blocks the end date.
        DatePickerLabel(stringResource(2132018272), endDateText) {
            if (isClickEnabled) {
                isClickEnabled = false
                scope.launch {
                    onEndDateClick()
                    isClickEnabled = true
                }
            }
        }

        Spacer(modifier = Modifier.height(26.dp))
    }
}

/**
 * Screen entry point, which takes its view model from Hilt unless one is passed in. Sheet
 * visibility lives locally in isSheetVisible. It is handed to the content and to importDataBody,
 * which gets a lambda that clears it.
 */
@Composable
fun ImportDataScreen(
    viewModel: ImportDataViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    val uiState by viewModel.uiState.collectAsState()
    val isSheetVisible = remember { mutableStateOf(false) }

    // Maps the stored unit string to its short label. Any other value, or a null uiData, yields
    // null.
    val unitText = when (uiState.uiData?.selectedWeightUnit) {
        "kilograms" -> "kg"
        "pounds" -> "lbs"
        "stones" -> "st"
        else -> null
    }

    Scaffold(
        bottomBar = { ImportDataBottomBar(uiState, viewModel) },
        containerColor = colorResource(2131100403),
        content = { innerPadding ->
            ImportDataContent(innerPadding, onBack, viewModel, unitText, uiState, isSheetVisible)
        }
    )

    val calendarVisibleType = uiState.uiData?.calendarVisibleType

    // A calendarVisibleType of "startDate" or "endDate" picks the title, while null or empty hides
    // the calendar. Any other non-empty value still shows the calendar, but with a null title.
    val calendarTitle = when (calendarVisibleType) {
        "startDate" -> stringResource(2132021147)
        "endDate" -> stringResource(2132018272)
        else -> null
    }
    val showCalendar = !calendarVisibleType.isNullOrEmpty()
    val csvData = uiState.csvData
    // While the start date is being edited, the start bound passed on is the data's default start
    // rather than the currently chosen start. In every other case the chosen start is used. The
    // end bound below follows the same rule.
    val startDate = if (calendarVisibleType == "startDate") {
        csvData?.defaultStartDate?.toDate()
    } else {
        csvData?.fetchRealStartDate()?.toDate()
    }
    val endDate = if (calendarVisibleType == "endDate") {
        csvData?.defaultEndDate?.toDate()
    } else {
        csvData?.fetchRealEndDate()?.toDate()
    }
    // The preselected day is the chosen start while editing the start. Otherwise it is the chosen
    // end, including when no calendar shows.
    val selectedDate = if (calendarVisibleType == "startDate") {
        csvData?.fetchRealStartDate()?.toDate()
    } else {
        csvData?.fetchRealEndDate()?.toDate()
    }

    // The dates matter only while the calendar shows, when the data (and so each date) is loaded;
    // until then today stands in for them.
    dateRangeToggle(
        showCalendar,
        startDate ?: java.util.Date(),
        endDate ?: java.util.Date(),
        { viewModel.hideCalendar() },
        { },
        { date -> viewModel.onDateSelected(uiState.uiData?.calendarVisibleType, date) },
        calendarTitle,
        selectedDate ?: java.util.Date()
    )

    importDataBody(
        viewModel,
        isSheetVisible.value,
        remember { { isSheetVisible.value = false } },
        { viewModel.onWeightUnitConfirmed(it) }
    )

    // Shown only while the flag is exactly true, so a null uiData counts as false. With back press
    // and outside taps turned off, it stays until the state stops setting the flag.
    if (uiState.uiData?.showConflictDatesAlert == true) {
        ConflictDatesDialog(
            onDismiss = { viewModel.dismissDialog() },
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            title = stringResource(2132018082),
            message = stringResource(2132018083),
            confirmText = stringResource(2132020752),
            dismissText = stringResource(2132019253),
            extraText = stringResource(2132017559),
            onConfirm = { viewModel.confirmConflictDates() },
            onConfirmWithAlternative = { viewModel.confirmConflictDatesWithAlternative() },
            onCancel = { viewModel.cancelConflictDates() }
        )
    }

    // Shown while the upload flag is true; its dismiss callback does nothing.
    if (uiState.uiData?.csvIsUploadingData == true) {
        LoadingDialog(null, 0L, stringResource(2132019106), { })
    }
}

/**
 * Tappable card with a calendar icon, a label and a value. An empty value leaves its line blank.
 */
@Composable
fun DatePickerLabel(label: String, value: String, onClick: () -> Unit) {
    // The clickable comes after the padding, so it covers only the area inside the 16.dp and 8.dp
    // insets, while the rounded background spans the whole row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(2131099769), RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .noRippleClickable(remember(onClick) { { onClick() } }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(2131232590), contentDescription = "calendar")
        Spacer(modifier = Modifier.width(10.dp))
        // The weighted column fills the width to the right of the icon and spacer.
        Column(modifier = Modifier.weight(1f)) {
            BasicText(
                text = label,
                style = labelTextStyle().copy(color = colorResource(2131099898), fontSize = 14.sp)
            )
            BasicText(
                text = value,
                modifier = Modifier.padding(vertical = 2.dp),
                style = valueTextStyle().copy(color = colorResource(2131099898), fontSize = 16.sp)
            )
        }
    }
}
