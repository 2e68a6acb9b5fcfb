/*
 * Builds a bottom sheet of four WheelView columns inside the binding's layout container: a day
 * list, hours 1 to 12, minutes 00 to 59, and AM/PM. Each wheel's listener writes its selected key
 * into one of four fields: selectedTimeMillis, selectedHour, selectedMinute and amPm.
 * onViewCreated first seeds these fields from the selected or initial date, then points each wheel
 * at the matching index. Tapping the confirm text view packs the four fields into a Bundle and
 * posts it as a fragment result under a key picked by TIME_ONLY, then dismisses. The
 * argument-backed values are lazy, so arguments are read only on first use.
 */
package eg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.e0_2
import com.google.android.gms.internal.mlkit_common.a_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dalrivo.technologies.Draleto.R
import dialogs.DialogPickerBinding
import dates.daysAfter
import app.util.dates.startOfDay
import app.locale.DateFormatProvider
import app.pushnotification.sheet.HomeViewModel
import app.ui.compose3.ComposeSupport
import app.chat.ui.toTitleCase
import app.ui.actions2.ViewUtils
import app.carousel.WheelItem
import wheel.WheelView
import java.util.Calendar
import java.util.Date

/**
 * Bottom-sheet picker with four wheels (day, hour, minute, AM/PM). Confirming posts the day, hour,
 * minute and AM/PM as a fragment result.
 */
class DateTimePickerDialog : DarkThemeInitializer() {
    /**
     * Set in onCreateView and dereferenced with !! throughout onViewCreated, so that code relies
     * on onCreateView having run first.
     */
    var binding: DialogPickerBinding? = null
    /**
     * Activity-scoped; building the day labels reads userLiveData's value with !!, so it must be
     * non-null by then.
     */
    private val viewModel by activityViewModels<HomeViewModel>()

    /**
     * Falls back to the current time when the argument is absent.
     */
    private val initialDate by lazy {
        arguments?.getSerializable("ARGS_INITIAL_DATE") as Date? ?: Date()
    }
    /**
     * Falls back to initialDate, so without ARGS_SELECTED_DATE both name the same instant.
     */
    private val selectedDate by lazy {
        arguments?.getSerializable("ARGS_SELECTED_DATE") as Date? ?: initialDate
    }

    private val hasSelectedDate by lazy {
        arguments?.getBoolean("ARGS_HAS_SELECTED_DATE") ?: false
    }

    private val isFullRange by lazy {
        arguments?.getBoolean("ARGS_FULL_RANGE") ?: false
    }

    private val isNowMode by lazy {
        arguments?.getBoolean("ARGS_NOW") ?: false
    }
    private val isTimeOnly by lazy {
        arguments?.getBoolean("TIME_ONLY") ?: false
    }

    /**
     * The four fields below are the picker's live state: wheel listeners overwrite them and the
     * confirm click copies them into the result.
     */
    private var selectedHour: Int = 0
    private var selectedMinute: Int = 0
    private var amPm: String = ""
    /**
     * Start-of-day epoch millis of the chosen day, in the same form as the day wheel's item keys.
     */
    private var selectedTimeMillis: Long = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflater = LayoutInflater.from(requireContext())
        val view = inflater.inflate(R.layout.dialog_picker, null)
        binding = DialogPickerBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the sheet fully and turns off dragging, so drag gestures do not move or collapse
        // the sheet.
        dialog?.let {
            val bottomSheet = it.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
        }
        // Clears the container so the wheels are its only children, added in order: day, hour,
        // minute, AM/PM.
        binding!!.layout.removeAllViews()
        // Width 0 with weight 3, against weight 1 for each other wheel, gives the day wheel 3 of 6
        // shares, which is half the row.
        val dayWheel = WheelView(requireContext(), 0).apply {
            layoutParams = LinearLayout.LayoutParams(
                0,
                ViewUtils.dpToPx(210f)
            ).apply { weight = 3f }
        }
        dayWheel.setWheelListener(object : WheelView.WheelListener {
            override fun onValueSelected(value: String) {
                // Day keys are start-of-day millis strings, so toLong turns them back into the
                // timestamp.
                selectedTimeMillis = value.toLong()
            }
        })
        val dayAdapter = dayWheel.adapter
        val list = mutableListOf<WheelItem>()
        val c: Calendar = Calendar.getInstance()
        var date = e0_2.s(-30)
        var endDate = e0_2.s(30)
        // The range of selectable days depends on the dialog mode
        date = if(isNowMode == true) (-30).daysAfter(Date().startOfDay())
        else if(hasSelectedDate == true) date.startOfDay()
        else if(isFullRange == true) (-30).daysAfter(initialDate.startOfDay())
        else date.startOfDay()

