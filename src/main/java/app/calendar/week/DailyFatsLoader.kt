package app.calendar.week

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.AnimationSpec
import kotlin.coroutines.Continuation
import app.compose.compiled.runEffect

/**
 * Loads the day's total fats and animates the target toward it. DailyRecordEffect launches it as a
 * block in compiled form (scope, continuation), built with a continuation slot that is always null.
 */
class DailyFatsLoader(private val repository: Animatable<Float, AnimationVector1D>, private val record: DailyRecord?, private val target: AnimationSpec<Float>) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    constructor(repository: Animatable<*, *>, record: DailyRecord?, target: AnimationSpec<Float>, completion: Continuation<*>?) :
        this(repository as Animatable<Float, AnimationVector1D>, record, target)

    suspend fun load() {
        // A missing record or missing meal progress animates to zero instead of failing.
        val value = (record?.mealProgress?.totalMealFats ?: 0.0).toFloat()
        repository.animateTo(value, target)
    }

    private val block: suspend (CoroutineScope) -> Unit = { load() }

    override fun invoke(scope: Any?, continuation: Any?): Any? = runEffect(scope, continuation, block)
}
