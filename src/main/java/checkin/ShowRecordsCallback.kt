/*
 * Handles untyped results, with the branch chosen by the kind fixed at construction. Every branch
 * first casts the value to Boolean, so any other type throws ClassCastException. Kind 0 reloads
 * check-ins. Kind 1 may show an NpsDialogFragment. Kinds 2 and above set one of two comparison
 * flags on the view model, then refresh the toggle icon and the full-screen adapter.
 */
package checkin

import android.os.Bundle
import android.util.Log
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dialog.ShowRecordsFragment
import app.util.dates.AppUtils
import java.util.Date
import kotlin.math.abs
import app.dialogs2.NpsDialogFragment

class ShowRecordsCallback(private val fragment: ShowRecordsFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The value is only cast here; check-ins reload whether it is true or false.
                value as Boolean
                fragment.loadCheckIns()
            }
            1 -> {
                value as Boolean
                if (value){
                    try {
                        val lastDate = Date()
                        // With no stored time, the default 0 sets lastDate to the epoch.
                        lastDate.time = fragment.mSharedPreferences.preferences.getLong("LAST_DATE_SHOWN_NPS_DIALOG_NEW_LOGIC",0)
                        // The dialog shows only when the stored date is seven or more whole days
                        // from now in either direction (because of abs) and the stored count is at
                        // most 5.
                        if (abs(AppUtils.wholeDaysBetween(lastDate, Date())) >= 7 && fragment.mSharedPreferences.preferences.getInt("COUNT_SHOWN_NPS_DIALOG_NEW_LOGIC",0)<=5){
                            val review = Bundle()
                            val dialog = NpsDialogFragment()
                            val source = null
                            review.putString("NPS_SOURCE", source)
                            dialog.setArguments(review)
                            dialog.show(fragment.parentFragmentManager, "progressPercentageAndStreak")
                            // Writing the current time starts the seven-day wait again; if show
                            // throws, the catch skips this write.
                            fragment.mSharedPreferences.preferences.edit().putLong(
                                "LAST_DATE_SHOWN_NPS_DIALOG_NEW_LOGIC", Date().time
                            ).apply()
                        }
                    }catch (e:Exception){
                        Log.e("DIALOGNPS", "FAIL",e)
                    }
                    // Runs after the try in every case, so false is posted whenever value is true,
                    // even if no dialog showed.
                    fragment.viewModel.dialogLiveData.postValue(false)
                }
            }
            2 -> {
                value as Boolean
                fragment.viewModel.isFirstLoad = value

                // The unlock icon shows when either flag is set; for example, isFirstLoad false
                // with isEnabled true still gives icon_unlock.
                if (fragment.viewModel.isFirstLoad || fragment.viewModel.isEnabled) {
                    fragment.binding!!.ivCompareToggle.setImageResource(R.drawable.icon_unlock)
                } else {
                    fragment.binding!!.ivCompareToggle.setImageResource(R.drawable.icon_unblock_36)
                }

                fragment.checkInFullScreenAdapter.apply {
                    this.showFirstValue = value
                    this.showSecondValue = fragment.viewModel.isEnabled
                    notifyDataSetChanged()
                }
            }
            else -> {
                value as Boolean
                // Mirrors kind 2: here the value goes to isEnabled and the adapter's second flag,
                // while the first flag is read back from the view model.
                fragment.viewModel.isEnabled = value

                if (fragment.viewModel.isFirstLoad || fragment.viewModel.isEnabled) {
                    fragment.binding!!.ivCompareToggle.setImageResource(R.drawable.icon_unlock)
                } else {
                    fragment.binding!!.ivCompareToggle.setImageResource(R.drawable.icon_unblock_36)
                }

                fragment.checkInFullScreenAdapter.apply {
                    this.showFirstValue = fragment.viewModel.isFirstLoad
                    this.showSecondValue = value
                    notifyDataSetChanged()
                }
            }
        }
    }
}
