/*
 * Implements one (Any?) -> Any? function whose behaviour is fixed by the integer passed at
 * construction, and each call to invoke runs the branch for that id on its argument. The branches
 * cover model conversions, Compose navigation transforms, grid spans, restoring saved text state,
 * resource checks, finding the Activity and updating an animation's duration. Branches 6 and 7
 * build new DispatchingFunction instances (ids 8 and 10) to use as offset lambdas, so the class
 * feeds itself. An id outside 0–28 is not rejected and takes the last branch.
 */
package com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.compose.ui.platform.LocalContext
import animation.AnimationFrame
import animation.AnimationSpecs
import animation.AnimationState
import animation.MealPlanBuilderCallback
import animation.OwnerFragmentState
import chart.ChartEffectBlock
import chart.fromBlock
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass.ShoppingListBuilder as ShoppingList
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ReplyResponse
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.FoodRechange
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.SimpleFoodsBookmark
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass.onDateSelected
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import highlight.HighlightSpan
import lambdas.SlideOffset
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.runtime.snapshots.SnapshotMutableState as GetAllWeightsContinuation
import androidx.compose.runtime.snapshots.SnapshotStateObserver as SnapshotObserver
import app.state.ComposeUtils
import androidx.compose.runtime.CompositionLocalAccessorScope as CompositionContext
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf as PolicyMutableState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import transition.NavTransitions
import util.AppUtils
import wrapper.MapWrapper

/**
 * One function object standing in for several one-argument lambdas; [functionId] selects which one runs.
 */
class DispatchingFunction(@JvmField val functionId: Int) : (Any?) -> Any? {

