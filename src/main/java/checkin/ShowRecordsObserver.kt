/*
 * Reacts to LiveData emissions for the records fragment, with the branch chosen by the kind given
 * at construction, and keeps all state on the fragment. Kind 0 receives the user and subscribes a
 * kind 2 observer to progress data built from the user's unit preferences. Kind 2 builds the
 * adapters, wires listeners, loads check-ins and registers observers. Kind 1 receives the check-in
 * list, fills the fragment's lists, updates icons and visibility, and may open a view requested
 * through openViewExtra.
 */
package checkin

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dialog.ShowRecordsFragment
import app.checkin.CheckInAdapter
import livedata.observeLiveData
import app.members.ui.MemberListAdapter
import app.ui.actions2.setVisible

class ShowRecordsObserver(private val fragment: ShowRecordsFragment, private val kind: Int) : Observer<Any?> {

    // Navigation options with the enter/exit animations used for the compare screens
    private val animationNavOptions: NavOptions
        get() = NavOptions.Builder()
            .setEnterAnim(com.dalrivo.technologies.Draleto.R.anim.slide_in_right)
            .setExitAnim(com.dalrivo.technologies.Draleto.R.anim.slide_out_left)
            .setPopEnterAnim(com.dalrivo.technologies.Draleto.R.anim.slide_in_left)
            .setPopExitAnim(com.dalrivo.technologies.Draleto.R.anim.slide_out_right)
            .build()

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null user skips the subscription; the cast accepts null because the target
                // type is nullable.
                if ((value as User?) != null) {
                    // The !! on mUserViewModel and preferences throws if either is null.
                    val massUnit = fragment.mUserViewModel!!.preferences!!.metricPreferences.massVolumeUnit
                    val lengthUnit = fragment.mUserViewModel!!.preferences!!.metricPreferences.lengthUnit
                    val liveData = fragment.viewModel.getProgressLiveData(
                        weightMetricPreference = massUnit,
                        zalreTecMetricPreference = lengthUnit,
                    )
                    observeLiveData(liveData, fragment.viewLifecycleOwner, ShowRecordsObserver(fragment, 2))
                }
            }
            1 -> {
                // This cast is unchecked: element types are not verified at runtime, so a wrong
                // element type fails only when an item is read.
                val it = value as ArrayList<CheckInData>
                // checkInList receives every item, while fullScreenItems receives only those with
                // a non-empty image list; for example, 5 check-ins where 2 have images give sizes
                // 5 and 2.
                fragment.checkInList.clear()
                fragment.checkInList.addAll(it)

                fragment.fullScreenItems.clear()
                val itValidWeightData = it.filter {
                    it.weightData?.images!=null && it.weightData?.images!!.isNotEmpty()
                }
                fragment.fullScreenItems.addAll(itValidWeightData)

                // successLiveData gets the full list, and preferencesLiveData gets the image-only
                // list.
                fragment.viewModel.successLiveData.postValue(it)
                fragment.viewModel.preferencesLiveData.postValue(fragment.fullScreenItems)

                fragment.updateContentVisibility()

                // Actualizar visibilidad de los iconos en la UI
                val hasAnyImages = fragment.checkInList.any { it.weightData?.images != null && it.weightData?.images?.isNotEmpty() == true }

                // Repeats the image filter on checkInList. hasAnyImages is true at a count of 1,
                // but the compare button needs more than 1, so a single image shows ivImages and
                // hides btnCompare.
                val listValidWeightData = fragment.checkInList.filter {
                    it.weightData?.images!=null && it.weightData?.images!!.isNotEmpty()
                }
                val countValidWeightData = listValidWeightData.size
                fragment.binding!!.ivImages.setVisible(hasAnyImages)
                fragment.binding!!.btnCompare.setVisible(countValidWeightData>1)

                // Actualizar el ícono de compare_toggle
                if (fragment.viewModel.isFirstLoad || fragment.viewModel.isEnabled) {
                    fragment.binding!!.ivCompareToggle.setImageResource(R.drawable.icon_unlock)
                } else {
                    fragment.binding!!.ivCompareToggle.setImageResource(R.drawable.icon_unblock_36)
                }

                val openViewExtra = "openview showRecordsFragment ${fragment.openViewExtra}"
                println(openViewExtra)
                // An empty extra skips both the dispatch and the intent reset below.
                if (fragment.openViewExtra != "") {
                    // checkInsListMode and any unknown value do nothing here beyond the extra
                    // being cleared afterwards.
                    when (fragment.openViewExtra) {
                        "checkInsListMode" -> {}
                        "checkInsImageMode" -> {
                            println("openview image mode")
                            // Full-screen mode opens only if at least one check-in has images.
                            if (fragment.fullScreenItems.isNotEmpty()) {
                                fragment.showFullScreenMode()
                            }
                        }
                        "checkInsCompareSelect" -> {
                            // Comparison needs two image check-ins; with fewer, nothing opens, but
                            // the extra is still cleared.
                            if (fragment.fullScreenItems.size >= 2) {
                                val navController = fragment.findNavController()
                                // The select screen receives an empty bundle.
                                val args = Bundle().apply {
                                }
                                navController.navigate(R.id.action_showRecordsFragment_to_compareRecordsFragmentSelect, args, animationNavOptions)
                            }
                        }
                        "checkInsCompareVertical", "checkInsCompareHorizontal", "checkInsCompareDiagonal" -> {
                            if (fragment.fullScreenItems.size >= 2) {
                                val navController = fragment.findNavController()
                                val args = Bundle().apply {
                                    // The requested layout name is forwarded under the openView
                                    // key.
                                    putString("openView", fragment.openViewExtra)
                                }
                                navController.navigate(R.id.action_showRecordsFragment_to_compareRecordsFragment, args, animationNavOptions)
                            }
                        }
                    }
                    // Clears the openView extra on the activity's intent; fragment.openViewExtra
                    // itself is left unchanged.
                    fragment.activity?.intent?.putExtra("openView", "")
                }
            }
            else -> {
                // Each emission of the progress data reruns this whole setup, creating new
                // adapters and calling setupListeners, loadCheckIns and setupObservers again.
                value as Boolean
                Log.d("ShowRecordsFragment", "init")
                // ShowRecordsActions and ShowRecordsCallback read checkInFullScreenAdapter, which
                // this branch assigns.
                fragment.rvRecordAdapter = MemberListAdapter(fragment.requireContext(), fragment.mUserViewModel!!, fragment, fragment.draletoUtilsRefactor)
                fragment.binding!!.rvRecords.apply {
                    layoutManager = LinearLayoutManager(fragment.requireContext())
                    adapter = fragment.rvRecordAdapter
                }
                fragment.checkInFullScreenAdapter = CheckInAdapter(fragment.requireContext(), fragment.mUserViewModel!!, fragment)
                fragment.binding!!.vpFullScreen.adapter = fragment.checkInFullScreenAdapter
                fragment.setupListeners()
                // Adapters and listeners are set before check-ins load and before observers are
                // registered.
                fragment.loadCheckIns()
                fragment.setupObservers()
            }

        }
    }
}
