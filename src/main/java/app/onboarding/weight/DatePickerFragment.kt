/*
 * Shows a day, month and year picker and, when the title view is clicked, hands the chosen date
 * back as epoch milliseconds through a fragment result, but only if that date is at least 18 years
 * before today. onCreateView inflates the layout and builds the binding by hand. onViewCreated
 * then calls setupViews, which seeds defaultDay, defaultMonth and defaultYear from the
 * "ARGS_DEFAULT_HOUR" argument when it is present, and then calls showDatePickers. Every picker
 * change is written back into those three fields, and the click listener builds the result from
 * them. The pickers are ordered month-day-year for US users and day-month-year otherwise.
 */
package app.onboarding.weight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import app.binding.FragmentCoachBinding
import app.common.DefaultValueProvider
import app.onboarding2.OnBoardingViewModel
import app.food.viewmodel.BaseFragment2
import app.ui.callbacks.setFragmentResult
import java.util.Calendar
import java.util.Date
import com.dalrivo.technologies.Draleto.R

class DatePickerFragment : BaseFragment2() {

    //region variables
    val pickerOptions by lazy(DatePickerLazyFunction(this, 0))

    // Created but never read
    init {
        lazy(DatePickerLazyFunction(this, 1))
        lazy(DefaultValueProvider(6))
    }

    val layoutOptions by lazy(DatePickerLazyFunction(this, 2))
    /**
     * Set only in onCreateView; setupViews and showDatePickers dereference it with !!, so they
     * must run after onCreateView.
     */
    var binding: FragmentCoachBinding? = null
    //endregion

    //region viewmodels
    private val viewModel: OnBoardingViewModel by viewModels()
    //endregion