    /**
     * Most branches cast obj to the type they expect, so an argument of any other type throws
     * ClassCastException. Branch 18 returns its argument unchanged.
     */
    override fun invoke(obj: Any?): Any? {
        return when (functionId) {
            0 -> RegularItem.mapServing(obj as Serving)
            1 -> ShoppingList.mapFood(obj as Food)
            2 -> ReplyResponse.fromBlock(obj as ChartEffectBlock)
            3 -> FoodRechange.fromPlannerFood(obj as PlannerFood)
            4 -> SimpleFoodsBookmark.fromPlannerFood(obj as PlannerFood)
            5 -> onDateSelected(obj as Long)
            // Enter uses SlideOffset(4), while exit uses DispatchingFunction(8), which negates the
            // Int it is given, so 300 becomes -300. Both halves get the same durationSpec
            // arguments.
            6 -> {
                obj as AnimatedContentTransitionScope<*>
                ContentTransform(
                    NavTransitions.enter(AnimationSpecs.durationSpec(650, 0, null, 6), SlideOffset(4)),
                    NavTransitions.exit(AnimationSpecs.durationSpec(650, 0, null, 6), DispatchingFunction(8))
                )
            }
            // Mirror of branch 6: the negating function with id 10 drives the enter half, and
            // SlideOffset(4) drives the exit half.
            7 -> {
                obj as AnimatedContentTransitionScope<*>
                ContentTransform(
                    NavTransitions.enter(AnimationSpecs.durationSpec(650, 0, null, 6), DispatchingFunction(10)),
                    NavTransitions.exit(AnimationSpecs.durationSpec(650, 0, null, 6), SlideOffset(4))
                )
            }
            // Branches 8–10 all negate an Int. Int.MIN_VALUE comes back as itself because its
            // negation overflows.
            8 -> -(obj as Int)
            9 -> -(obj as Int)
            10 -> -(obj as Int)
            // Branches 11–15 use the scope only for the cast, and each returns an item spanning
            // two grid columns.
            11 -> {
                obj as LazyGridItemSpanScope
                HighlightSpan(GridItemSpan(2))
            }
            12 -> {
                obj as LazyGridItemSpanScope
                HighlightSpan(GridItemSpan(2))
            }
            13 -> {
                obj as LazyGridItemSpanScope
                HighlightSpan(GridItemSpan(2))
            }
            14 -> {
                obj as LazyGridItemSpanScope
                HighlightSpan(GridItemSpan(2))
            }
            15 -> {
                obj as LazyGridItemSpanScope
                HighlightSpan(GridItemSpan(2))
            }
            16 -> {
                // A non-null saved value is passed to AnnotatedString's Saver to rebuild the text.
                // A null value skips restoring, and the result is a state holding null.
                val mutableState = obj as MutableState<Any?>
                // require throws IllegalArgumentException unless the state is a
                // GetAllWeightsContinuation. Past this check the state is smart-cast, so its
                // policy can be read.
                require(mutableState is GetAllWeightsContinuation)
                val restored = if (mutableState.value != null) {
                    (AnnotatedString.Saver as Saver<AnnotatedString, Any>).restore(mutableState.value!!)
                } else {
                    null
                }
                // The new state keeps the original's mutation policy, so it judges writes as
                // equivalent in the same way.
                PolicyMutableState(restored, mutableState.policy)
            }
            17 -> MapWrapper(obj as Map<*, *>)
            18 -> obj
            19 -> !(obj as ProgressTrackerWidgetUi).isActive
            20 -> {
                // Branches 20 and 21 only check that obj is a Resources, then return a fixed false
                // and a fixed true.
                obj as Resources
                false
            }
            21 -> {
                obj as Resources
                true
            }
            // Night-mode bits of the UI mode
            22 -> ((obj as Resources).configuration.uiMode and 0x30) == 32
            23 -> (obj as Food).country
            24 -> {
                val scope = obj as CompositionContext
                // with(scope) reads the current LocalContext through the accessor scope. The
                // result is typed as nullable for the walk below.
                var context = with(scope) { LocalContext.currentValue } as Context?
                // Unwrap context wrappers until an Activity is found
                while (true) {
                    // A context that is not a ContextWrapper, null included, ends the walk with
                    // null. An Activity is itself a ContextWrapper, so it passes this check and is
                    // returned by the next one. For example, a wrapper around an Activity takes
                    // one step through baseContext and returns that Activity.
                    if (context !is ContextWrapper) {
                        context = null
                        break
                    }
                    if (context is Activity) {
                        break
                    }
                    context = context.baseContext
                }
                context as Activity?
            }
            25 -> {
                obj as AnimationFrame
                Unit
            }
            26 -> {
                val mealPlanBuilderCallback = obj as MealPlanBuilderCallback
                // Duration is sampled first so the comparison below can tell whether running the
                // block changed it. Reading the lazy observer's value creates the observer on
                // first use. observeReads then runs readBlock and records the state it reads
                // against this callback, so changeCallback fires later when that state changes.
                val previousDuration = mealPlanBuilderCallback.duration
                ((AnimationState.lazyObserver as Lazy<*>).value as SnapshotObserver).observeReads(
                    mealPlanBuilderCallback,
                    AnimationState.changeCallback,
                    mealPlanBuilderCallback.readBlock
                )
                val duration = mealPlanBuilderCallback.duration
                // Nothing happens if the duration is unchanged. With an item spec, a new duration
                // shorter than the time already elapsed resets the callback; otherwise the spec
                // takes the new duration. Without a spec, start() is called only for a nonzero
                // duration.
                if (previousDuration != duration) {
                    val itemSpec = mealPlanBuilderCallback.itemSpec
                    if (itemSpec != null) {
                        if (itemSpec.elapsed > duration) {
                            mealPlanBuilderCallback.reset()
                        } else {
                            itemSpec.duration = duration
                            if (itemSpec.target == null) {
                                // Remaining time is the unfinished fraction of the new duration,
                                // rounded. With progress.valueAt(0) = 0.25 and a duration of 400,
                                // it is round(0.75 × 400) = 300.
                                itemSpec.remaining = Math.round(
                                    (1.0 - itemSpec.progress.valueAt(0)) * mealPlanBuilderCallback.duration
                                )
                            }
                        }
                    } else if (duration != 0L) {
                        mealPlanBuilderCallback.start()
                    }
                }
                Unit
            }
            // The function's own result is thrown away, and this branch returns Unit.
            27 -> {
                (obj as Function0<*>).invoke()
                Unit
            }
            // Id 28 wraps a Float. Every other unmatched id, negative ones included, casts obj to
            // Int, so a non-Int argument throws ClassCastException.
            28 -> OwnerFragmentState(obj as Float)
            else -> OwnerFragmentState(obj as Int)
        }
    }
}
