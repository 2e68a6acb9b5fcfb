/*
 * Packs five unrelated UI callbacks into one function type, `(Any?) -> Any?`. Each secondary
 * constructor stores its arguments in the eight generic slots in its own order and fixes
 * `caseIndex`. `invoke` branches on that index, casts the slots back to the types that constructor
 * used, and runs one handler: the NEAT switch, a digit-only date field, a Health Connect
 * permission result, body fat percentage editing, or filling a `ComposeView` with meal day
 * content. A slot's meaning depends on the case, so `contextCapture` can hold a callback or a
 * state rather than a `Context`.
 */
package app.ui.compose2

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import app.actions2.PlanFormatter
import app.analytics.flags.ExerciseViewModel
import healthconnect.HealthConnectPermissionResult as FlagResult
import healthconnect.Granted
import healthconnect.NotInstalled
import healthconnect.RationaleRequired
import healthconnect.UpdateRequired as Unavailable
import app.calendar.week.MealDayContent
import app.data.preferences.AppPreferences
import app.ui.actions2.showAlertDialog
import app.progress.ProgressTrackerViewModel
import app.pushnotification.sheet.HomeViewModel
import zalretec.ZalreTecUiState
import zalretec.delayedHideErrorAction as delayedHideError
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import material.InputFormat
import material.InputParser
import java.util.Locale

/**
 * The primary constructor is private, so instances come only from the secondary constructors
 * below, and each of those sets a `caseIndex` that matches the slot layout `invoke` expects.
 */
