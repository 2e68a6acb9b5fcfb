/*
 * Turns the eight measurement text fields into one record and hands it to the progress view model
 * for saving. The record is the converted zalreTec when one is given, and otherwise a new one
 * whose id comes from the date and the user's ID. Each field is parsed from its text, then
 * isSaving is cleared, then saveZalreTec is called with an ActionDispatcher carrying the scope,
 * saveState, the view model ref, the record and both callbacks. Every path returns Unit.
 */
package zalretec

import androidx.compose.runtime.MutableState
import app.chat.ui.extractNumbers
import app.progress.ProgressTrackerViewModel
import app.progress.saveZalreTec
import app.ui.compose2.ActionDispatcher
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.text.input.TextFieldValue as AnnotatedText
import kotlin.jvm.internal.Ref
import java.util.Date

/**
 * Builds a ZalreTec from the eight text fields and passes it to the view model to save.
 */
class SaveZalreTecAction2(
    val zalreTec: ZalreTecImmutable?,
    val date: Date?,
    val userState: MutableState<User?>?,
    val resultRef: Ref.ObjectRef<ProgressTrackerViewModel?>,
    val thighState: MutableState<AnnotatedText>,
    val neckState: MutableState<AnnotatedText>,
    val hipState: MutableState<AnnotatedText>,
    val calfState: MutableState<AnnotatedText>,
    val chestState: MutableState<AnnotatedText>,
    val armState: MutableState<AnnotatedText>,
    val waistState: MutableState<AnnotatedText>,
    val forearmState: MutableState<AnnotatedText>,
    val isSaving: MutableState<Boolean>,
    val scope: CoroutineScope,
    val saveState: MutableState<Any?>,
    val onSuccess: Function0<Any?>,
    val onFailure: Function0<Any?>,
) : Function0<Any?> {
    override
    operator fun invoke(): Any? {
        // With no existing zalreTec, a missing date or user ID returns before anything is saved.
        // userState itself must be non-null here, as the !! throws otherwise.
        val measure = zalreTec?.toZalreTec() ?: ZalreTec(
            idWeight = WeightModel.generateWeightID(
                date ?: return Unit,
                userState!!.value?.userID ?: return Unit,
            ),
            date = date,
            fatPorcentageType = 1,
        )
        // An existing zalreTec bypasses the date check above, so this guard keeps anything from
        // being saved without a date.
        if (date == null) return Unit
        // Every measure is replaced. A field whose extracted number does not parse as a Double is
        // stored as 0.0, even if the existing record had a value, and date is set again so an
        // existing record takes the chosen date.
        val updated = measure.copy(
            date = date,
            neck = extractNumbers(
                neckState.value.annotatedString.text,
            ).toDoubleOrNull() ?: 0.0,
            waist = extractNumbers(
                waistState.value.annotatedString.text,
            ).toDoubleOrNull() ?: 0.0,
            hip = extractNumbers(
                hipState.value.annotatedString.text,
            ).toDoubleOrNull() ?: 0.0,
            arm = extractNumbers(
                armState.value.annotatedString.text,
            ).toDoubleOrNull() ?: 0.0,
            forearm = extractNumbers(
                forearmState.value.annotatedString.text,
            ).toDoubleOrNull() ?: 0.0,
            thigh = extractNumbers(
                thighState.value.annotatedString.text,
            ).toDoubleOrNull() ?: 0.0,
            calf = extractNumbers(
                calfState.value.annotatedString.text,
            ).toDoubleOrNull() ?: 0.0,
            chest = extractNumbers(
                chestState.value.annotatedString.text,
            ).toDoubleOrNull() ?: 0.0,
        )
        // The flag is cleared before the save is started, not when it finishes.
        isSaving.value = false
        // The view model is read from the ref at call time. If it is null, the safe call skips
        // everything, so nothing is saved and no dispatcher is built.
        resultRef.element?.saveZalreTec(
            updated,
            true,
            ActionDispatcher(
                scope,
                saveState,
                resultRef,
                updated,
                onSuccess,
                onFailure,
                4,
            ),
        )
        return Unit
    }
}
