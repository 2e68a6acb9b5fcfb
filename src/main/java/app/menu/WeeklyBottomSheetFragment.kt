package app.menu

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import app.animation2.BottomSheetShowListener
import app.data.preferences.AppPreferences
import app.planner2.PlannerViewModel
import app.pushnotification.sheet.HomeViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar

/**
 * The weekly summary sheet the plan opens once after a week ends ("ARGS_MUST_SHOW_WEEKLY"): the
 * perfect-week streak over the last seven days of the plan. It opens fully expanded and cannot be
 * dragged down (BottomSheetShowListener kind 25 sets mBottomSheetBehavior up); its close and share
 * actions dismiss it. Without a user or a loaded plan it closes at once.
 */
class WeeklyBottomSheetFragment : BottomSheetDialogFragment() {

    lateinit var mBottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    private val planViewModel: PlannerViewModel by activityViewModels()
    private val menuSharedViewModel: HomeViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(this, 25))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        val user = menuSharedViewModel.userLiveData.value
        val records = lastWeekRecords()
        if (user == null || records.isEmpty()) {
            dismissAllowingStateLoss()
            return composeView
        }
        val composeParams = ComposeParams(
            fragment = this,
            menuSharedViewModel = menuSharedViewModel,
            planViewModel = planViewModel,
            sharedPreferencesDraleto = AppPreferences(requireContext())
        )
        composeView.setContent {
            showPerfectWeekStreak(composeParams, records, user, this, { dismiss() })
        }
        return composeView
    }

    /** The plan's days from six days ago to today, earliest first. */
    private fun lastWeekRecords(): ArrayList<DailyRecord> {
        val today = Calendar.getInstance()
        today.set(Calendar.HOUR_OF_DAY, 23)
        today.set(Calendar.MINUTE, 59)
        today.set(Calendar.SECOND, 59)
        val weekStart = today.clone() as Calendar
        weekStart.add(Calendar.DAY_OF_YEAR, -7)
        val days = planViewModel.planDataLive.value?.dailyRecordPlanData ?: return ArrayList()
        return ArrayList(
            days.map { it.dailyRecord }
                .filter { it.realRegistrationDate.after(weekStart.time) && !it.realRegistrationDate.after(today.time) }
        )
    }
}
