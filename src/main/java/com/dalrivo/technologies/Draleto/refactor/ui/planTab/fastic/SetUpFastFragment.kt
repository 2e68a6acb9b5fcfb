/*
 * Lets the user set a fast's start and end times and shows the duration between them. onCreateView
 * inflates the layout and checks the required child views one by one, throwing with the name of
 * the first one missing. onViewCreated then calls setupListeners, which does all the setup: click
 * handlers, the initial calendars, the picker result listeners and the first duration text.
 * startCalendar and endCalendar are the shared state. Preset modes derive the end from the start,
 * stored view-model dates replace both, picker results replace one, and updateDurationText
 * recomputes the label from their difference.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import app.binding.PlanBinding
import fasting.FastingViewModel
import app.fasting.SetUpFastFragmentBase
import app.util.dates.AppUtils
import app.util.dates.formatRelativeTime
import bindings.FastScheduleBinding
import androidx.viewbinding.ViewBindings
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast
import durations.DurationFormatter
import includes.ViewUtils
import java.util.Calendar
import java.util.Date

class SetUpFastFragment : SetUpFastFragmentBase() {

	var binding: PlanBinding? = null
	internal val viewModel: FastingViewModel by activityViewModels()
	var startCalendar: Calendar = Calendar.getInstance()
	var endCalendar: Calendar = Calendar.getInstance()
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val view = LayoutInflater.from(requireContext()).inflate(2131558888, null, false)
		// missingId always holds the ID currently being checked, so whichever lookup fails, the
		// exception names that view.
		var missingId = 2131362425
		val button = ViewBindings.findChildViewById<AppCompatButton>(view, 2131362425)
		if (button != null) {
			missingId = 2131364039
			val optionsView = ViewBindings.findChildViewById<View>(view, 2131364039)
			if (optionsView != null) {
				val optionsBinding = ViewUtils.bind(optionsView)
				val datesView = ViewBindings.findChildViewById<View>(view, 2131364062)
				if (datesView != null) {
					val datesBinding = FastScheduleBinding.bind(datesView)
					// This view is only checked for presence and is not kept in the binding.
					if (ViewBindings.findChildViewById<TextView>(view, 2131366621) != null) {
						val layout = view as FrameLayout
						binding = PlanBinding(layout, button, optionsBinding, datesBinding)
						return layout
					}
					missingId = 2131366621
				} else {
					missingId = 2131364062
				}
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Only setupListeners runs here. It dereferences binding, so it must run after
		// onCreateView has set it.
		this.setupListeners()
	}

	override fun setupViews() {}
	override fun setupObservers() {}
	/**
	 * The preset branches run only when neither stored date is set; otherwise both stored dates
	 * are copied into fresh calendars.
	 */
	override fun setupListeners() {
		((binding!!.datesBinding as FastScheduleBinding).startDateText as TextView).setOnClickListener(app.fasting.SetUpFastAction(this, 1))
		((binding!!.datesBinding as FastScheduleBinding).endDateText as TextView).setOnClickListener(app.fasting.SetUpFastAction(this, 2))
		((binding!!.datesBinding as FastScheduleBinding).durationText as TextView).setOnClickListener { }
		((binding!!.optionsBinding as ViewUtils.OptionsBinding).optionsLayout as LinearLayout).setOnClickListener { }
		(binding!!.actionButton as AppCompatButton).setOnClickListener(app.fasting.SetUpFastAction(this))
		if (this.getViewModel().endFastingDate.value == null && this.getViewModel().startFastingDate.value == null) {
			// Example: with "ARGS_16_8" and a start of 20:00, the end becomes 12:00 the next day.
			// "ARGS_CUSTOM" only clears the text, and an unlisted mode changes nothing, so both
			// calendars keep their creation times.
			when (this.getViewModel().modeFasting) {
				"ARGS_CUSTOM" -> {
					val durationText = (binding!!.datesBinding as FastScheduleBinding).durationText as TextView
					durationText.text = ""
				}
				"ARGS_12_12" -> {
					val durationText = (binding!!.datesBinding as FastScheduleBinding).durationText as TextView
					durationText.text = "12 h"
					// The end is reset to the start time each time, so the end lands
					// that many hours after the start.
					this.endCalendar.time = this.startCalendar.time
					this.endCalendar.add(Calendar.HOUR_OF_DAY, 12)
				}
				"ARGS_14_10" -> {
					val durationText = (binding!!.datesBinding as FastScheduleBinding).durationText as TextView
					durationText.text = "14 h"
					this.endCalendar.time = this.startCalendar.time
					this.endCalendar.add(Calendar.HOUR_OF_DAY, 14)
				}
				"ARGS_16_8" -> {
					val durationText = (binding!!.datesBinding as FastScheduleBinding).durationText as TextView
					durationText.text = "16 h"
					this.endCalendar.time = this.startCalendar.time
					this.endCalendar.add(Calendar.HOUR_OF_DAY, 16)
				}
			}
		} else {
			println("notnull " + startCalendar + "  " + endCalendar)
			// New Calendar instances are made here instead of setting the time on the existing
			// ones.
			this.startCalendar =  Calendar.getInstance().apply { time = getViewModel().startFastingDate.value!! }
			this.endCalendar =  Calendar.getInstance().apply { time = getViewModel().endFastingDate.value!! }
		}
		val startDateText = (binding!!.datesBinding as FastScheduleBinding).startDateText as TextView
		val startTime = this.startCalendar.time
		val language = this.getMUserViewModel()!!.language
		val requireContext = this.requireContext()
		// Both labels are formatted relative to now, in the language from the user view model.
		startDateText.text = AppUtils.formatRelativeTime(requireContext, language, startTime)
		val endDateText = (binding!!.datesBinding as FastScheduleBinding).endDateText as TextView
		val endTime = this.endCalendar.time
		val language1 = this.getMUserViewModel()!!.language
		val requireContext1 = this.requireContext()
		endDateText.text = AppUtils.formatRelativeTime(requireContext1, language1, endTime)
		// The hours picker result changes neither calendar; it only triggers a recompute of the
		// duration from the current calendars.
		this.setFragmentResultListener("ARGS_RESPONSE_PICKER_HOURS") { _, _ ->
			updateDurationText()
		}
		// Only the type names "startDate" and "endDate" update a calendar and its label. Any other
		// name updates neither, but the duration is still recomputed.
		this.setFragmentResultListener("ARGS_CALLBACK_PICKER") { _, result ->
			val selectedDate = result.getSerializable("ARGS_SELECTED_FASTING_DATE") as Date
			val typeName = result.getString("ARGS_SELECTED_TYPE_NAME")
			val datesBinding = binding!!.datesBinding as FastScheduleBinding
			if (typeName == "startDate") {
				startCalendar.time = selectedDate
				(datesBinding.startDateText as TextView).text = AppUtils.formatRelativeTime(
					requireContext(),
					getMUserViewModel()!!.language, selectedDate
				)
			} else if (typeName == "endDate") {
				endCalendar.time = selectedDate
				(datesBinding.endDateText as TextView).text = AppUtils.formatRelativeTime(
					requireContext(),
					getMUserViewModel()!!.language, selectedDate
				)
			}
			updateDurationText()
		}
		// This overwrites the preset text set above, such as "12 h", with the formatted difference
		// between the calendars.
		this.updateDurationText()
	}

	fun getViewModel(): FastingViewModel {
		return viewModel
	}

	fun updateDurationText() {
		// Integer division drops leftover milliseconds. For example, a start of 08:00 and an end
		// of 22:00 give 50400 seconds, while an end before the start gives a negative value.
		val seconds = (this.endCalendar.timeInMillis - startCalendar.timeInMillis) / 1000
		val durationText = (binding!!.datesBinding as FastScheduleBinding).durationText as TextView
		Fast.Companion.let {
			durationText.text = DurationFormatter.format(seconds)
		}
	}
}