    //region code block
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root of this layout must be a FrameLayout, because it is cast to one when the
        // binding is built and any other root throws ClassCastException.
        val ltView = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_coach, null, false)
        val txtTitle = ViewBindings.findChildViewById<AppCompatTextView>(ltView, R.id.txt_title)
        val layoutPicker = ViewBindings.findChildViewById<LinearLayout>(ltView, R.id.layout_picker)
        // If both child views are missing, the exception names txt_title, because that id is
        // checked first.
        return if (txtTitle != null && layoutPicker != null) {
            binding = FragmentCoachBinding(
                ltView as FrameLayout,
                txtTitle,
                layoutPicker
            )
            ltView
        } else {
            throw NullPointerException("Missing required view with ID: ".plus(ltView.resources.getResourceName(if (txtTitle == null) R.id.txt_title else R.id.layout_picker)))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Reads the argument as epoch milliseconds and returns null when it is absent, when there are
     * no arguments, or when it is -1; for example, a stored 0 still gives Date(0).
     */
    fun getDefaultDate() : Date? {
        val l = arguments?.getLong("ARGS_DEFAULT_HOUR", -1L) ?: -1L
        return if (l != -1L) Date(l!!) else null
    }

    override fun setupListeners() {}

    override fun setupObservers() {}

    override fun setupViews() {
        // Latest birth date allowed: 18 years before today
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 18)
        binding!!.txtTitle.setOnClickListener {
            // Built from the fields at click time, and the picker listeners keep those fields in
            // step with what is shown.
            val selectedDate = Calendar.getInstance().apply {
                set(defaultYear, defaultMonth, defaultDay)
            }
            // A date later than the cutoff does nothing, so no result is sent; both calendars also
            // carry a time of day taken from Calendar.getInstance.
            if (selectedDate.after(calendar)) return@setOnClickListener
            // The result bundle carries the date under "ARGS_DATE", and "ARGS_CALLBACK" is passed
            // as the key.
            setFragmentResult(
                Bundle().apply {
                    putLong("ARGS_DATE", selectedDate.timeInMillis)
                }, this@DatePickerFragment, "ARGS_CALLBACK"
            )
        }
        // With no default argument, the field initializers are used: 17, 5 and 1993 show 17 June
        // 1993, because Calendar months start at 0.
        if (getDefaultDate() != null) {
            val defaultCalendar = Calendar.getInstance().apply {
                time = getDefaultDate()!!
            }
            defaultYear =  defaultCalendar.get(Calendar.YEAR)
            defaultMonth = defaultCalendar.get(Calendar.MONTH)
            defaultDay = defaultCalendar.get(Calendar.DAY_OF_MONTH)
            showDatePickers(defaultDay, defaultMonth, defaultYear)
        } else {
            showDatePickers(defaultDay, defaultMonth, defaultYear)
        }
    }

    fun showDatePickers(defaultDay: Int, defaultMonth: Int, defaultYear: Int) {
        val context = requireContext()
        val pickersLayout = binding!!.layoutPicker

        val calendar = Calendar.getInstance()

        // The range 0..11 matches Calendar.MONTH, and NumberPicker requires months_array to hold
        // at least 12 entries for this range.
        val monthPicker = NumberPicker(context).apply {
            minValue = 0
            maxValue = 11
            displayedValues = this@DatePickerFragment.resources.getStringArray(com.dalrivo.technologies.Draleto.R.array.months_array)
            value = defaultMonth
        }
        val dayPicker = NumberPicker(context).apply {
            minValue = 1
            // The first day range comes from the default month and year. It is
            // recomputed on each month or year change.
            calendar.set(defaultYear, defaultMonth, 1)
            // The day range is sized from the first of the default month; for example, February
            // 1993 gives 28.
            maxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            value = defaultDay
            // Reads the value back after setting it, so the field matches whatever the picker
            // actually accepted within its range.
            this@DatePickerFragment.defaultDay = value
        }
        val yearPicker = NumberPicker(context).apply {
            // The year range spans 100 years either side of the default, so 1993 gives 1893..2093.
            minValue = defaultYear-100
            maxValue = defaultYear+100
            value = defaultYear
        }

        // The day is set to 1 before the month changes, so that a day such as 31 cannot roll the
        // calendar into the following month; for example, 31 January moved to February gives a
        // maximum of 28.
        monthPicker.setOnValueChangedListener { _, _, newVal ->
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.YEAR, yearPicker.value)
            calendar.set(Calendar.MONTH, newVal)
            dayPicker.maxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            this.defaultMonth = newVal
            this.defaultDay = dayPicker.value
        }

        // This follows the same steps as the month listener; for example, moving 29 February 1992
        // to 1993 lowers the maximum to 28, and defaultDay is then read from the picker.
        yearPicker.setOnValueChangedListener { _, _, newVal ->
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.YEAR, newVal)
            calendar.set(Calendar.MONTH, monthPicker.value)
            dayPicker.maxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            this.defaultYear = newVal
            this.defaultDay = dayPicker.value
        }

        // Only the day field changes here, and any later month or year change resets the
        // calendar's day to 1.
        dayPicker.setOnValueChangedListener { _, _, newVal ->
            calendar.set(Calendar.DAY_OF_MONTH, newVal)
            this.defaultDay = newVal
        }

        // The user's stored country decides the order; when the user or the country is null, the
        // code falls back to draletoUtilsRefactor.getCountryCode.
        val user = mUserViewModel
        var shouldShowUSFormat = false
        if (user != null && user.country != null) {
            shouldShowUSFormat = user.country == "US"
        } else {
            shouldShowUSFormat = draletoUtilsRefactor.getCountryCode(this@DatePickerFragment.requireContext()) == "US"
        }
        if (shouldShowUSFormat){
           pickersLayout.run {
               addView(monthPicker)
               addView(dayPicker)
               addView(yearPicker)
           }
        } else {
            pickersLayout.run {
                addView(dayPicker)
                addView(monthPicker)
                addView(yearPicker)
            }
        }
    }
    /**
     * Zero-based month. All three fields are shared between the pickers, which write them, and the
     * title click listener, which reads them.
     */
    var defaultDay: Int = 17
    var defaultMonth: Int = 5
    var defaultYear: Int = 1993
    //endregion
}
