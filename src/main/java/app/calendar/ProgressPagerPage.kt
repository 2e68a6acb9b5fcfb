/*
 * Composable content for one page of a horizontal pager, run for page index p1. It finds that
 * page's date key and keeps a remembered weight state and body measure state for it. When the map
 * has no entry for the date, a blank placeholder is built from the date and user ID. Both states
 * are rebuilt whenever their map or the date key changes. They then go to MetricsSummary along
 * with callbacks that save picked images or move records into the view model's check-in state.
 */
package app.calendar

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.chat.ui.parseDate2
import app.progress.ProgressTrackerViewModel
import app.textfield.UiActionFunction
import com.dalrivo.technologies.Draleto.refactor.data.local.models.BodyMesureModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInUIState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
class ProgressPagerPage(val dates: List<String>?, val weightStates: MutableState<Map<String, WeightImmutable>?>?, val zalreTecStates: MutableState<Map<String, ZalreTecImmutable>?>?, val userState: MutableState<User?>?, val weightFactory: () -> Unit, val zalreTecFactory: () -> Unit, val photoFactory: () -> Unit, val viewModelRef: Ref.ObjectRef<ProgressTrackerViewModel?>, val checkInState: MutableState<CheckInUIState?>) : (PagerScope, Int, Composer, Int) -> Unit {
    override fun invoke(p0: PagerScope, p1: Int, p2: Composer, p3: Int) {
        // A null dates list gives a null key, which only works if the map lookup below finds an
        // entry. An index past the list's end throws.
        val dateKey = dates?.get(p1)

        // Weight state of the page, recreated when the map or the date changes
        val weightMap = weightStates?.value
        // The replace group keeps this remembered slot apart from the body measure slot that
        // follows.
        p2.startReplaceGroup(-10671611)
        // The non-short-circuit or runs both changed calls on every composition, so each records
        // its value in the slot table and the slot positions stay the same.
        val weightKeysChanged = p2.changed(weightMap) or p2.changed(dateKey)
        var rememberedWeight = p2.rememberedValue()
        // Composer.Empty marks the first composition, when nothing is remembered yet.
        if (weightKeysChanged || rememberedWeight === Composer.Empty) {
            // The placeholder has a null value, no images and source draleto. Its ID comes from
            // the date and the user ID, or from an empty ID when there is no user.
            val weightImmutable = weightStates?.value?.get(dateKey) ?: run {
                val date = dateKey?.let { parseDate2(it) }!!
                WeightImmutable(id = WeightModel.generateWeightID(date, userState?.value?.userID ?: ""), value = null, registrationDate = date, images = emptyList(), source = "draleto")
            }
            // A fresh state replaces the old one, so edits made to the previous state do not carry
            // over after the keys change.
            rememberedWeight = mutableStateOf(weightImmutable)
            p2.updateRememberedValue(rememberedWeight)
        }
        val weightState = rememberedWeight as MutableState<WeightImmutable>
        p2.endReplaceGroup()

        // Body measure state of the page, recreated when the map or the date changes
        val zalreTecMap = zalreTecStates?.value
        // Same remember pattern as the weight, with a placeholder whose fields are null and whose
        // last argument is 0.
        p2.startReplaceGroup(-10650069)
        val zalreTecKeysChanged = p2.changed(zalreTecMap) or p2.changed(dateKey)
        var rememberedZalreTec = p2.rememberedValue()
        if (zalreTecKeysChanged || rememberedZalreTec === Composer.Empty) {
            val zalreTecImmutable = zalreTecStates?.value?.get(dateKey) ?: run {
                val date = dateKey?.let { parseDate2(it) }!!
                ZalreTecImmutable(BodyMesureModel.generateZalreTecID(date, userState?.value?.userID ?: ""), date, null, null, null, null, null, null, null, null, null, 0)
            }
            rememberedZalreTec = mutableStateOf(zalreTecImmutable)
            p2.updateRememberedValue(rememberedZalreTec)
        }
        val zalreTecState = rememberedZalreTec as MutableState<ZalreTecImmutable>
        p2.endReplaceGroup()

        // onWeightChange uses the image-saving branch 0 of WeightScreenCallbacks.
        // onWeightStateChange gets the body measure state with fsi 0, and onZalreTecStateChange
        // gets the weight state with fsi 1. CheckInStateUpdater casts each state to the type its
        // fsi expects, so this pairing must stay as it is. The last two arguments pass the
        // composer and a changed mask of 0.
        MetricsSummary(
            weight = weightState.value,
            zalreTec = zalreTecState.value,
            isImperial = userState?.value?.isImperialMassVolume ?: false,
            onAddWeight = weightFactory,
            onAddZalreTec = zalreTecFactory,
            onAddPhoto = photoFactory,
            onWeightChange = WeightScreenCallbacks(viewModelRef, weightState, 0),
            onZalreTecChange = UiActionFunction(p1, dateKey, viewModelRef),
            onWeightStateChange = CheckInStateUpdater(viewModelRef, checkInState, zalreTecState, 0),
            onZalreTecStateChange = CheckInStateUpdater(viewModelRef, checkInState, weightState, 1),
            p2,
            0
        )
    }
}
