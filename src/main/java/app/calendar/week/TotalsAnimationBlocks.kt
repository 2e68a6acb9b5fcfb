package app.calendar.week

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * The single animations the compiled totals effects (MacrosEffect, DailyRecordEffect) launch, one
 * block each, under the names and with the constructors those Java classes use (animatable, value,
 * spec, continuation slot; the slot is always null, the launch gives the block its own). Each runs
 * the same step as the Kotlin effects of AnimatedTotalsEffects.kt: the animatable animates to the
 * meal's or the day's value with the shared spec.
 */

/** A meal's calories (MacrosEffect's first animation). */
class MealPlanFragment(
    animatable: Animatable<*, *>,
    meal: Meal,
    spec: AnimationSpec<Float>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? by launchable({
    FloatAnimation(animatable.asFloats(), meal.totalCaloriesWithSelectedMetric.toFloat(), spec)
})

/** A meal's proteins (MacrosEffect's second animation). */
class PlanAdapter(
    animatable: Animatable<*, *>,
    meal: Meal,
    spec: AnimationSpec<Float>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? by launchable({
    FloatAnimation(animatable.asFloats(), meal.totalProteins.toFloat(), spec)
})

/** Any value (MacrosEffect's carbs, net or total as the user's distribution asks). */
class FloatAnimation(
    animatable: Animatable<*, *>,
    target: Float,
    spec: AnimationSpec<Float>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? by launchable({ FloatAnimation(animatable.asFloats(), target, spec) })

/** A meal's fats (MacrosEffect's fourth animation). */
class TotalFatsAnimation(
    animatable: Animatable<*, *>,
    meal: Meal,
    spec: AnimationSpec<Float>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? by launchable({ TotalFatsAnimation(animatable.asFloats(), meal, spec) })

/** The day's calories (DailyRecordEffect's first animation). */
class MealCaloriesCoroutine(
    animatable: Animatable<*, *>,
    record: DailyRecord?,
    spec: AnimationSpec<Float>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? by launchable({ mealCaloriesCoroutine(animatable.asFloats(), record, spec) })

/** The day's proteins (DailyRecordEffect's second animation). */
class MealProteinsCoroutine(
    animatable: Animatable<*, *>,
    record: DailyRecord?,
    spec: AnimationSpec<Float>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? by launchable({ mealProteinsCoroutine(animatable.asFloats(), record, spec) })

/** The day's carbs (DailyRecordEffect's third animation). */
class MealCarbsCoroutine(
    animatable: Animatable<*, *>,
    record: DailyRecord?,
    spec: AnimationSpec<Float>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? by launchable({ mealCarbsCoroutine(animatable.asFloats(), record, spec) })

@Suppress("UNCHECKED_CAST")
private fun Animatable<*, *>.asFloats(): Animatable<Float, AnimationVector1D> =
    this as Animatable<Float, AnimationVector1D>

/**
 * A suspend block in the compiled form a launch takes (scope, continuation): a suspend lambda is
 * that function already.
 */
@Suppress("UNCHECKED_CAST")
private fun launchable(block: suspend (CoroutineScope) -> Unit): (Any?, Any?) -> Any? =
    block as (Any?, Any?) -> Any?