        // In now mode the range runs from 30 days before today to 2 days after it, inclusive,
        // which gives 33 entries. With a selected date the end is 10 or 30 days after initialDate,
        // depending on isFullRange. Otherwise endDate keeps its initial value.
        endDate = if(isNowMode == true) 2.daysAfter(Date().startOfDay())
        else if(hasSelectedDate == true && isFullRange == false)  (10).daysAfter(initialDate.startOfDay())
        else if(hasSelectedDate == true && isFullRange == true)  (30).daysAfter(initialDate.startOfDay())
        else endDate
        // The loop is inclusive and compares at start of day, so each calendar day from start to
        // end gets one item. If the start lies after the end, the list stays empty.
        while (date.startOfDay()<=endDate.startOfDay()) {
            c.timeInMillis = date.time
            // A day matching a_2.c() is labelled with the today string. The day before and the day
            // after the current date get the yesterday and tomorrow strings. Any other day gets a
            // title-cased label formatted for the user's language.
            if(c.time.startOfDay().time == a_2.c())
                list.add(WheelItem(date.startOfDay().time.toString(),getString(R.string.today)))
            else if(c.time.startOfDay().time == (-1).daysAfter(Date()).startOfDay().time)
                list.add(WheelItem(date.startOfDay().time.toString(),getString(R.string.yesterday)))
            else if(c.time.startOfDay().time == 1.daysAfter(Date()).startOfDay().time)
                list.add(WheelItem(date.startOfDay().time.toString(),getString(R.string.tomorrow)))
            else
                list.add(WheelItem(date.startOfDay().time.toString(),toTitleCase((DateFormatProvider.formatDayLabel(
                    c.time,
                    viewModel.userLiveData.value!!.language,
                    requireContext()
                )))))
            // Steps one day forward from the current date value; the loop compares at start of
            // day, so the time of day does not change which days are listed.
            date = 1.daysAfter(date)
        }
        // Replacing the items and then calling notifyDataSetChanged makes the wheel show the new
        // list.
        dayAdapter.items = list
        dayAdapter.notifyDataSetChanged()
        binding!!.layout.addView(dayWheel)

        val hoursWheel = WheelView(requireContext(), 1).apply {
            layoutParams = LinearLayout.LayoutParams(
                0,
                ViewUtils.dpToPx(210f)
            ).apply { weight = 1f }
        }
        hoursWheel.setWheelListener(object : WheelView.WheelListener {
            override fun onValueSelected(value: String) {
                // Hour keys are "1" to "12", so selectedHour stays on the 12-hour scale and has to
                // be read together with amPm.
                selectedHour = value.toInt()
            }
        })
        val hoursAdapter = hoursWheel.adapter
        //hours
        val hours = mutableListOf<WheelItem>()
        var i = 1
        // Builds 12 items, each with the same text as key and label, from 1 through 12.
        while (i<13) {
            hours.add(WheelItem("$i","$i"))
            i++
        }
        hoursAdapter.items = hours
        hoursAdapter.notifyDataSetChanged()
        binding!!.layout.addView(hoursWheel)


        val minutesWheel = WheelView(requireContext(), 1).apply {
            layoutParams = LinearLayout.LayoutParams(
                0,
                ViewUtils.dpToPx(210f)
            ).apply { weight = 1f }
        }
        minutesWheel.setWheelListener(object : WheelView.WheelListener {
            override fun onValueSelected(value: String) {
                selectedMinute = value.toInt()
            }
        })
        val minutesAdapter = minutesWheel.adapter
        //minutes
        val minutes = mutableListOf<WheelItem>()
        var j = 0
        // Builds 60 zero-padded items, "00" to "59". toInt("07") gives 7, so the padding does not
        // change selectedMinute.
        while (j < 60){
            var value = "$j"
            if (j < 10){
                value = "0$value"
            }
            minutes.add(WheelItem(value,value))
            j++
        }
        minutesAdapter.items = minutes
        minutesAdapter.notifyDataSetChanged()
        binding!!.layout.addView(minutesWheel)


