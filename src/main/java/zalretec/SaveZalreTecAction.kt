/*
 * Checks the typed body-fat percentage and saves it as a ZalreTec measure, or flags the form when
 * the number is outside 0..100. When invoked, it parses the fat text from measureState and builds
 * the measure from the date, user ID and chosen option type. It hides the software keyboard
 * through onLoading, clears the saving flag, and hands the measure to saveZalreTec. The callback
 * it passes runs onSaved in coroutineScope 600 ms after it fires. Every path returns Unit.
 */
package zalretec

import app.chat.ui.extractNumbers
import app.progress.ProgressTrackerViewModel
import androidx.compose.runtime.MutableState
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import androidx.compose.ui.platform.SoftwareKeyboardController as SubscriptionPurchase
import app.progress.saveZalreTec
import java.util.Date

class SaveZalreTecAction(
    val measureState: MutableState<ZalreTecUiState?>,
    val presenterRef: Ref.ObjectRef<ProgressTrackerViewModel?>,
    val zalreTec: ZalreTecImmutable?,
    val date: Date?,
    val userState: MutableState<User?>,
    val onLoading: SubscriptionPurchase?,
    val firstOptionFlag: MutableState<Boolean?>,
    val secondOptionFlag: MutableState<Boolean?>,
    val isSavingState: MutableState<Boolean>,
    val coroutineScope: CoroutineScope,
    val onSaved: () -> Any?,
) : Function0<Any?> {

    @Override
    override fun invoke(): Any {
        // A missing form state, missing text, or text whose extracted numbers don't parse as a
        // Double all end here without saving or flagging anything.
        val value = measureState.getValue() ?: return Unit
        val fatText = value.fatText
        if (fatText == null) {
            return Unit
        } else {
            val numbers = extractNumbers(fatText)
            val result = numbers.toDoubleOrNull()
            if (result == null) {
                return Unit
            } else {
                val fatValue = result
                // Only percentages within 0..100 are saved; anything else flags the form
                if (!(fatValue < 0.0) && !(fatValue > 100.0)) {
                    // A null date, a missing user or a user without an ID ends without saving and
                    // without setting the out-of-range flag.
                    val dateValue = date
                    if (dateValue != null) {
                        val user = userState.getValue() ?: return Unit
                        val userId = user.getUserID()
                        if (userId == null) {
                            return Unit
                        } else {
                            val weightId = WeightModel.generateWeightID(dateValue, userId)

                            // The first flag wins when both are true, and with neither set the
                            // type is 0. This matches the 1 and 2 types that SaveBodyFatAction
                            // reads back.
                            val optionTypeInt = when {
                                firstOptionFlag.getValue() == true -> 1
                                secondOptionFlag.getValue() == true -> 2
                                else -> 0
                            }

                            val fatVal = extractNumbers(fatText).toDoubleOrNull()
                            val utcDate = AppUtils.toUtcDate(dateValue)
                            // Keeps the other fields of an existing measure. Without one, a new
                            // ZalreTec holds only the ID, date and fat fields.
                            val copy = zalreTec?.copy(
                                weightID = weightId,
                                measureDate = utcDate,
                                fatPercentage = fatVal,
                                fatPercentageType = optionTypeInt,
                            )?.toZalreTec() ?: ZalreTec(
                                weightID = weightId,
                                timestamp = utcDate,
                                fatPercentage = fatVal,
                                fatPercentageType = optionTypeInt,
                            )

                            // The keyboard is hidden and the saving flag is reset before
                            // saveZalreTec is called, not after it finishes.
                            onLoading?.hide()
                            isSavingState.setValue(false)
                            // Throws if the view model reference is empty. The callback is a
                            // LaunchCollectAction of kind 0, so onSaved runs through
                            // delayedInvokeAction.
                            presenterRef.element!!.saveZalreTec(
                                copy,
                                false,
                                LaunchCollectAction(coroutineScope, onSaved, 0),
                            )
                            return Unit
                        }
                    } else {
                        return Unit
                    }
                } else {
                    // Reached for values such as 120 or -5. The flag is set on the view model's
                    // own form state, not on measureState, and with no view model nothing happens.
                    val presenter = presenterRef.element ?: return Unit
                    val formState = presenter.zalreTecFormState
                    val formValue = formState.value
                    val copy = formValue?.copy(isFatPercentageOutOfRange = true)
                    presenter.updateZalreTecForm(copy)
                    return Unit
                }
            }
        }
    }
}