class ComposeActionLambda private constructor(
    val caseIndex: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
    val contextCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
    val fifthCapture: Any?,
    val sixthCapture: Any?,
) : (Any?) -> Any? {

    /**
     * Case 0 (NEAT switch): `syncNeatState` goes to `secondCapture`, the user state to
     * `thirdCapture` and `syncExercisesState` to `sixthCapture`, which is the order the case 0
     * branch reads them back in.
     */
    constructor(
        params: ComposeParams,
        context: Context,
        syncNeatState: MutableState<Boolean>,
        syncExercisesState: MutableState<Boolean>,
        userState: MutableState<Any?>,
        responsePaywall: ActivityResultLauncher<Any?>,
        requestPermissionsNeat: ActivityResultLauncher<Any?>
    ) : this(
        caseIndex = 0,
        firstCapture = params,
        secondCapture = syncNeatState,
        contextCapture = context,
        thirdCapture = userState,
        fourthCapture = responsePaywall,
        fifthCapture = requestPermissionsNeat,
        sixthCapture = syncExercisesState
    )

    /**
     * Case 1 (date input): the `callback` is stored in `contextCapture` and the `annotatedState`
     * in `sixthCapture`.
     */
    constructor(
        format: InputFormat,
        textState: MutableState<String>,
        callback: (Long?) -> Unit,
        parser: InputParser,
        locale: Locale,
        formatter: PlanFormatter,
        annotatedState: MutableState<TextFieldValue>
    ) : this(
        caseIndex = 1,
        firstCapture = format,
        secondCapture = textState,
        contextCapture = callback,
        thirdCapture = parser,
        fourthCapture = locale,
        fifthCapture = formatter,
        sixthCapture = annotatedState
    )

    /**
     * Case 2 (Health Connect result): `registrationDate` lands in `sixthCapture`, and the
     * `Granted` branch later reads it as a `MutableState<ZalreTecUiState?>`.
     */
    constructor(
        homeRef: Ref.ObjectRef<HomeViewModel?>,
        vm: Ref.ObjectRef<ProgressTrackerViewModel?>,
        scope: CoroutineScope,
        context: Context,
        prefs: MutableState<AppPreferences?>,
        showPermissionsRationale: MutableState<Boolean>,
        registrationDate: MutableState<Any?>
    ) : this(
        caseIndex = 2,
        firstCapture = homeRef,
        secondCapture = prefs,
        contextCapture = context,
        thirdCapture = showPermissionsRationale,
        fourthCapture = vm,
        fifthCapture = scope,
        sixthCapture = registrationDate
    )

    /**
     * Case 3 (body fat field): `autocalculateState` goes to `contextCapture` and
     * `inputFocusedState` to `sixthCapture`, so case 3 reads focus from `sixthCapture`.
     */
    constructor(
        inputState: MutableState<ZalreTecUiState?>,
        vmRef: Ref.ObjectRef<ProgressTrackerViewModel?>,
        inputFocusedState: MutableState<Boolean>,
        showUndefinedDialogState: MutableState<Boolean>,
        autocalculateState: MutableState<Boolean?>,
        fatPercentageTextPrev: MutableState<String>,
        isFatPercentageByHealthConnectEnabled: MutableState<Boolean?>
    ) : this(
        caseIndex = 3,
        firstCapture = vmRef,
        secondCapture = inputState,
        contextCapture = autocalculateState,
        thirdCapture = showUndefinedDialogState,
        fourthCapture = fatPercentageTextPrev,
        fifthCapture = isFatPercentageByHealthConnectEnabled,
        sixthCapture = inputFocusedState
    )

    /**
     * Case 4 (meal day content): the view goes to `secondCapture` and the exercise view model to
     * `sixthCapture`.
     */
    constructor(
        view: ComposeView,
        exerciseViewModel: ExerciseViewModel,
        context: Context,
        nutritionInput: Ref.ObjectRef<Any?>,
        viewModel: Ref.ObjectRef<Any?>,
        params: ComposeParams,
        launcher: ActivityResultLauncher<Any?>
    ) : this(
        caseIndex = 4,
        firstCapture = params,
        secondCapture = view,
        contextCapture = context,
        thirdCapture = nutritionInput,
        fourthCapture = launcher,
        fifthCapture = viewModel,
        sixthCapture = exerciseViewModel
    )

    /**
     * `p1` means something different in each case. Every branch returns `Unit` except the last,
     * which returns the `ComposeView` it filled. An argument or slot of the wrong type fails with
     * a `ClassCastException`.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val isChecked = p1 as Boolean
                // These bare casts smart-cast the slots, so the code below can use them with their
                // real types.
                firstCapture as ComposeParams
                contextCapture as Context
                secondCapture as MutableState<Boolean>
                thirdCapture as MutableState<Any?>
                fourthCapture as ActivityResultLauncher<Any?>
                fifthCapture as ActivityResultLauncher<Any?>
                sixthCapture as MutableState<Boolean>

                Log.d("OnCheckedChanged", "NEAT-> $isChecked")
                // Turning the switch on opens a confirmation dialog, and only the positive button
                // continues to `showNeatLimitPermissions`. Cancelling leaves the state unchanged.
                // Turning it off skips the dialog.
                if(isChecked) {
                    // Throws if the params carry no fragment.
                    val fragment = firstCapture.fragment!!
                    showAlertDialog(fragment, AlertDialogObject(
                        title = contextCapture.getString(R.string.dialog_neat_title),
                        message = contextCapture.getString(R.string.dialog_neat_detail),
                        btnNeutralText2 = contextCapture.getString(R.string.dialog_option_cancelar),
                        btnPositiveText = contextCapture.getString(R.string.dialog_option_aceptar),
                        btnPositiveAction = {
                            if(isChecked){
                                // `thirdCapture.value` is read inside the button action, so the
                                // user passed is the one current when the button is tapped.
                                showNeatLimitPermissions(
                                    context = contextCapture,
                                    params = firstCapture,
                                    state = secondCapture,
                                    stateExercise = sixthCapture,
                                    user = thirdCapture.value,
                                    responsePaywall = fourthCapture,
                                    requestPermissionsNeat = fifthCapture)
                            }
                        }

                    ))
                }else{
                    // Inverts the stored value instead of assigning `isChecked`.
                    secondCapture.value = !secondCapture.value
                }
                return Unit
            }
            1 -> {
                val annotatedText = p1 as TextFieldValue
                firstCapture as InputFormat
                secondCapture as MutableState<String>
                contextCapture as ((Long?) -> Unit)
                thirdCapture as InputParser
                fourthCapture as Locale
                fifthCapture as PlanFormatter
                sixthCapture as MutableState<TextFieldValue>

                // Input longer than the pattern is rejected before the state is updated, so the
                // field keeps its previous text. With a pattern of length 8, a ninth typed digit
                // is dropped.
                if (!annotatedText.text.length.let { actualLength -> actualLength <= firstCapture.pattern.length }) {
                    return Unit
                }
                // Any non-digit character rejects the whole edit in the same way.
                if (!annotatedText.text.all { it.isDigit() }) {
                    return Unit
                }
                // Only input that passes both checks reaches the displayed field state.
                sixthCapture.value = annotatedText

                val value = annotatedText.text.trim()
                // Parsing waits until the input is as long as the pattern. Shorter input clears
                // the formatted text and reports `null` to the callback.
                if (!value.isNullOrEmpty() && value.length >= firstCapture.pattern.length) {
                    // The parse result may be null, as the `?.millis` below shows; it is passed to
                    // the formatter as is.
                    val parsed = thirdCapture.parse(value, firstCapture.pattern, fourthCapture)
                    val dateText = fifthCapture.format(parsed, fourthCapture)
                    secondCapture.value = dateText

                    val millis = if (secondCapture.value.isEmpty()) {
                        parsed?.millis
                    } else {
                        null
                    }
                    contextCapture.invoke(millis)
                } else {
                    secondCapture.value = ""
                    contextCapture.invoke(null)
                }
                return Unit
            }
            2 -> {
                // `p1` is the Health Connect permission result. The three branches cover granted,
                // rationale needed, and missing or outdated app.
                val result = p1 as FlagResult
                firstCapture as Ref.ObjectRef<HomeViewModel?>
                secondCapture as MutableState<AppPreferences?>
                contextCapture as Context
                thirdCapture as MutableState<Boolean>
                fourthCapture as Ref.ObjectRef<ProgressTrackerViewModel?>
                fifthCapture as CoroutineScope

                when (result) {
                    is Granted -> {
                        // Permission granted, connect to Health Connect
                        secondCapture.value?.setHealthConnectIntegrationState(true)
                        // Refreshes the subscription under the "healthConnect" key on the home
                        // view model, if one is set.
                        firstCapture.element?.fetchSubscription("healthConnect")

                        // The safe calls here do not protect the next lines: the `!!` calls throw
                        // if the view model reference is empty, the body state has no `zalreTec`
                        // or no registration date is found.
                        val zalreTec = fourthCapture.element?.bodyFromState?.value?.zalreTecImmutable
                        val viewModel = fourthCapture.element!!
                        val systemRegistrationDate = zalreTec!!.fetchRealRegistrationDate()!!

                        // Runs the fetch on the IO dispatcher inside the view model's own scope,
                        // off the main thread.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.fetchLatestZalreTec(systemRegistrationDate)
                        }

                        val registrationDate = sixthCapture as MutableState<ZalreTecUiState?>
                        // Uses the captured composition scope rather than the view model scope to
                        // schedule the delayed error hide.
                        fifthCapture.launch {
                            delayedHideError(registrationDate, fourthCapture)
                        }

                    }

                    is RationaleRequired -> {
                        // Shows the rationale and turns `push` off in the body state.
                        // `bodyFromState.value!!` throws if that state is null.
                        thirdCapture.value = true
                        fourthCapture.element?.let {
                            it.update(it.bodyFromState.value!!.copy(push = false))
                        }

                    }

                    is Unavailable, is NotInstalled -> {
                        // Health Connect is missing: open its store page
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            // Store URI for the Health Connect package. The body state update
                            // below works the same way as in the rationale branch.
                            data = "market://details?id=com.google.android.apps.healthdata".toUri()
                        }
                        contextCapture.startActivity(intent)
                        fourthCapture.element?.let {
                            it.update(it.bodyFromState.value!!.copy(push = false))
                        }

                    }
                }
                return Unit
            }
            3 -> {
                // `p1` is the edited body fat text field value.
                val annotatedText = p1 as TextFieldValue
                firstCapture as Ref.ObjectRef<ProgressTrackerViewModel?>
                contextCapture as MutableState<Boolean?>
                thirdCapture as MutableState<Boolean>
                fourthCapture as MutableState<String>
                fifthCapture as MutableState<Boolean?>
                sixthCapture as MutableState<Boolean>

                // While the field is focused and the state holds a `HealthConnectNoData` error,
                // the edit is ignored and the undefined-value dialog is shown instead.
                if (sixthCapture.value) {
                    val error = (secondCapture as MutableState<ZalreTecUiState?>?)?.value?.error
                    if (error is Failure.HealthConnectNoData) {
                        thirdCapture.value = true
                        return Unit
                    }

                }

                // Only texts shorter than 8 characters are processed. Longer edits leave the state
                // unchanged, so the field keeps its old value; for example, "12.5 %" has 6
                // characters and passes.
                if (annotatedText.text.length < 8) {
                    // A real change typed while focused turns off autocalculation when it was on.
                    // The next check makes the same update when the Health Connect flag is on.
                    if (contextCapture.value == true && fourthCapture.value != annotatedText.text && sixthCapture.value) {
                        firstCapture.element?.let {
                            it.update(it.bodyFromState.value!!.copy(isAutocalculateEnabled = false, push = false))
                        }

                    }
                    if (fifthCapture.value == true && fourthCapture.value != annotatedText.text && sixthCapture.value) {
                        firstCapture.element?.let {
                            it.update(it.bodyFromState.value!!.copy(isAutocalculateEnabled = false, push = false))
                        }

                    }

                    // Removes the " %" suffix. If the suffix is missing, the whole text is kept,
                    // so "12.5 %" gives "12.5" and "12.5" stays "12.5".
                    val replaced = annotatedText.text.substringBefore(" " + "%", annotatedText.text)
                    // Keep the digits and only the first dot
                    var dotKept = false
                    // For example, "1.2.3" becomes "1.23", and letters are dropped.
                    var textReplaced = replaced.filter {
                        if (it.isDigit()) {
                            true
                        } else if (it == '.' && !dotKept) {
                            dotKept = true
                            true
                        } else {
                            false
                        }
                    }
                    if (textReplaced.startsWith(".")) {
                        // A leading dot gets a zero in front
                        val sb = StringBuilder().apply {
                            append("0")
                            append(textReplaced)
                        }
                        textReplaced = sb.toString()
                    }
                    // The text in front of the cursor in the unfiltered input.
                    val textSelecte = annotatedText.text.substring(0, annotatedText.selection.start)
                    // Count the kept characters in front of the cursor
                    var selectedDotKept = false
                    // Uses the same filter as above, so the count is the cursor's index in the
                    // filtered text. For "1a2" with the cursor at the end, the count is 2.
                    val posOldText = textSelecte.count {
                        if (it.isDigit()) {
                            true
                        } else if (it == '.' && !selectedDotKept) {
                            selectedDotKept = true
                            true
                        } else {
                            false
                        }
                    }
                    // Shifts by one whenever replaced starts with a dot, to account for the added
                    // zero. For ".5 %" with the cursor at 0, the cursor moves to 1,
                    // after the added zero.
                    val newSelectionStart = if (replaced.startsWith(".")) {
                        posOldText + 1
                    } else {
                        posOldText
                    }
                    // Puts the " %" suffix back after the cleaned number.
                    val out = "$textReplaced %"
                    // The clamp keeps the cursor inside the number, never within the " %" suffix.
                    // For "5" the cursor is held between 0 and 1.
                    val cursorPosition = newSelectionStart.coerceIn(0, textReplaced.length)
                    firstCapture.element?.let {
                        it.update(it.bodyFromState.value?.copy(bodyFatText = out,
                            bodyFatSelection = TextRange(cursorPosition, cursorPosition)))
                    }
                }
                return Unit
            }
            else -> {
                // Case 4: `p1` must be a `Context`. The content is built from the captured values.
                p1 as Context
                secondCapture as ComposeView
                sixthCapture as ExerciseViewModel
                contextCapture as Context
                thirdCapture as Ref.ObjectRef<*>
                fifthCapture as Ref.ObjectRef<*>
                firstCapture as ComposeParams
                fourthCapture as ActivityResultLauncher<Any?>

                // Replaces the view's content with `MealDayContent`, built from the captured view
                // model, context, references, params and launcher and invoked with the current
                // composer.
                secondCapture.setContent {
                    MealDayContent(
                        sixthCapture,
                        contextCapture,
                        thirdCapture,
                        fifthCapture,
                        firstCapture,
                        fourthCapture
                    ).invoke(androidx.compose.runtime.currentComposer, 0)
                }
                // The only case that returns a value other than `Unit`: the `ComposeView` it just
                // filled.
                return secondCapture
            }
        }
    }

}
