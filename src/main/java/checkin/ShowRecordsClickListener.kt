/*
 * Dispatches click handling for the records screen by type code: switching list and full-screen
 * modes, opening check-in sheets, navigating to the profile, deleting a check-in, finishing the
 * activity, sharing, and showing the display popup.
 */
package checkin

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PopupMenuSwitchItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ShareMenuFunctionalities
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dialog.ShowRecordsFragment
import androidx.navigation.ActionOnlyNavDirections as NavigationAction
import checkin.ShowRecordsActions as ShareMenuAction
import app.ui.actions2.ViewUtils
import java.util.Date

class ShowRecordsClickListener ( val fragment: ShowRecordsFragment , val type: Int ) : View.OnClickListener {

    override fun onClick ( it: View?) {
        when ( type ) {
            0 -> fragment.showListMode()
            // Opens a new check-in sheet stamped with the current time.
            1 -> CheckInFragment.createCheckInSheet(false, true, Date().time, null).show(fragment.parentFragmentManager, "checkinsActivity")
            2 -> fragment.showFullScreenMode()
            3 -> {
                // Nothing opens while initialCheckIn is null; otherwise the sheet is created for
                // that check-in's date.
                fragment.initialCheckIn?.let { CheckInFragment.createCheckInSheet(true, false, it.date.time, null).show(fragment.parentFragmentManager, "CHECKINS_VIEW") }
            }
            4 -> fragment.findNavController().navigate(NavigationAction(R.id.profile))
            5 -> fragment.findNavController().navigate(NavigationAction(R.id.profile))
            6 -> {
                fragment.initialCheckIn?.let { checkIn ->
                    val checkIns = fragment.checkInList.filter { record -> (record.weightData?.value ?: 0.0) != 0.0 }
                    // The last weighed record cannot be deleted: with weights 70 and 0, deleting
                    // the 70 record shows a toast, while deleting the 0 record still asks for
                    // confirmation.
                    if (checkIns.size == 1 && (checkIn.weightData?.value ?: 0.0) != 0.0) {
                        ViewUtils.showToast(fragment, fragment.getString(R.string.checkin_cannot_delete_only_record))
                    } else {
                        // Deletion is deferred to a callback passed into the dialog rather than
                        // run on click.
                        ViewUtils.showAlertDialog(fragment, AlertDialogObject(fragment.getString(R.string.delete_check_in_confirmation_title), "", 0, fragment.getString(R.string.delete), fragment.getString(R.string.cancel), null, null, { false }, { fragment.viewModel.deleteCheckIn(checkIn) }, null, null, false))
                    }
                }
            }
            7 -> fragment.activity?.finish()
            8 -> {
                // sharedImages runs before the menu opens; the menu's six actions are
                // ShowRecordsActions types 0 to 5, anchored on the clicked view, which must be
                // non-null.
                fragment.viewModel.sharedImages()
                val view = it!!
                val viewPager = fragment.binding!!.viewPager as ViewPager2
                ViewUtils.showShareMenu(fragment, ShareMenuFunctionalities(view, viewPager, ShareMenuAction(fragment, 0), ShareMenuAction(fragment, 1), ShareMenuAction(fragment, 2), ShareMenuAction(fragment, 3), ShareMenuAction(fragment, 4), ShareMenuAction(fragment, 5), "com.dalrivo.technologies.Draleto", "com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.CheckInsActivity", false), true, -1)
            }
            else -> {
                // Each switch starts from the view model's current flag and, when toggled, stores
                // the new value and applies it to the photo filter or the weight line.
                val items = listOf(
                        PopupMenuSwitchItem(0, fragment.getString(R.string.photoContract_filterMenu), { b -> fragment.viewModel.apply { swipeEnabled = b; toggleCheckInPhoto(b) } }, true, fragment.viewModel.swipeEnabled, false),
                        PopupMenuSwitchItem(0, fragment.getString(R.string.recordtab_showWeightLine), { b -> fragment.viewModel.apply { weightLineVisible = b; toggleWeightLine(b) } }, true, fragment.viewModel.weightLineVisible, false))
                val context = fragment.requireContext()
                ViewUtils.showPopupMenu(fragment, context, items, it!!)
            }
        }
    }

}
