package app.calendar.week

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import app.compose.compiled.runEffect

/**
 * The effect of the shared template's day totals (keyed on the record's four totals): calories,
 * proteins, carbs and fats each animate to the record's value with [spec], side by side (the
 * order DailyRecordEffect gives them). It is handed to LaunchedEffect in compiled form (scope,
 * continuation).
 */
class DailyTotalsEffect(
    private val calories: Animatable<*, *>,
    private val record: DailyRecord?,
    private val spec: AnimationSpec<Float>,
    private val proteins: Animatable<*, *>,
    private val carbs: Animatable<*, *>,
    private val fats: Animatable<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    private val block: suspend (CoroutineScope) -> Unit = { scope ->
        scope.launch { mealCaloriesCoroutine(calories.floats(), record, spec) }
        scope.launch { mealProteinsCoroutine(proteins.floats(), record, spec) }
        scope.launch { mealCarbsCoroutine(carbs.floats(), record, spec) }
        scope.launch { FloatAnimation(fats.floats(), (record?.mealProgress?.totalMealFats ?: 0.0).toFloat(), spec) }
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? = runEffect(scope, continuation, block)
}

/** The compact totals row's effect: the same animation of the day totals ([DailyTotalsEffect]). */
typealias CompactTotalsEffect = DailyTotalsEffect

/**
 * The effect of a meal's totals in the shared template (MacrosEffect): calories, proteins, carbs
 * (net carbs for a Keto distribution; "Recomendada" when the user has none) and fats animate to
 * the meal's values over 400 ms, side by side.
 */
class MealMacrosEffect(
    private val user: User,
    private val meal: Meal,
    private val calories: Animatable<*, *>,
    private val proteins: Animatable<*, *>,
    private val carbs: Animatable<*, *>,
    private val fats: Animatable<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    private val block: suspend (CoroutineScope) -> Unit = { scope ->
        val spec = tween<Float>(400)
        scope.launch { FloatAnimation(calories.floats(), meal.totalCaloriesWithSelectedMetric.toFloat(), spec) }
        scope.launch { FloatAnimation(proteins.floats(), meal.totalProteins.toFloat(), spec) }
        val distribution = user.preferences?.caloriesAndMacrosPreference?.macrosDistributionType ?: "Recomendada"
        val carbsTarget = if (distribution == "Keto") meal.totalNetCarbs.toFloat() else meal.totalCarbsWithSelectedMetric.toFloat()
        scope.launch { FloatAnimation(carbs.floats(), carbsTarget, spec) }
        scope.launch { TotalFatsAnimation(fats.floats(), meal, spec) }
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? = runEffect(scope, continuation, block)
}

@Suppress("UNCHECKED_CAST")
private fun Animatable<*, *>.floats(): Animatable<Float, AnimationVector1D> = this as Animatable<Float, AnimationVector1D>
