/*
 * Draws one list or pager item from the element at `index` of `source`, with `kind` picking the
 * branch: a family member row, a recurrent exercise, an expandable card, a month photo header or a
 * weight summary. The untyped fields take a different meaning in each branch, and each branch
 * casts them to the types it needs. The constructor used must therefore supply matching types for
 * the chosen kind. Each branch reads the current values of the `MutableState` fields during
 * composition, so changes to those states recompose the item.
 */
package app.ui.compose2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.RecurrentExercise
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.PriveRiaUIState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import app.chat.ui.MemberCard
import app.calories.RecurrentExerciseItem
import app.calendar.CaptureLambda
import app.cards.ListCardItem
import app.cards.ListCardUIState
import app.progress.compose.MonthPhotoHeader
import app.progress.compose.PhotoViewItem
import app.progress.compose.PhotoViewUIState
import app.progress.compose.WeightSummaryCard
import app.i18n.localeFor
import app.calendar.language
import app.locale.AppConfig
import app.util.dates.getColor
import app.util.dates.toLocalDateSystem
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.LinkedHashMap

// Item content for lazy lists and the weight pager; `kind` selects which item is drawn.
class ComposeSlotLambda(
    val source: List<*>,
    val userState: Any?,
    val editState: Any?,
    val params: Any?,
    val kind: Int,
) {
    /**
     * Builds a kind 4 instance, which falls to the weight branch. There `userState` holds the
     * measures map keyed by day and `editState` holds the user.
     */
    constructor(
        source: SnapshotStateList<*>,
        params: List<*>,
        userState: MutableState<*>?,
        editState: MutableState<*>?,
    ) : this(source, userState, editState, params, 4)

    /**
     * Builds a kind 1 instance. The coroutine scope travels in `editState` and is cast back to
     * `CoroutineScope` in that branch.
     */
    constructor(
        source: SnapshotStateList<*>,
        editState: kotlinx.coroutines.CoroutineScope,
        params: ComposeParams,
        userState: MutableState<*>,
    ) : this(source, userState, editState, params, 1)

    @Composable
    operator fun invoke(scope: Any, index: Int) {
        when (kind) {
            0 -> {
                val member = (source as List<PriveRiaMember?>)[index]
                Column(modifier = Modifier.animateContentSize(animationSpec = tween(500))) {
                    // A null member skips the card, but the divider below is still drawn, so the
                    // row keeps its separator.
                    if (member != null) {
                        val user = (userState as MutableState<User?>?)?.value
                        val planState = (editState as MutableState<PriveRiaUIState?>?)?.value
                        val isEditing = planState?.isEditing ?: false
                        // Keying on `member` keeps the same callback across recompositions until
                        // the member changes. Invoking it writes this member into the `params`
                        // state, which marks it as the one being edited.
                        val onEdit = remember(member) {
                            { _: Any? -> (params as MutableState<PriveRiaMember?>).value = member }
                        }
                        MemberCard(user, member, isEditing, onEdit)
                    }
                    val color = getColor(currentComposer, 2131100311)
                    HorizontalDivider(
                        modifier = Modifier.padding(
                            start = 20.dp,
                            end = 20.dp
                        ), thickness = 1.dp, color = color
                    )
                }
            }

            // The `userState` cast here is non-null, so this kind needs a state object. The other
            // branches accept null.
            1 -> {
                val ex = (source as SnapshotStateList<RecurrentExercise>)[index]
                RecurrentExerciseItem(
                    ex,
                    (userState as MutableState<User?>).value,
                    editState as kotlinx.coroutines.CoroutineScope,
                    params as ComposeParams
                )
            }

            2 -> {
                val v = (source as List<ListCardItem>)[index]
                val user = (userState as MutableState<User?>?)?.value
                val cardState = (editState as MutableState<ListCardUIState?>?)?.value
                // A missing card state counts as collapsed, which hides the item. `fadeIn`
                // animates only the appearance, over 1000 ms.
                val isExp = cardState?.isExpanded ?: false
                AnimatedVisibility(visible = isExp, enter = fadeIn(animationSpec = tween(1000))) {
                    AnimatedVisibilityContent(v, user, params as (ListCardItem) -> Unit)
                }
            }

            3 -> {
                val v = (source as List<PhotoViewItem>)[index]
                val mp = params as CaptureLambda
                // The header also receives the item's position. Its callback forwards each value
                // to the `CaptureLambda` passed in `params`.
                MonthPhotoHeader(index, v, userState as PhotoViewUIState, editState as MetricPreferences) { mp(it) }
            }

            else -> {
                val weights = source as SnapshotStateList<WeightImmutable?>
                // The weight is read per (weights, params) pair and read again whenever
                // weights[index] changes.
                val weightState = remember(weights, params, weights[index]) { mutableStateOf(weights[index]) }
                val w = weightState.value
                val measuresState = userState as MutableState<LinkedHashMap<String, ZalreTecImmutable>?>?
                val map = measuresState?.value
                // The measure of the weight's registration day, looked up by its "dd-MM-yyyy" key.
                val measureState = remember(w, map) {
                    // With no weight, the current date is used, so the lookup falls on today's
                    // key.
                    val date = weightState.value?.fetchRealRegistrationDate() ?: Date()
                    // The pattern is all numeric, and `ofPattern` uses standard decimal digits, so
                    // the locale does not change the key's text.
                    val key = date.toLocalDateSystem()
                        .format(DateTimeFormatter.ofPattern("dd-MM-yyyy", localeFor(AppConfig.language)))
                    // A day with no entry in the map, or a null map, gives a null measure, which
                    // is passed on to the card as is.
                    mutableStateOf(measuresState?.value?.get(key))
                }
                Column(
                    modifier = Modifier.padding(start = 18.dp, end = 18.dp).clip(RoundedCornerShape(22))
                ) {
                    // Unlike the other branches, here `editState` carries the user. The card is
                    // always drawn as not today, not loading, and with no unit or date format.
                    WeightSummaryCard(
                        weight = weightState.value,
                        measure = measureState.value,
                        unit = null,
                        dateFormat = null,
                        user = (editState as MutableState<User?>?)?.value,
                        isToday = false,
                        isLoadingMeasure = false
                    )
                }
            }
        }
    }
}
