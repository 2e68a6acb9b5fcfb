/*
 * Builds the body of a weight progress card inside a Compose column: a goal badge, a clickable
 * progress section, and a green add-weight button. It reads the weight history and daily record
 * states, then derives an estimated number of days and the latest logged weight. Each derived
 * value is kept between calls and rebuilt only when the user or history it depends on changes. The
 * user's diet values and these derived values go to WeightProgressCard, and the two callbacks are
 * wrapped for the card, progress and button clicks.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import android.content.Context
import color.AppUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.fetchRealWeights
import app.ui.actions2.SerializationUtils
import app.compose.util.ComposeNodeUpdater
import spacing.LayoutHelpers
import text.ResourceStrings
import java.util.Date
import app.diary.createDailyRecordDefault
import R1.a
import T0.*
import androidx.compose.runtime.Composer

/**
 * Used as the content lambda of a column: every invocation reads the current value of both
 * MutableStates, so a change to the history or daily record is seen on the next call.
 */
class ProgressCardContent(
    val weightHistoryState: androidx.compose.runtime.MutableState<LinkedHashMap<String, WeightImmutable>?>?,
    val user: User?,
    val onWeightCardClick: () -> Unit,
    val dailyRecordState: androidx.compose.runtime.MutableState<DailyRecord?>?,
    val context: Context,
    val onAddWeightClick: () -> Unit,
) : (androidx.compose.foundation.layout.ColumnScope, T0.n_2, Int) -> Unit {
    override fun invoke(
        columnScope: androidx.compose.foundation.layout.ColumnScope,
        composer: T0.n_2,
        changed: Int
    ) {
        composer as T0.s_2
        if ((changed and 0x51) == 16 && composer.J()) {
            composer.c0()
            return
        }
        // The history is read here for the estimate and again further down for the latest weight,
        // so each cached value is tied to the history it was built from.
        val valueState = weightHistoryState?.value
        composer.i0(648218020)
        val userChanged = composer.g(user)
        // The estimate is recomputed only when the user or the weight history differs from the
        // last call, or when the stored slot still holds Composer.Empty.
        val estimateInputsChanged = composer.g(valueState) or userChanged
        var estimateDays = composer.U()
        if (estimateInputsChanged || estimateDays === Composer.Empty) {
            // estimatedDays stays null when user is null, and WeightProgressCard then receives a
            // null estimate.
            val estimatedDays = user?.let {
                val targetWeight = it.getTargetWeightWithMetricSelected()
                // Falls back to an empty list when the history is null or fetchRealWeights returns
                // null.
                val weights = weightHistoryState?.value?.let { history ->
                    fetchRealWeights(ArrayList(history.values))?.map { weight -> weight.toWeight() }
                } ?: emptyList()
                // Without a stored daily record, a default record is built for the current date at
                // the time of this call.
                val daily = dailyRecordState?.value ?: DailyRecord.createDailyRecordDefault(it, Date(), context)
                it.calculateEstimateDaysV2(
                    it,
                    targetWeight,
                    weights,
                    daily,
                    context
                )
            }
            estimateDays = T0.t_2.B(estimatedDays)
            composer.t0(estimateDays)
        }
        // Unchecked cast that relies on the stored slot holding the value wrapped above; storing
        // anything else there would fail at runtime.
        val estimateDaysState = estimateDays as androidx.compose.runtime.MutableState<Int?>
        composer.r(false)
        val valueState2 = weightHistoryState?.value
        composer.i0(648238091)
        val historyChanged = composer.g(valueState2)
        var weight = composer.U()
        if (historyChanged || weight === Composer.Empty) {
            // Latest registered non-zero weight
            val latestWeight = weightHistoryState?.value?.values
                ?.filter { it.value != 0.0 && it.value != null }
                ?.map { it.toWeight() }
                ?.maxByOrNull { it.fetchRealRegistrationDate(context) }
            weight = T0.t_2.B(latestWeight)
            composer.t0(weight)
        }
        val latestWeightState = weight as androidx.compose.runtime.MutableState<Weight?>
        composer.r(false)
        val modifier = androidx.compose.foundation.layout.c_2.f(h1.o_2.d, 1.0f)
        composer.i0(648253353)
        val function0 = onWeightCardClick
        // The card and the progress section both wrap onWeightCardClick, so a new
        // onWeightCardClick instance rebuilds both wrappers.
        val clickChanged = composer.g(function0)
        var cardClick = composer.U()
        if (clickChanged || cardClick === Composer.Empty) {
            // The index passed to ActionWrapper is 0 for the card, 1 for the progress section and
            // 2 for the add-weight button.
            cardClick = ActionWrapper(0, function0)
            composer.t0(cardClick)
        }
        composer.r(false)
        val clickableModifier = SerializationUtils.withClickAction(modifier, cardClick as () -> Unit)
        val padding = 14.0f
        val modifier2 = androidx.compose.foundation.layout.b_2.l(
            clickableModifier,
            padding,
            18f
        )
        val measurePolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, composer, 0)
        val compositeKeyHash = java.lang.Long.hashCode(composer.T)
        val localMap = composer.m()
        val materializedModifier = h1.a_2.c(composer, modifier2)
        val nodeFactory = G1.j_2.b
        // Emit the column layout node
        composer.m0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.w0()
        }

        T0.t_2.G(composer, G1.j_2.f, measurePolicy)
        T0.t_2.G(composer, G1.j_2.e, localMap)
        val setCompositeKeyHash = G1.j_2.g
        if (composer.S || composer.U() != compositeKeyHash) {
            ComposeNodeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        T0.t_2.G(composer, G1.j_2.d, materializedModifier)
        // Receives null when the user or the user's diet is missing.
        GoalBadge(
            user?.diet?.goal,
            composer,
            0
        )
        p0.d_2.d(
            composer,
            androidx.compose.foundation.layout.c_2.h(h1.o_2.d, 16f)
        )
        composer.i0(-176921368)
        val clickChanged2 = composer.g(function0)
        var progressClick = composer.U()
        if (clickChanged2 || progressClick === Composer.Empty) {
            progressClick = ActionWrapper(1, function0)
            composer.t0(progressClick)
        }
        composer.r(false)
        val progressModifier = SerializationUtils.withClickAction(
            h1.o_2.d,
            progressClick as () -> Unit
        )
        val goal = user?.diet?.goal
        // The initial, current and target weights default to 1.0 when missing. A user with no
        // non-zero logged weight is therefore shown with a current weight of 1.0.
        val initialWeight = user?.diet?.initialWeight ?: 1.0
        val n = latestWeightState.value?.value ?: 1.0
        val weight22 = user?.diet?.targetWeight ?: 1.0
        // False unless the preference is explicitly true, including when any part of the chain is
        // null.
        val isImperial = user?.preferences?.metricPreferences?.isImperialMassVolume == true
        WeightProgressCard(
            progressModifier,
            goal,
            initialWeight,
            n,
            weight22,
            isImperial,
            estimateDaysState.value,
            composer,
            0
        )
        val padding2 = 24.0f
        // Puts 24 units of space above the add-weight button.
        val spacedModifier = LayoutHelpers.withSpacer(h1.o_2.d, padding2, composer, h1.o_2.d, 1.0f)
        composer.i0(-176899247)
        val f = onAddWeightClick
        val addClickChanged = composer.g(f)
        var addWeightClick = composer.U()
        if (addClickChanged || addWeightClick === Composer.Empty) {
            addWeightClick = ActionWrapper(2, f)
            composer.t0(addWeightClick)
        }
        composer.r(false)
        // The button's padding reuses the 14-unit value from the card padding, so changing padding
        // changes both.
        val modifier5 = androidx.compose.foundation.layout.b_2.m(
            androidx.compose.foundation.a_2.b(
                SerializationUtils.withClickAction(spacedModifier, addWeightClick as () -> Unit),
                AppUtils.resourceColor(composer, R.color.green),
                x0.f_2.b(100)
            ),
            0.0f,
            padding,
            1
        )
        // The label comes from the button_add_weight string resource, drawn at size 16 in
        // ProgressColors.buttonTextColor.
        val text = ResourceStrings.getString(composer, R.string.button_add_weight)
        val textStyle = R1.Y_2.a(
            ProgressColors.buttonTextColor,
            0L,
            b4.b_2.T(16),
            null,
            null,
            0L,
            null,
            3,
            0L,
            null,
            null,
            16744445
        )
        y0.Y_2.b(
            text,
            modifier5,
            textStyle,
            null,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            1016
        )
        composer.r(true)
    }
}
