package app.dailyrecord.template

import app.sync.DailyRecordSyncRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The holder MealSyncLambda re-uploads the meals' days through: the daily record sync repository. */
class MealSyncOwner(@JvmField val syncRepository: DailyRecordSyncRepository) {

    /**
     * Uploads again the days of the meals in [data] and [item] (each a Meal or a collection of
     * meals), each date once, through [owner]'s sync repository (this holder's when null); Unit
     * when done. In compiled form, the continuation last: MealSyncContinuation resumes it with
     * every other argument null, which uploads nothing. Reading: [key] changes nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    fun syncDailyRecordMeals(owner: MealSyncOwner?, data: Any?, key: Any?, item: Any?, continuation: Continuation<Any?>): Any? {
        val repository = (owner ?: this).syncRepository
        val meals = listOf(data, item).flatMap { (it as? Collection<*>)?.toList() ?: listOf(it) }.filterIsInstance<Meal>()
        val block: suspend () -> Any? = {
            for (date in meals.map { it.realRegistrationDate }.distinct()) {
                repository.reuploadDailyRecordToFirebaseBoolean(date, true)
            }
            Unit
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/**
 * Uploads the stored record of [date] again (updateDailyRecordInFirebase, not as a real-time edit,
 * so cooking mode does not skip it); true when the repository reports success. Reading: [isForPlan]
 * (always true at the callers) changes nothing.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun DailyRecordSyncRepository.reuploadDailyRecordToFirebaseBoolean(date: Date, isForPlan: Boolean): Boolean =
    updateDailyRecordInFirebase(date, false) is Response.Success
