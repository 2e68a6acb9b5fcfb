package zalretec

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import java.util.Date

/*
 * The body measure form's save (SaveZalreTecAction) writes the measures and the user under other
 * names than the classes have; these hand on to the classes' own members (written from that caller;
 * app.progress' CheckInUIState.copy(isReloadMealPlan) is the same kind of name).
 */

/** The user's id ([User.userID]), in the getter form the save reads. */
fun User.getUserID(): String? = userID

/** [ZalreTecImmutable.copy] with the measure's id ([ZalreTecImmutable.uid]) and date under the save's names. */
fun ZalreTecImmutable.copy(
    weightID: String,
    measureDate: Date,
    fatPercentage: Double?,
    fatPercentageType: Int,
): ZalreTecImmutable = copy(
    uid = weightID,
    registrationDateUTC = measureDate,
    fatPercentage = fatPercentage,
    fatPercentageType = fatPercentageType,
)

/** A new body measure holding only its id, date and body fat (and how the fat was entered). */
fun ZalreTec(
    weightID: String,
    timestamp: Date,
    fatPercentage: Double?,
    fatPercentageType: Int,
): ZalreTec = ZalreTec(uid = weightID, registrationDateUTC = timestamp, fatPercentage = fatPercentage).also {
    it.fatPercentageType = fatPercentageType
}

/**
 * The form flagged because the typed body fat is outside 0-100 %: the form's error flag
 * ([ZalreTecUiState.errorZalreTec], which ResetProgressState clears again; reading).
 */
fun ZalreTecUiState.copy(isFatPercentageOutOfRange: Boolean): ZalreTecUiState =
    copy(errorZalreTec = isFatPercentageOutOfRange)
