/*
 * Builds one week's strip of day cells in code, with no layout file. onCreateView makes an empty
 * horizontal row, and onViewCreated ties it to the parent PlanFragment's view model. Each change
 * to the plan data or the selected record tears the row down and rebuilds every cell through
 * bindWeek. A tap looks the day up in the plan's full day list and hands that position to
 * PlanFragment.navigateToRecord, which moves the parent's pager of days.
 */
package app.dashboard

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * One page of the plan's pager of weeks (argument "ARGS_PAGE" = the week's index in
 * PlanData.dailyRecordsByWeek): a row with the week's days, each with its weekday initial and day
 * number. The day the plan shows is highlighted, today is drawn in the accent colour and a day
 * whose calories are completed gets a dot. Tapping a day moves the pager of days to it. The page
 * lives inside PlanFragment and reads the plan from its view model.
 */
class PageFragment : Fragment() {

    /**
     * A missing argument bundle or key gives 0, the first week.
     */
    private val page: Int by lazy { arguments?.getInt("ARGS_PAGE") ?: 0 }
    /**
     * Set only while the view exists; bindWeek returns early once it is null.
     */
    private var daysRow: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val row = LinearLayout(requireContext())
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        row.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        row.setPadding(ViewUtils.dpToPx(8f), 0, ViewUtils.dpToPx(8f), 0)
        daysRow = row
        return row
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outside a PlanFragment nothing is observed and the row stays empty.
        val planFragment = parentFragment as? PlanFragment ?: return
        val viewModel = planFragment.getPlanViewModel()
        // Each observer pairs its new value with the other's current one, so the first to arrive
        // may draw with a null partner. No plan data draws nothing; no record draws no selection.
        viewModel.planDataLiveData.observe(viewLifecycleOwner) { planData ->
            bindWeek(planFragment, planData, viewModel.dailyRecordLiveData.value)
        }
        viewModel.dailyRecordLiveData.observe(viewLifecycleOwner) { record ->
            bindWeek(planFragment, viewModel.planDataLiveData.value, record)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        daysRow = null
    }

    private fun bindWeek(planFragment: PlanFragment, planData: PlanData?, selected: DailyRecord?) {
        val row = daysRow ?: return
        // No plan data, or an index past the weeks, returns before clearing, so the row keeps what
        // it last drew.
        val week = planData?.dailyRecordsByWeek?.getOrNull(page) ?: return
        val allDays = planData.dailyRecordPlanData
        val today = Calendar.getInstance()
        val weekdayFormat = SimpleDateFormat("EEE", Locale.getDefault())
        val accent = Color.parseColor("#2E7D32")

        // Cleared before rebuilding so repeated observer calls don't stack a second set of cells.
        row.removeAllViews()
        week.dailyRecordPlanData.forEach { dayData ->
            val record = dayData.dailyRecord
            val day = Calendar.getInstance()
            day.time = record.realRegistrationDate
            // Compared as year and day of year in the default time zone, so the same date in
            // another year is not today.
            val isToday = day.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
            val isSelected = selected?.dailyRecordID == record.dailyRecordID

            val cell = LinearLayout(requireContext())
            cell.orientation = LinearLayout.VERTICAL
            cell.gravity = Gravity.CENTER
            // Zero width with weight 1 shares the row equally, so seven days each take a seventh.
            cell.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)

            val weekday = TextView(requireContext())
            // First letter of the locale's short weekday name, e.g. "Mon" becomes "M".
            weekday.text = weekdayFormat.format(record.realRegistrationDate).take(1).uppercase(Locale.getDefault())
            weekday.textSize = 12f
            weekday.gravity = Gravity.CENTER
            weekday.setTextColor(if (isToday) accent else Color.parseColor("#757575"))
            cell.addView(weekday)

            val number = TextView(requireContext())
            number.text = day.get(Calendar.DAY_OF_MONTH).toString()
            number.textSize = 15f
            number.gravity = Gravity.CENTER
            val size = ViewUtils.dpToPx(32f)
            number.layoutParams = LinearLayout.LayoutParams(size, size)
            // The selected style replaces the today colour, so a selected today shows white on the
            // accent circle.
            if (isSelected) {
                number.setTypeface(number.typeface, Typeface.BOLD)
                number.setTextColor(Color.WHITE)
                number.background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(accent)
                }
            } else {
                number.setTextColor(if (isToday) accent else Color.parseColor("#212121"))
            }
            cell.addView(number)

            val dot = View(requireContext())
            val dotSize = ViewUtils.dpToPx(4f)
            dot.layoutParams = LinearLayout.LayoutParams(dotSize, dotSize).apply { topMargin = ViewUtils.dpToPx(2f) }
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(accent)
            }
            // INVISIBLE rather than GONE keeps the dot's space, so cells with and without it line
            // up.
            dot.visibility = if (record.isCaloriesCompleted) View.VISIBLE else View.INVISIBLE
            cell.addView(dot)

            cell.setOnClickListener {
                val binding = planFragment.binding ?: return@setOnClickListener
                // The pager index is the day's position in the full day list, not within this
                // week. A day not found there, or the already selected one, ignores the tap.
                val position = allDays.indexOfFirst { it.dailyRecord.dailyRecordID == record.dailyRecordID }
                if (position == -1 || isSelected) return@setOnClickListener
                PlanFragment.navigateToRecord(planFragment, binding.daysPager, position, record, true)
            }
            row.addView(cell)
        }
    }
}
