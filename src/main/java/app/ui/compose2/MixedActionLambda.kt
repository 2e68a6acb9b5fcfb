/*
 * Implements a single `Function1` whose body is picked by `caseIndex`. It holds nine untyped slots
 * plus that index. Each secondary constructor takes named captures and places them into the slots
 * in a fixed order, and each handler casts the slots back to the types it needs. `invoke` passes
 * its argument to one handler by index. The handlers do the following: log and launch a
 * family-member leave; add month items to a lazy list; recompute calorie fields after a
 * base-calorie edit; push an updated user into speed and target state; or run one
 * recompose-and-apply frame over working lists and sets.
 */
package app.ui.compose2

import androidx.compose.material3.SelectableDates
import android.content.Context
import android.os.Bundle
import android.os.Trace
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.calories.CaloriesComposables
import app.calories.CaloriesTextUtils
import app.analytics.flags.ExerciseViewModel
import app.paywall2.PaywallViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.PriveRiaUIState
import priveria.coroutines.PriveRiaViewModel
import priveria.coroutines.UpdatePriveRiaCoroutine
import java.util.Arrays
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerColors

/**
 * Each slot is read only through the casts in the handler chosen by `caseIndex`. A slot filled in
 * the wrong position therefore fails with a `ClassCastException` when `invoke` runs, not at
 * construction. Cases 1 and 4 and above are built through this primary constructor, so their
 * arguments must follow the positions cast in `addMonthItems` and `runFrame`.
 */
