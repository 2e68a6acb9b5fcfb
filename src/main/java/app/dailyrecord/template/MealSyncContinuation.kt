/*
 * Keeps the local state of syncDailyRecordMeals between suspensions so the function can pick up
 * where it stopped. invokeSuspend stores the resume result, marks the label, and calls
 * syncDailyRecordMeals again with null for every other argument. That leaves this object as the
 * only carrier of state into that call. The suppressions let the code extend and use internal
 * runtime types such as ContinuationImpl and ObjectRef.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package app.dailyrecord.template

import java.io.Serializable
import java.util.Date
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Holds the suspended state of [MealSyncOwner.syncDailyRecordMeals] between resumptions.
 */
class MealSyncContinuation(
    val host: MealSyncOwner,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var owner: MealSyncOwner? = null
    var data: Any? = null
    var key: Any? = null
    var item: Any? = null
    var dates: Serializable? = null
    var mealsByDay: HashMap<Any?, Any?>? = null
    var mealsByDate: HashMap<Any?, Any?>? = null
    var templatesByKey: HashMap<Any?, Any?>? = null
    var dateList: Serializable? = null
    var payload: Any? = null
    var date: Date? = null
    var userFlow: ObjectRef<*>? = null
    var templateFlow: ObjectRef<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The whole Result, success or failure, is kept for the resumed call to read.
        this.result = result
        // Sets the sign bit while keeping the lower bits, so label turns negative. For example, 2
        // becomes 0x80000002.
        label = label or 0x80000000.toInt()

        return host.syncDailyRecordMeals(
            owner = null,
            data = null,
            key = null,
            item = null,
            continuation = this
        )

    }
}