        val amPmWheel = WheelView(requireContext(), 2).apply {
            layoutParams = LinearLayout.LayoutParams(
                0,
                ViewUtils.dpToPx(210f)
            ).apply { weight = 1f }
        }
        amPmWheel.setWheelListener(object : WheelView.WheelListener {
            override fun onValueSelected(value: String) {
                amPm = value
            }
        })
        val amPmAdapter = amPmWheel.adapter
        //AM PM
        val amPmList = mutableListOf<WheelItem>()
        amPmList.add(WheelItem(20, "AM", false, "AM"))
        amPmList.add(WheelItem(20, "PM", false, "PM"))
        amPmAdapter.items = amPmList
        amPmAdapter.notifyDataSetChanged()
        binding!!.layout.addView(amPmWheel)

        // The result holds the day (start-of-day millis), a 12-hour value, minute and AM/PM.
        // TIME_ONLY picks the request key.
        binding!!.textView.setOnClickListener {
            // The bundle takes whatever the listeners or the initial seeding last set, so
            // confirming without scrolling returns the seeded date and time.
            val resultBundle = Bundle().apply {
                putLong("ARGS_DATE", selectedTimeMillis)
                putInt("ARGS_HOURS", selectedHour)
                putInt("ARGS_MINUTES", selectedMinute)
                putString("ARGS_AM_PM", amPm)
            }
            if (isTimeOnly == true){
                // This is the same request key PickerClickListener posts under.
                ComposeSupport.setFragmentResult(resultBundle, this, "ARGS_RESPONSE_PICKER_HOURS")
            }else{
                ComposeSupport.setFragmentResult(resultBundle, this, "ARGS_RESPONSE_PICKER_DAY")
            }

            dismiss()
        }

        // Dismisses without posting any result.
        binding!!.button.setOnClickListener {
            dismiss()
        }

        val calendar = Calendar.getInstance()
        // The seeding source is selectedDate when one was passed, otherwise initialDate.
        calendar.timeInMillis =  if (hasSelectedDate) selectedDate.time else initialDate.time
        // Calendar.HOUR runs 0 to 11 and HOUR_OF_DAY runs 0 to 23. At 00:15, HOUR is 0 and
        // HOUR_OF_DAY is 0, so the result is AM. At 12:40, HOUR is 0 and HOUR_OF_DAY is 12, so the
        // result is PM.
        var initialHour = calendar.get(Calendar.HOUR)
        val initialHourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
        val initialMinute = calendar.get(Calendar.MINUTE)
        val initialAmPm = if(initialHourOfDay < 12) "AM" else "PM"
        // Calendar.HOUR reports 0 for twelve o'clock
        if (initialHour == 0 && initialAmPm == "PM") initialHour = 12
        // Together with the line above, 0 always becomes 12, so initialHour falls in 1 to 12 and
        // matches a label on the hour wheel. For example, 12:40 becomes 12 PM and 00:15 becomes 12
        // AM.
        if (initialHour == 0 && initialAmPm == "AM") initialHour = 12
        println("hour $initialHour hourOfDay $initialHourOfDay")

        selectedHour = initialHour
        selectedMinute = initialMinute
        amPm = initialAmPm
        // Seeded from the same date as dayValue below, so this field and the selected day item
        // agree.
        selectedTimeMillis =  if (hasSelectedDate) selectedDate.startOfDay().time else initialDate.startOfDay().time

        val dayValue = if (hasSelectedDate) selectedDate.startOfDay().time else initialDate.startOfDay().time
        // indexOfFirst gives -1 when the seeded day lies outside the generated range, and that -1
        // is passed to setSelectedIndex as it is.
        val dayIndex = dayWheel.adapter.items.indexOfFirst { it.key == dayValue.toString() }
        dayWheel.setSelectedIndex(dayIndex)

        // Labels are parsed as ints, so the minute label "05" matches initialMinute 5.
        val hoursIndex = hoursWheel.adapter.items.indexOfFirst { it.label.toInt() == initialHour }
        hoursWheel.setSelectedIndex(hoursIndex)

        val minutesIndex = minutesWheel.adapter.items.indexOfFirst { it.label.toInt() == initialMinute }
        minutesWheel.setSelectedIndex(minutesIndex)

        // Label comparison uses uppercase, matching the "AM" or "PM" computed above.
        val amPmIndex = amPmWheel.adapter.items.indexOfFirst { it.label.uppercase() == initialAmPm }
        amPmWheel.setSelectedIndex(amPmIndex)

    }
}