class MixedActionLambda(
    val target: Any?,
    val params: Any?,
    val valueG: Any?,
    val stateH: Any?,
    val stateI: Any?,
    val prefsDelegate: Any?,
    val context: Any?,
    val scope: Any?,
    val extra: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    // ── constructors used by the capturing call sites ───────────────────

    constructor(
        userCopy: MutableState<*>,
        speedValueAndColor: MutableState<*>,
        isCalorieBottomVisible: MutableState<*>,
        forceTargetCaloriesAnimation: MutableState<*>,
        speedValueRemember: T0.f0_2,
        targetCalories: T0.f0_2,
        exerciseViewModel: ExerciseViewModel,
        context: Context,
        composeParams: ComposeParams,
    ) : this(
        exerciseViewModel,
        composeParams,
        speedValueRemember,
        userCopy,
        speedValueAndColor,
        isCalorieBottomVisible,
        context,
        targetCalories,
        forceTargetCaloriesAnimation,
        3,
    )

    /**
     * Fills the slots for case 2. `user` goes to `target` and `caloriesMaintenance` to `params`.
     * `targetCalories` goes to `valueG`, `baseCalories` to `stateH`, `eatInCalories` to `stateI`,
     * `calorieDeficit` to `prefsDelegate`, `currentDailyRecord` to `scope` and `calorieSummary` to
     * `extra`.
     */
    constructor(
        context: Context,
        baseCalories: MutableState<*>,
        eatInCalories: MutableState<*>,
        calorieDeficit: MutableState<*>,
        user: MutableState<*>,
        caloriesMaintenance: MutableState<*>,
        targetCalories: MutableState<*>,
        currentDailyRecord: MutableState<*>,
        calorieSummary: MutableState<*>,
    ) : this(
        user,
        caloriesMaintenance,
        targetCalories,
        baseCalories,
        eatInCalories,
        calorieDeficit,
        context,
        currentDailyRecord,
        calorieSummary,
        2,
    )

    /**
     * Fills the slots for case 0. Note that `resultRef` goes to `valueG` and `priveRiaState` to
     * `stateH`, while the `host` fragment lands in `extra`, which the leave handler casts to
     * `Fragment`.
     */
    constructor(
        priveRiaViewModelRef: Ref.ObjectRef<*>,
        paywallViewModelRef: Ref.ObjectRef<*>,
        priveRiaState: MutableState<*>?,
        selectedMember: MutableState<*>,
        resultRef: Ref.ObjectRef<*>,
        context: Context,
        coroutineScope: CoroutineScope,
        sharedPreferences: MutableState<*>,
        host: androidx.fragment.app.Fragment,
    ) : this(
        priveRiaViewModelRef,
        paywallViewModelRef,
        resultRef,
        priveRiaState,
        selectedMember,
        sharedPreferences,
        context,
        coroutineScope,
        host,
        0,
    )

    // ── invoke dispatches to the correct extracted logic ────────────────

    override fun invoke(p1: Any?): Any? {
        // Any `caseIndex` outside 0–3 runs `runFrame`, so its argument must be a `Long`. For each
        // case, the argument cast throws if the caller passes another type.
        when (caseIndex) {
            0 -> onFamilyMemberLeave(p1 as PriveRiaMember)
            1 -> addMonthItems(p1 as androidx.compose.foundation.lazy.LazyListScope)
            2 -> onBaseCaloriesChanged(p1 as TextFieldValue)
            3 -> onUserUpdated(p1 as User)
            else -> runFrame(p1 as Long)
        }
        // Every case returns `Unit`, whatever the handler did.
        return Unit
    }

    /**
     * Starts by turning on loading on the referenced view model. It then logs an analytics event
     * when both the paywall view model and its `eventTracker` are present. Finally, it launches
     * the member update if the referenced view model is non-null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onFamilyMemberLeave(member: PriveRiaMember) {
        val priveRiaViewModelRef = target as Ref.ObjectRef<PriveRiaViewModel?>
        val paywallViewModelRef = params as Ref.ObjectRef<PaywallViewModel?>
        val selectedMember = stateI as MutableState<PriveRiaMember?>
        val resultRef = valueG as Ref.ObjectRef<*>
        val ctx = context as Context
        val coroutineScope = scope as CoroutineScope
        val sharedPreferences = prefsDelegate as MutableState<*>
        // Runs before any null checks on the paywall side, so loading is set even when nothing is
        // logged.
        priveRiaViewModelRef.element?.setLoading(true)
        val paywallViewModel = paywallViewModelRef.element
        if (paywallViewModel != null) {
            val eventTracker = paywallViewModel.eventTracker
            if (eventTracker != null) {
                val priveRiaState = stateH as MutableState<PriveRiaUIState?>?
                val priveRiaId: Int? = priveRiaState?.value?.priveRia?.id
                try {
                    Log.d("LogEvent", " ======= familyMemberLeave ==========")
                    val bundle = Bundle()
                    bundle.putInt("priveRiaId", priveRiaId!!)
                    eventTracker.logger().logEvent(bundle, "familyMemberLeave")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        val viewModel = priveRiaViewModelRef.element
        if (viewModel != null) {
            // `memberId` is null when no member is selected, and it is passed on as is.
            val memberId = selectedMember.value?.id
            // The callback receives the context, scope, refs, preferences state and host fragment.
            // The `extra` slot must hold a `Fragment`, or this cast throws before the launch.
            val onLeft = PriveRiaLeaveCallback(
                resultRef,
                ctx,
                coroutineScope,
                priveRiaViewModelRef,
                selectedMember,
                sharedPreferences,
                extra as androidx.fragment.app.Fragment,
            )
            // Runs on `viewModelScope`, so the update is cancelled if the view model is cleared.
            // `Dispatchers.IO` keeps the work off the main thread.
            viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = UpdatePriveRiaCoroutine(viewModel, memberId, onLeft, null),
            )
        }
    }

    /**
     * Builds one content object from the picker's captured values and adds that many items to the
     * given `LazyListScope` through `r0.g_2.q`.
     */
    @Suppress("UNCHECKED_CAST")
    private fun addMonthItems(lazyListScope: androidx.compose.foundation.lazy.LazyListScope) {
        val yearRange = target as IntRange
        // twelve month pages for every year in the range
        val monthCount = (yearRange.last - yearRange.first + 1) * 12
        val calendarModel = stateI as Q0.L
        val pickerColors = extra as DatePickerColors
        val displayedMonth = params as Q0.M_2
        val today = valueG as Q0.P_2
        val onDateSelected = stateH as (Any?) -> Any?
        val selectedDateMillis = prefsDelegate as Long?
        val dateFormatter = context as DatePickerFormatter
        val pickerState = scope as SelectableDates
        val monthContent = P0.E0_2(
            displayedMonth,
            today,
            onDateSelected,
            calendarModel,
            selectedDateMillis,
            dateFormatter,
            pickerState,
            pickerColors,
        )
        // `monthContent` is passed through `b1.c_2` together with the item count.
        r0.g_2.q(lazyListScope, monthCount, null, b1.c_2(72599078, monthContent, true), 6)
    }

    /**
     * The order of steps matters here. The edit is sanitized first, so the calculation reads the
     * cleaned base text, and the summary is built last, so it sees the user after
     * `updateUserCalories`.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onBaseCaloriesChanged(newBaseCaloriesTextFieldValue: TextFieldValue) {
        val ctx = context as Context
        val baseCalories = stateH as MutableState<TextFieldValue>
        val eatInCalories = stateI as MutableState<TextFieldValue>
        val calorieDeficit = prefsDelegate as MutableState<TextFieldValue>
        val userState = target as MutableState<User>
        val caloriesMaintenance = params as MutableState<TextFieldValue>
        val targetCalories = valueG as MutableState<TextFieldValue>
        val currentDailyRecord = scope as MutableState<DailyRecord?>
        val calorieSummary = extra as MutableState<Any?>
        // Only this field takes the raw edit. Every other value below is derived from the stored,
        // sanitized value.
        baseCalories.value = CaloriesComposables.sanitizeCalories(newBaseCaloriesTextFieldValue)
        // Combines the new base text with the current eat-in and deficit texts and the user's diet
        // goal. The deficit state is read here but never written by this handler.
        val calorieFields = CaloriesComposables.calculateCalorieFields(
            baseCalories.value.text,
            eatInCalories.value.text,
            calorieDeficit.value.text,
            userState.value.diet.goal,
        )
        eatInCalories.value = calorieFields.eatInCalories
        caloriesMaintenance.value = calorieFields.caloriesMaintenance
        targetCalories.value = calorieFields.targetCalories
        // Receives the freshly written base, deficit and target values, so it must follow the
        // three assignments above.
        CaloriesComposables.updateUserCalories(
            userState.value,
            baseCalories.value,
            calorieDeficit.value,
            targetCalories.value,
        )
        val user = userState.value
        // A null daily record throws here. By then the calorie states and user have already been
        // updated, but the summary has not.
        val dailyRecord = currentDailyRecord.value!!
        calorieSummary.value = CaloriesTextUtils.buildCalorieSummary(user, dailyRecord, ctx)
    }

    /**
     * Stores the new user first, then derives speed and target values from its preferences. It
     * then resets the bottom-sheet and animation flags, and finally notifies the two plan-related
     * view models held by `ComposeParams`.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onUserUpdated(userUpdated: User) {
        val exerciseViewModel = target as ExerciseViewModel
        val ctx = context as Context
        val composeParams = params as ComposeParams
        val userCopy = stateH as MutableState<User>
        val speedValueRemember = valueG as T0.f0_2
        val speedValueAndColor = stateI as MutableState<Pair<Color, String>>
        val targetCalories = scope as T0.f0_2
        val isCalorieBottomVisible = prefsDelegate as MutableState<Boolean>
        val forceTargetCaloriesAnimation = extra as MutableState<Boolean>
        // Set before the speed lookup, because `getSpeedValueAndColor` reads `userCopy.value`
        // rather than the argument.
        userCopy.value = userUpdated
        // Throws if the user has no preferences, after `userCopy` has already been replaced.
        val preferences: Preferences = userUpdated.preferences!!
        // Scales the stored deficit percentage by 100. For example, 0.25 becomes 25 before being
        // passed to `speedValueRemember.k`.
        speedValueRemember.k(preferences.caloriesAndMacrosPreference.calorieDeficitPercentage * 100)
        val speedValue = CaloriesTextUtils.getSpeedValueAndColor(
            speedValueRemember.i(),
            userCopy.value,
            exerciseViewModel,
            ctx,
        )
        // The colour is rebuilt from its packed value, so the new pair holds the same colour
        // together with the label.
        val speedColor = (speedValue.first as Color).value
        val speedLabel = speedValue.second as String
        speedValueAndColor.value = Pair(Color(speedColor), speedLabel)
        val updatedPreferences: Preferences = userUpdated.preferences!!
        targetCalories.k(updatedPreferences.caloriesAndMacrosPreference.caloriesGoal)
        Log.d("speedValueRembemr", speedValueRemember.i().toString())
        // Hides the calorie bottom element and forces the target-calorie animation on every user
        // update.
        isCalorieBottomVisible.value = false
        forceTargetCaloriesAnimation.value = true
        val rechangeViewModel = composeParams.rechangeViewModel
        if (rechangeViewModel != null) {
            // This reset is skipped when there is no `rechangeViewModel`.
            rechangeViewModel.rechangeState.k(null)
        }
        // Unlike `rechangeViewModel`, this one is required: a null value throws. `postValue`
        // delivers the null to observers asynchronously on the main thread.
        val configurationPlanViewModel = composeParams.configurationPlanViewModel!!
        configurationPlanViewModel.planLiveData.postValue(null)
    }

    @Suppress("UNCHECKED_CAST")
    private fun runFrame(frameTimeNanos: Long) {
        val recomposer = target as T0.B0_2
        val modifiedValues = params as c0.K_2
        val alreadyComposed = valueG as c0.K_2
        val toRecompose = stateH as MutableList<Any?>
        val toInsert = stateI as MutableList<Any?>
        val toLateApply = prefsDelegate as c0.K_2
        val toApply = context as MutableList<Any?>
        val toComplete = scope as c0.K_2
        val modifiedValuesSet = extra as Set<*>
        // Evaluated under the `recomposer.c` lock. The frame clock only receives `frameTimeNanos`
        // when this is true.
        val hasFrameAwaiters = synchronized(recomposer.c) { recomposer.C() }
        if (hasFrameAwaiters) {
            Trace.beginSection("Recomposer:animation")
            try {
                val frameClock = recomposer.a
                (frameClock.f as Kd.h0_2).v(T0.d_2(frameTimeNanos, 0))
                // `f1.l.a()` is called only when `f1.l.j.h` is non-null and its `h()` returns
                // true, as read under `f1.l.c`.
                val hasChanges = synchronized(f1.l.c) {
                    val changed = f1.l.j.h
                    changed != null && changed.h()
                }
                if (hasChanges) {
                    f1.l.a()
                }
            } finally {
                // Each `beginSection` is paired with `endSection` in a `finally`, so the trace
                // stays balanced when a step throws.
                Trace.endSection()
            }
        }
        Trace.beginSection("Recomposer:recompose")
        try {
            recomposer.M()
            // The copy and the `h()` call happen under one lock hold, so no entry can be added
            // between them.
            synchronized(recomposer.c) {
                val invalidations = recomposer.i
                val items = invalidations.d
                val size = invalidations.f
                for (index in 0 until size) {
                    toRecompose.add(items[index] as T0.A_2)
                }
                recomposer.i.h()
            }
            modifiedValues.b()
            alreadyComposed.b()
            // Each pass recomposes everything queued. Inserts are handled only when a pass ends
            // with no new recompositions.
            while (toRecompose.isNotEmpty() || toInsert.isNotEmpty()) {
                try {
                    for (index in 0 until toRecompose.size) {
                        val composition = toRecompose[index] as T0.A_2
                        val recomposed = recomposer.K(composition, modifiedValues)
                        // A non-null result is queued for apply. Every composition tried is passed
                        // to `alreadyComposed.a`, and the rescans below skip those for which
                        // `alreadyComposed.c` returns true.
                        if (recomposed != null) {
                            toApply.add(recomposed)
                        }
                        alreadyComposed.a(composition)
                    }
                } catch (error: Throwable) {
                    try {
                        recomposer.L(error, null)
                        Pg.N_2.g(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                    } finally {
                        toRecompose.clear()
                    }
                    return
                }
                toRecompose.clear()
                // The rescan runs only if `modifiedValues.h()` is true or the invalidation list is
                // non-empty.
                if (modifiedValues.h() || recomposer.i.f != 0) {
                    synchronized(recomposer.c) {
                        val known = recomposer.G()
                        for (index in 0 until known.size) {
                            val composition = known[index] as T0.A_2
                            // Adds known compositions that were not processed this frame and whose
                            // `y(modifiedValuesSet)` returns true.
                            if (!alreadyComposed.c(composition) && composition.y(modifiedValuesSet)) {
                                toRecompose.add(composition)
                            }
                        }
                        // move pending invalidations to the recompose list and compact the rest
                        val invalidations = recomposer.i
                        // Moves eligible entries out of the invalidation list and shifts the kept
                        // ones down. Entries already composed, or already in `toRecompose`, are
                        // kept. For example, [A, B, C, D] where only B was composed becomes
                        // toRecompose += A, C, D, with the list left as [B] and size 1.
                        val size = invalidations.f
                        var moved = 0
                        for (index in 0 until size) {
                            val composition = invalidations.d[index] as T0.A_2
                            if (!alreadyComposed.c(composition) && !toRecompose.contains(composition)) {
                                toRecompose.add(composition)
                                moved++
                            } else if (moved > 0) {
                                val items = invalidations.d
                                items[index - moved] = items[index]
                            }
                        }
                        val items = invalidations.d
                        val newSize = size - moved
                        // Nulls the vacated tail slots from `newSize` up to the old size.
                        Arrays.fill(items, newSize, size, null)
                        invalidations.f = newSize
                    }
                }
                if (toRecompose.isNotEmpty()) {
                    // New recompositions take priority, so the loop restarts before touching
                    // `toInsert`.
                    continue
                }
                try {
                    // `Pg.N_2.k` runs once before the insert loop and again after each `J` pass.
                    // The loop stops once `toInsert` is empty.
                    Pg.N_2.k(toInsert, recomposer)
                    while (toInsert.isNotEmpty()) {
                        val inserted = recomposer.J(toInsert, modifiedValues) as Iterable<*>
                        for (composition in inserted) {
                            toLateApply.k(composition)
                        }
                        Pg.N_2.k(toInsert, recomposer)
                    }
                } catch (error: Throwable) {
                    recomposer.L(error, null)
                    Pg.N_2.g(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                    return
                }
            }
            val current = f1.l.j()
            // Uses `D_2` when the current snapshot is an `f1.b_2`, and `E_2` otherwise.
            val snapshot: f1.f_2 = if (current is f1.b_2) {
                app.dispatch2.D_2(current, null, null, true, false)
            } else {
                app.dispatch2.E_2(current, null, true, false)
            }
            // Set by any apply-phase failure. It skips the later phases and the final cleanup.
            var recovered = false
            try {
                // The snapshot from `j()` is restored through `f1.f_2.q(previous)`, and the outer
                // `finally` then calls `snapshot.c()`. This order holds even when restoring
                // throws.
                val previous = snapshot.j()
                try {
                    if (toApply.isNotEmpty()) {
                        try {
                            // Every entry is passed to `toComplete.a` before any entry's `g()`
                            // runs.
                            for (index in 0 until toApply.size) {
                                toComplete.a(toApply[index] as T0.A_2)
                            }
                            for (index in 0 until toApply.size) {
                                (toApply[index] as T0.A_2).g()
                            }
                        } catch (error: Throwable) {
                            recomposer.L(error, null)
                            Pg.N_2.g(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                            recovered = true
                        } finally {
                            // `toApply` is emptied whether or not the apply step failed.
                            toApply.clear()
                        }
                    }
                    // Runs only if no earlier phase failed and `toLateApply.h()` is true.
                    if (!recovered && toLateApply.h()) {
                        try {
                            toComplete.j(toLateApply)
                            val elements = toLateApply.b
                            val metadata = toLateApply.a
                            // A metadata array of size 1 gives −1, so the walk is skipped.
                            // Otherwise, groups 0..lastGroup are visited and each holds up to 8
                            // slots.
                            val lastGroup = metadata.size - 2
                            // walk the occupied slots of the set's metadata groups
                            if (lastGroup >= 0) {
                                var group = 0
                                while (true) {
                                    var word = metadata[group]
                                    // A group whose masked word equals the constant is skipped
                                    // whole, and the walk moves to the next group.
                                    if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                                        // Gives 8 for groups before `lastGroup`, because the
                                        // complement of a negative difference shifts to 0. It
                                        // gives 7 for `lastGroup` itself, because ~0 = −1 shifts
                                        // to 1.
                                        val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                        for (slot in 0 until slots) {
                                            // A slot is used when its low byte is below 128. Its
                                            // element index is group × 8 + slot, so group 2, slot
                                            // 5 gives index 21. Shifting the word right by 8
                                            // exposes the next slot's byte.
                                            if ((word and 0xffL) < 128L) {
                                                (elements[(group shl 3) + slot] as T0.A_2).i()
                                            }
                                            word = word shr 8
                                        }
                                        // Only the last group has 7 slots, so this ends the walk
                                        // there.
                                        if (slots != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } catch (error: Throwable) {
                            recomposer.L(error, null)
                            Pg.N_2.g(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                            recovered = true
                        } finally {
                            // `toLateApply.b()` runs even when the walk failed.
                            toLateApply.b()
                        }
                    }
                    // Uses the same slot walk as above, calling `j()` on each element of
                    // `toComplete`.
                    if (!recovered && toComplete.h()) {
                        try {
                            val elements = toComplete.b
                            val metadata = toComplete.a
                            val lastGroup = metadata.size - 2
                            // walk the occupied slots of the set's metadata groups
                            if (lastGroup >= 0) {
                                var group = 0
                                while (true) {
                                    var word = metadata[group]
                                    if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                                        val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                        for (slot in 0 until slots) {
                                            if ((word and 0xffL) < 128L) {
                                                (elements[(group shl 3) + slot] as T0.A_2).j()
                                            }
                                            word = word shr 8
                                        }
                                        if (slots != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } catch (error: Throwable) {
                            recomposer.L(error, null)
                            Pg.N_2.g(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                            recovered = true
                        } finally {
                            toComplete.b()
                        }
                    }
                } finally {
                    f1.f_2.q(previous)
                }
            } finally {
                snapshot.c()
            }
            // After a failure, the early return skips the cleanup below, so `B()` does not run and
            // `recomposer.q` is not reset this frame.
            if (recovered) {
                return
            }
            // Cleanup runs only after a fully successful frame: `B()` under the lock, then `m()`
            // on the current snapshot, the two sets, and finally `recomposer.q` is set to null.
            synchronized(recomposer.c) {
                recomposer.B()
            }
            f1.l.j().m()
            alreadyComposed.b()
            modifiedValues.b()
            recomposer.q = null
        } finally {
            Trace.endSection()
        }
    }
}
