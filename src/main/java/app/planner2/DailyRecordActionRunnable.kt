/*
 * A no-argument action over a PlanFragment and a DailyRecord whose behavior depends on which
 * public constructor built it. Kind 0 deep-copies the record, clears its dismissed-servings flag,
 * binds micronutrients, shows the comeback discount and publishes the copy to selectedRecordLive.
 * Any other kind loads the record through PlanRecordLiveData in a LiveData builder and observes
 * the result with the fragment's view lifecycle.
 */
package app.planner2

import extensions.LiveDataExtensions
import androidx.lifecycle.liveData
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import app.ui.actions2.SerializationUtils

internal class DailyRecordActionRunnable private constructor(
    private val kind: Int,
    private val fragment: PlanFragment,
    private val record: DailyRecord,
) : Function0<Unit> {

    /**
     * Argument order alone picks the kind: record first gives 0, fragment first gives 1.
     */
    constructor(record: DailyRecord, fragment: PlanFragment) : this(0, fragment, record)

    constructor(fragment: PlanFragment, record: DailyRecord) : this(1, fragment, record)

    override fun invoke() {
        when (kind) {
            0 -> {
                val copy = SerializationUtils.deepCopy(record) as DailyRecord
                copy.didDimissAdjustServingsView = false
                fragment.bindMicronutrients(copy)
                fragment.showComebackDiscount()
                fragment.planViewModel.selectedRecordLive.value = copy
            }
            else -> {
                val vm = fragment.planViewModel
                // The builder runs on the view model's coroutine context and starts only once the
                // LiveData has an active observer.
                val liveData = liveData(vm.coroutineContext) {
                    PlanRecordLiveData(vm, record).load(this)
                }
                LiveDataExtensions.observe(liveData, fragment.viewLifecycleOwner, PlanFragmentObserver2(fragment, 14))
            }
        }
    }
}
