package tallaria

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import androidx.lifecycle.Observer
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaResultsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.RegularItemResults
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.TallariaResponse

/**
 * The answers the text/voice results screen waits for, by [kind]: 0 the saving of the confirmed
 * results (done: the screen closes; failed: an error message and the results stay), 1 a text search
 * (its results replace the loading rows, as a voice response does in setupViews).
 */
class TallariaResponseObservers(
    private val fragment: TallariaResultsFragment,
    private val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> when (value) {
                is Response.Success<*> -> {
                    fragment.tallariaFlagPending = false
                    // Inside the log sheet the sheet finishes (closes); on a screen of its own the screen does.
                    val sheet = fragment.parentFragment as? LogItemBottomSheet
                    if (sheet != null) sheet.logViewModel.setNeedFinish(true) else fragment.activity?.finish()
                }
                is Response.Error -> showFailure()
            }
            else -> when (value) {
                is Response.Success<*> -> {
                    val data = value.data as? TallariaResponse ?: return
                    fragment.tallariaResults = ArrayList<Any>(data.tallariaList)
                    fragment.mealItemsNotFound = ArrayList<Any>(data.mealItemsNotFound)
                    fragment.regularResults = ArrayList<Any>(data.tallariaList.filterIsInstance<RegularItemResults>())
                    fragment.tallariaFlagPending = false
                    fragment.tallariaSearchViewModel.postToggle(false)
                    fragment.setupRecycler(fragment.tallariaResults, data)
                    fragment.updateEnabledState()
                }
                is Response.Error -> {
                    fragment.tallariaSearchViewModel.postToggle(false)
                    showFailure()
                }
            }
        }
    }

    private fun showFailure() {
        fragment.tallariaFlagPending = false
        if (fragment.isAdded) {
            ViewUtils.showErrorMessage(fragment, fragment.getString(R.string.something_went_wrong))
        }
    }
}
