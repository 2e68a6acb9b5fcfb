package app.actions

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.RateDayFragment

/**
 * The clicks of the rate-day screen, chosen by [kind]: 0 the smart test (the quick-record
 * questions: premium users and free users with their quick record left go to it, others get the
 * paywall); 1 to 3 the day rated good, regular or bad (status 0, 1, 2 as the result screen reads
 * it), stored with the day's quick record and handed back as the result screen's outcome; 4 back.
 */
class RateDayClickListener(private val fragment: RateDayFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val premium = fragment.viewModel.userLiveData?.value?.isPremium == true
                if (premium || !fragment.viewModel.isSmartTestLocked()) {
                    fragment.openedSmartTest = true
                    fragment.findNavController().navigate(R.id.action_rateDayFragment_to_userPickerActivity)
                } else {
                    ViewUtils.showPaywall(fragment, null, null, "QUICK_RECORD")
                }
            }
            1, 2, 3 -> {
                val status = kind - 1
                fragment.viewModel.dailyRecord.value?.let { record ->
                    fragment.viewModel.uploadQuickRecords(record, hashMapOf<String, Any>("quickRecordStatusCode" to status))
                }
                fragment.viewModel.selectedValue.value = CALLBACKS[status]
            }
            else -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private companion object {
        /** The outcome names of statuses 0, 1 and 2, as the result screen names them. */
        val CALLBACKS = listOf("CALLBACK_GOOD_DAY", "CALLBACK_REGULAR_DAY", "CALLBACK_BAD_DAY")
    }
}
