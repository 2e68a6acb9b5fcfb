package app.priveria.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.analytics.flags.ExerciseViewModel
import app.data.preferences.AppPreferences
import androidx.lifecycle.MutableLiveData
import app.pushnotification.sheet.HomeViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.ReportedAttributionSealed

/*
 * What the self-reported attribution screen (ReportAttributionComposables) reads beside its own code.
 * Its colour set is the app's (ExerciseViewModel, Ud.a_2, which ReportedAttributionContent and the
 * form lambda hand it); the set reads every colour from the resources of the context, so the light
 * and the dark set are the same object for the theme the context carries. Which app colour each
 * role below takes is a reading of the role's name.
 */

/** The screen's colours in the dark theme. */
val ReportAttributionDarkColors: ExerciseViewModel
    @Composable get() {
        val context = LocalContext.current
        return remember(context) { ExerciseViewModel(context) }
    }

/** The screen's colours in the light theme. */
val ReportAttributionLightColors: ExerciseViewModel
    @Composable get() = ReportAttributionDarkColors

/** Titles and option labels: the text colour. */
fun ExerciseViewModel.textPrimary(): Color = textColor()

/** A picked answer's outline: the accent. */
fun ExerciseViewModel.primaryBorder(): Color = accentColor()

/** An answer's outline when not picked: the divider colour. */
fun ExerciseViewModel.defaultBorder(): Color = dividerColor()

/** A picked answer's fill: the highlight colour. */
fun ExerciseViewModel.primaryBackground(): Color = highlightColor()

/** An answer's fill: the background colour. */
fun ExerciseViewModel.cardBackground(): Color = backgroundColor()

/** The picked free-text answer's outline: the secondary colour. */
fun ExerciseViewModel.secondaryBorder(): Color = secondaryColor()

/** The free-text field's outline: the divider colour. */
fun ExerciseViewModel.inputBorder(): Color = dividerColor()

/** The free-text field's hint: the secondary colour. */
fun ExerciseViewModel.placeholderText(): Color = secondaryColor()

/** The free-text field's fill: the background colour. */
fun ExerciseViewModel.inputBackground(): Color = backgroundColor()

/**
 * The way the attribution question is shown ("closed" or "open"), as the screen stores it under
 * REPORTED_ATRIBUTION_TYPE the first time; "" until then.
 */
fun AppPreferences.getReportedAttributionType(): String =
    sharedPreferences.getString("REPORTED_ATRIBUTION_TYPE", "") ?: ""


/**
 * Sends the picked answer of the attribution question (each option marked selected, the free-text
 * answer as its typed text) with the survey sender beside it (saveSurveyAnswers, one analytics
 * event named after the question's [type]: reading), then marks it sent.
 */
@Suppress("UNUSED_PARAMETER")
fun HomeViewModel.sendReportedAttribution(options: List<ReportedAttributionSealed>, type: String, showDivider: Boolean) {
    val answers = options.filter { it.option.isSelected }.map {
        if (it is ReportedAttributionSealed.ReportedAttributionWithText) it.text else it.option.value
    }
    saveSurveyAnswers("reported_attribution_$type", answers)
    (wasSentSuccessfulReportedAtribution as MutableLiveData<Boolean>).value = true
}
