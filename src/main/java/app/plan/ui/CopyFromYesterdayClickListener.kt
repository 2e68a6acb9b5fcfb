/*
 * Handles a click on a copy-from-yesterday row. Mode 0 hands the row's data to the fragment's copy
 * action; any other mode removes the row by its meal type id.
 */
package app.plan.ui

import android.view.View
import actions.ActionListener
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterCopyFromYesterday

class CopyFromYesterdayClickListener(
    private val owner: PlanAdapter,
    private val adapterItem: PlanAdapterCopyFromYesterday,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            // A null fragment does nothing. A non-null fragment that isn't an ActionListener makes
            // the cast throw.
            0 -> {
                (owner.fragment as ActionListener?)?.copyFromYesterday(adapterItem.copyFromYesterdayData)
            }

            else -> {
                owner.removeCopyFromYesterdayItem(adapterItem.copyFromYesterdayData.meal.mealTypeModel.id)
            }
        }
    }
}
