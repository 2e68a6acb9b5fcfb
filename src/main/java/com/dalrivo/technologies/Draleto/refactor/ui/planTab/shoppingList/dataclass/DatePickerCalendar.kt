/*
 * Shows a themed Material 3 date picker dialog for choosing one date and hands the choice back to
 * the caller. The caller owns visibility: it passes `visible`, gets the chosen UTC milliseconds
 * (possibly null) through onClickListener, and has to set `visible` to false in onDismiss, which
 * runs both after confirm and on an outside dismissal. The picker state is created before the
 * visibility check, so it lives on across hiding and reopening while the composable stays
 * composed. Colors come from a dark or light palette chosen by the system theme. A standalone OK
 * button with a click that does nothing is also defined here.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.dalrivo.technologies.Draleto.R
import java.util.Date
import theme.DarkFitiaColors
import theme.FitiaColors
import app.util.dates.toUtcDate

/**
 * Draws an OK button styled like the dialog's confirm button; its click does nothing, and the
 * label color is set on the Text itself.
 */
@Composable
fun ButtonCalendar(){
    Button(
        onClick = { },
        colors = ButtonDefaults.buttonColors(
            containerColor = FitiaColors.primary,
            contentColor = FitiaColors.primary,
        )
    ) {
        Text(text = stringResource(id = R.string.ok), color = FitiaColors.onPrimary)
    }
}

/**
 * Opens the dialog only while `visible` is true. The default selectableDates accepts every date
 * and year, and both callbacks default to doing nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DraletoDatePickerDialog(
    date: Date,
    visible: Boolean,
    selectableDates: SelectableDates = object : SelectableDates {
        override fun isSelectableDate(utcTimeMillis: Long): Boolean {
            return true
        }

        override fun isSelectableYear(year: Int): Boolean {
            return true
        }
    },
    onClickListener: (Long?) -> Unit = {},
    onDismiss : () -> Unit = {}
) {

    // In light mode the unspecified colors fall back to the picker's defaults
    val selectedContainerColor = if (isSystemInDarkTheme()) FitiaColors.secondary else Color.Unspecified
    // Disabled days get a muted color only in dark mode.
    val disabledDayContentColor = if (isSystemInDarkTheme()) FitiaColors.disabled else Color.Unspecified
    // The selected day's circle uses the primary color in dark mode and a fixed color resource in
    // light mode.
    val selectedDayContainerColor =
        if (isSystemInDarkTheme()) FitiaColors.primary else colorResource(id = 2131099915)

    // rememberDatePickerState takes its initial selection as epoch milliseconds, so the date goes
    // through toUtcDate before its time is read.
    val selectedDate = date.toUtcDate().time

    // The state is remembered without a key, so a later change to `date` does not move the
    // selection; the first value is kept.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = selectedDate,
        selectableDates = selectableDates

    )
    println("isVisible $visible")

    // When hidden, the dialog simply leaves the composition; the state above stays, so on
    // reopening the last picked date still shows.
    if(visible){
        // The palette supplies every background and text color used below.
        val draletoColor = if (isSystemInDarkTheme()) DarkFitiaColors.palette else FitiaColors.lightPalette
        // Confirm reports selectedDateMillis, which is null if nothing is selected, before calling
        // onDismiss, so the caller has the value before it hides the dialog. There is no separate
        // cancel button.
        DatePickerDialog(
            onDismissRequest = {
                onDismiss()  },
            confirmButton = {
                Button(
                    onClick = {
                        onClickListener(datePickerState.selectedDateMillis)
                        onDismiss()
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = FitiaColors.primary,
                        contentColor = FitiaColors.primary,
                    )
                ) {
                    Text(text = stringResource(id = R.string.ok), color = FitiaColors.onPrimary)
                }
            },
            colors = DatePickerDefaults.colors(containerColor = draletoColor.background)
        ) {
            // showModeToggle = false keeps the picker in calendar mode with no switch to text
            // input; slots set to Color.Unspecified use the picker's defaults.
            DatePicker(
                state = datePickerState,
                colors = DatePickerDefaults.colors(
                    containerColor = draletoColor.background,
                    titleContentColor = draletoColor.text,
                    headlineContentColor = draletoColor.text,
                    weekdayContentColor = draletoColor.text,
                    subheadContentColor = draletoColor.text,
                    navigationContentColor = draletoColor.text,
                    yearContentColor = Color.Unspecified,
                    disabledYearContentColor = draletoColor.text,
                    currentYearContentColor = selectedContainerColor,
                    selectedYearContentColor = selectedContainerColor,
                    disabledSelectedYearContentColor = Color.Unspecified,
                    selectedYearContainerColor = Color.Unspecified,
                    disabledSelectedYearContainerColor = Color.Unspecified,
                    dayContentColor = draletoColor.text,
                    disabledDayContentColor = disabledDayContentColor,
                    selectedDayContentColor = selectedContainerColor,
                    disabledSelectedDayContentColor = FitiaColors.disabled,
                    selectedDayContainerColor = selectedDayContainerColor,
                    disabledSelectedDayContainerColor = draletoColor.background,
                    todayContentColor = draletoColor.text,
                    todayDateBorderColor = draletoColor.text,
                    dayInSelectionRangeContentColor = Color.Unspecified,
                ),
                showModeToggle = false,
            )
        }
    }

}

/**
 * The bodies of this file's empty no-argument lambdas in their compiled form, for the merged
 * provider lambda (app.models.ProviderLambda kinds 16 and 17): ButtonCalendar's click and
 * DraletoDatePickerDialog's default onDismiss. Each does nothing and yields Unit.
 */
fun firstDefault(): Any = Unit

/** See [firstDefault]. */
fun secondDefault(): Any = Unit
