package app.calendar.week

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.math.roundToInt

/**
 * The shared day's details under its date header (DailyRecordWriter kind 1): the calories eaten
 * of the day's target (kcal) and the meals that hold food, in the header's colour.
 */
@Composable
fun RecordDetails(record: DailyRecord, user: User) {
    val progress = record.mealProgress
    Column(Modifier.fillMaxWidth()) {
        Text(
            text = "${progress.consumedCalories.roundToInt()} / ${progress.targetCalories.roundToInt()} kcal",
            color = colorResource(2131099898),
            fontSize = 11.sp
        )
        Text(
            text = progress.meals.filter { it.fetchMealItems().isNotEmpty() }.joinToString(" · ") { it.mealTypeModel.name },
            color = colorResource(2131099898),
            fontSize = 8.sp
        )
    }
}

/*
 * The four reveals LaunchRecordJobs starts on the shared day's card, each (animatable, record,
 * spec, continuation slot) as the Java block builds them: the animatable runs from its value to 1
 * (fully shown) with the shared spec. Reading: the record is the card's, not a target.
 */

class TotalMacrosAnimation(animatable: Animatable<*, *>, record: DailyRecord?, spec: AnimationSpec<Float>, completion: Continuation<*>?) :
    (Any?, Any?) -> Any? by reveal(animatable, spec)

class AverageMacrosAnimation(animatable: Animatable<*, *>, record: DailyRecord?, spec: AnimationSpec<Float>, completion: Continuation<*>?) :
    (Any?, Any?) -> Any? by reveal(animatable, spec)

class WaterAnimation(animatable: Animatable<*, *>, record: DailyRecord?, spec: AnimationSpec<Float>, completion: Continuation<*>?) :
    (Any?, Any?) -> Any? by reveal(animatable, spec)

class MealsAnimation(animatable: Animatable<*, *>, record: DailyRecord?, spec: AnimationSpec<Float>, completion: Continuation<*>?) :
    (Any?, Any?) -> Any? by reveal(animatable, spec)

@Suppress("UNCHECKED_CAST")
private fun reveal(animatable: Animatable<*, *>, spec: AnimationSpec<Float>): (Any?, Any?) -> Any? {
    val block: suspend (CoroutineScope) -> Unit = { (animatable as Animatable<Float, *>).animateTo(1f, spec) }
    return block as (Any?, Any?) -> Any?
}
