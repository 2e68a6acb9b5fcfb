/*
 * For kinds 0, 1 and 2, records a fixed option pair on the fragment's quick-record view model and
 * then forwards the clicked view to the fragment. Any other kind pops the back stack of the
 * fragment's store.
 */
package app.actions

import android.view.View
import app.util4.AppUtils
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.QuestionFivePhysicalFragment

class QuestionFivePhysicalClickListener(val fragment: QuestionFivePhysicalFragment, val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View?){
        when (kind) {
            0 -> {
                fragment.quickRecordViewModel.value.selectOption(0,4)
                // A null view throws here, after the selection has already been recorded.
                fragment.onOptionClicked(view!!)
            }
            1 -> {
                fragment.quickRecordViewModel.value.selectOption(1,1)
                fragment.onOptionClicked(view!!)
            }
            2 -> {
                fragment.quickRecordViewModel.value.selectOption(3,4)
                fragment.onOptionClicked(view!!)
            }

            else -> AppUtils.getFragmentStore(fragment).popBackStack()
        }
    }
}
